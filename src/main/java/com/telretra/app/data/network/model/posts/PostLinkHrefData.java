/*
 * Gson model of one link entry, holding its href string.
 */
package com.telretra.app.data.network.model.posts;

import com.google.gson.annotations.SerializedName;

public class PostLinkHrefData {
    @SerializedName("href")
    private String href;

    public String getHref() {
        return href;
    }
}
