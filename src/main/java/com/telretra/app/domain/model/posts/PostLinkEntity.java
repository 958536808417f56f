/*
 * Holds a post's list of link hrefs; the list reference is stored and returned unchanged.
 */
package com.telretra.app.domain.model.posts;

import java.io.Serializable;
import java.util.List;

public class PostLinkEntity implements Serializable {

    private final List<PostLinkHrefEntity> self;

    public PostLinkEntity(List<PostLinkHrefEntity> self) {
        this.self = self;
    }

    public List<PostLinkHrefEntity> getSelf() {
        return self;
    }
}
