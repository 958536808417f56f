/*
 * Gson maps each API reply onto these public fields, and a reply fills only the fields whose keys
 * it contains, leaving the rest null.
 */
package io.emma.android.model;

import com.google.gson.JsonElement;

import com.google.gson.annotations.SerializedName;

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
     * Left as an untyped JsonElement so each caller can parse the payload according to its own
     * expected shape.
     */
    @SerializedName("data")
    public JsonElement data;
    public EMMASessionConfigResponse config;
    public EMMARuleResponse rule;
    @SerializedName("native_ad")
    public EMMANativeAdResponse nativeAdResponse;
    @SerializedName("native_ads")
    public List<EMMANativeAdResponse> nativeAdsResponse;
    @SerializedName("response")
    public EMMAInAppResponse inAppResponse;
    public String status;
}
