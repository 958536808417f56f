/*
 * Holds one rendered string; PostEntity keeps one of these as its guid.
 */
package com.telretra.app.domain.model.posts;

import java.io.Serializable;

public class PostRenderedEntity implements Serializable {

    private final String rendered;

    public PostRenderedEntity(String rendered) {
        this.rendered = rendered;
    }

    public String getRendered() {
        return rendered;
    }
}
