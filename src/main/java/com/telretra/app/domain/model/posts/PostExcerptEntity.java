/*
 * Holds an excerpt's rendered text, which PostEntity.getHeaderValue passes through HtmlCompat.
 */
package com.telretra.app.domain.model.posts;

import java.io.Serializable;

public class PostExcerptEntity implements Serializable {

    private final String rendered;

    public PostExcerptEntity(String rendered) {
        this.rendered = rendered;
    }

    public String getRendered() {
        return rendered;
    }
}
