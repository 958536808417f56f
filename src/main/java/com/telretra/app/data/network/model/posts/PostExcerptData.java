/*
 * Gson model holding the rendered string from a post's excerpt object.
 */
package com.telretra.app.data.network.model.posts;

import com.google.gson.annotations.SerializedName;

public class PostExcerptData {
    @SerializedName("rendered")
    private String rendered;

    public String getRendered() {
        return rendered;
    }
}
