/*
 * Holds a post's title text; unlike the other post holders the field is not final, though no
 * setter exists.
 */
package com.telretra.app.domain.model.posts;

import java.io.Serializable;

public class PostTitleEntity implements Serializable {

    private String renderer;

    public PostTitleEntity(String renderer) {
        this.renderer = renderer;
    }

    public String getRenderer() {
        return renderer;
    }
}
