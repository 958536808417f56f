/*
 * Gson model of a per-service configuration entry holding a URL and a flag read from the IsWebview
 * key.
 */
package com.telretra.app.data.network.model.telretra.response.subscription;

import com.google.gson.annotations.SerializedName;

public class TelretraLoginSubConfigItemUrlWSModel {
    @SerializedName("IsWebview")
    private final Boolean isWebview;
    @SerializedName("url")
    private final String url;

    /**
     * The primitive argument is boxed into the Boolean field, so an object built here never holds
     * a null flag.
     */
    public TelretraLoginSubConfigItemUrlWSModel(boolean isWebview, String url) {
        this.isWebview = isWebview;
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public Boolean getWebview() {
        return isWebview;
    }
}
