package io.emma.android.model;

import f7.l_2;

import g7.c_2;

import io.emma.android.model.internal.EMMAInAppResponse;
import io.emma.android.model.internal.EMMANativeAdResponse;
import io.emma.android.model.internal.EMMARuleResponse;
import io.emma.android.model.internal.EMMASessionConfigResponse;

import java.util.List;

/**
 * An EMMAResponse object is a generic object for API responses.
 */
public class EMMAResponse {

    /**
     * Fields are public and nothing in this class assigns them, so any may be null; readers should
     * check each before use.
     */
    @c_2("data")
    public l_2 data;
    public EMMASessionConfigResponse config;
    public EMMARuleResponse rule;
    @c_2("native_ad")
    public EMMANativeAdResponse nativeAdResponse;
    @c_2("native_ads")
    public List<EMMANativeAdResponse> nativeAdsResponse;
    @c_2("response")
    public EMMAInAppResponse inAppResponse;
    public String status;
}
