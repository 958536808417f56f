/*
 * Gson model of one post, mapping the guid, id, _links, title and excerpt JSON keys to fields read
 * through getters. The nested rendered text and link lists are the other Post*Data models of this
 * package, and a key absent from the JSON leaves its field null.
 */
package com.telretra.app.data.network.model.posts;

import com.telretra.app.data.network.model.common.BaseRespWSModel;

import com.google.gson.annotations.SerializedName;

public class PostData extends BaseRespWSModel {
    @SerializedName("guid")
    private PostRenderedData guid;

    @SerializedName("id")
    private Long id;

    /**
     * The JSON key is "_links", with one leading underscore. Renaming the field leaves the mapping
     * unchanged.
     */
    @SerializedName("_links")
    private PostLinkData links;

    @SerializedName("title")
    private PostTitleData title;

    @SerializedName("excerpt")
    private PostExcerptData excerpt;

    public PostExcerptData getExcerpt() {
        return excerpt;
    }

    public PostRenderedData getGuid() {
        return guid;
    }

    public Long getId() {
        return id;
    }

    public PostLinkData getLinks() {
        return links;
    }

    public PostTitleData getTitle() {
        return title;
    }
}
