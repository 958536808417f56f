package com.telretra.app.domain.model.posts;

import java.io.Serializable;

import androidx.core.text.HtmlCompat;

public class PostEntity implements Serializable {

    private final long id;
    private final PostTitleEntity title;
    private final PostExcerptEntity excerpt;
    private final PostLinkEntity links;
    private final PostRenderedEntity guid;

    /**
     * Returns "--" when the excerpt or its rendered text is null or empty. Otherwise it returns
     * the text from HtmlCompat.fromHtml with flag 0.
     */
    public String getHeaderValue()
    {
        if(this.getExcerpt() == null || this.getExcerpt().getRendered() == null || this.getExcerpt().getRendered().isEmpty())
            return "--";

        return HtmlCompat.fromHtml(this.getExcerpt().getRendered(), 0).toString();
    }

    public PostEntity(final long id, final PostTitleEntity title, final PostExcerptEntity excerpt, final PostLinkEntity links, final PostRenderedEntity guid) {
        this.id = id;
        this.title = title;
        this.excerpt = excerpt;
        this.links = links;
        this.guid = guid;
    }

    public PostExcerptEntity getExcerpt() {
        return excerpt;
    }

    public PostRenderedEntity getGuid() {
        return guid;
    }

    public long getId() {
        return id;
    }

    public PostLinkEntity getLinks() {
        return links;
    }

    public PostTitleEntity getTitle() {
        return title;
    }

    /**
     * Same "--" fallback as the header, but the title text is returned raw and not passed through
     * HtmlCompat.
     */
    public String getTitleValue() {

        if(this.getTitle() == null ||  this.getTitle().getRenderer() == null || this.getTitle().getRenderer().isEmpty())
            return "--";

        return this.getTitle().getRenderer();
    }
}
