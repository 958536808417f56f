/*
 * Pairs a url string with a webview flag, filled by Gson from JSON or built with the constructor.
 */
package com.telretra.app.data.network.model.alleria.response.subcription;

import com.google.gson.annotations.SerializedName;

public class CPLoginSubConfigItemUrlWSModel {
    @SerializedName("IsWebview")
    private final Boolean isWebview;
    @SerializedName("url")
    private final String url;

    /**
     * The boolean argument is a primitive boxed on assignment, so getWebview on an instance built
     * here never returns null.
     */
    public CPLoginSubConfigItemUrlWSModel(boolean isWebview, String url) {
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
