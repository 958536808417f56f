/*
 * Gson model of a post title, where the JSON key rendered fills the field renderer.
 */
package com.telretra.app.data.network.model.posts;

import com.google.gson.annotations.SerializedName;

public class PostTitleData {
    @SerializedName("rendered")
    private String renderer;

    public String getRenderer() {
        return renderer;
    }
}
