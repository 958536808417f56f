/*
 * Holds one link href string, set at construction and read through its getter.
 */
package com.telretra.app.domain.model.posts;

import java.io.Serializable;

public class PostLinkHrefEntity implements Serializable {

    private final String href;

    public PostLinkHrefEntity(String href) {
        this.href = href;
    }

    public String getHref() {
        return href;
    }
}
