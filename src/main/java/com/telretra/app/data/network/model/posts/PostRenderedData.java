/*
 * Gson model holding the rendered string of a post's guid object.
 */
package com.telretra.app.data.network.model.posts;

import com.google.gson.annotations.SerializedName;

public class PostRenderedData {
    @SerializedName("rendered")
    private String rendered;

    public String getRendered() {
        return rendered;
    }
}
