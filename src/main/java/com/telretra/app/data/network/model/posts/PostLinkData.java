/*
 * Gson model of a post's _links object, keeping only the list of links under its self key.
 */
package com.telretra.app.data.network.model.posts;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PostLinkData {
    @SerializedName("self")
    private List<PostLinkHrefData> self;

    public List<PostLinkHrefData> getSelf() {
        return self;
    }
}
