package io.emma.android.model.internal;

import com.google.gson.annotations.SerializedName;

import io.emma.android.model.EMMAClickMode;
import io.emma.android.model.EMMACoupon;

import java.util.List;

/**
 * An in-app message from the server: a redeem count, a list of coupons, or a campaign of the
 * given type with its fields.
 */
public class EMMAInAppResponse {
    public String type;
    public Integer validRedeems;
    public List<EMMACoupon> coupons;
    public Integer id;
    public String url;
    @SerializedName("image")
    public String imageUrl;
    public boolean canClose;
    public int times;
    public EMMAClickMode clickMode;
    public int bannerTime;
    @SerializedName("top")
    public boolean showOnTop;
    @SerializedName("webview")
    public boolean showOnWebview;
    public int horizontal;
    public int vertical;

    public EMMAInAppResponse() {
    }
}
