/*
 * Converts a whole network post into a PostEntity by handing each nested part to its own mapper:
 * title, excerpt, links, and the guid through the rendered mapper. A null nested part comes back
 * as a null entity field. toRemote returns null.
 */
package app.mapper.post;

import app.errors2.Mapper;

import com.telretra.app.data.network.model.posts.PostData;
import com.telretra.app.domain.model.posts.PostEntity;

import javax.inject.Inject;

public class PostMapper extends Mapper<PostData, PostEntity> {
    public final PostTitleMapper titleMapper;
    public final PostExcerptMapper excerptMapper;
    public final PostLinkMapper linkMapper;
    public final PostRenderedMapper renderedMapper;

    @Inject
    public PostMapper(
            PostTitleMapper titleMapper,
            PostExcerptMapper excerptMapper,
            PostLinkMapper linkMapper,
            PostRenderedMapper renderedMapper) {
        this.titleMapper = titleMapper;
        this.excerptMapper = excerptMapper;
        this.linkMapper = linkMapper;
        this.renderedMapper = renderedMapper;
    }

    @Override
    public PostData toRemote(PostEntity input) {
        return null;
    }

    @Override
    public PostEntity toDomain(PostData input) {
        // A null post maps to a null entity, and none of the nested mappers are called.
        if (input == null) {
            return null;
        }
        // A missing id becomes -1, so a post without an id still maps. For example, getId() null
        // gives entity id -1, while 42 stays 42.
        return new PostEntity(
                input.getId() != null ? input.getId() : -1,
                titleMapper.toDomain(input.getTitle()),
                excerptMapper.toDomain(input.getExcerpt()),
                linkMapper.toDomain(input.getLinks()),
                renderedMapper.toDomain(input.getGuid())
        );
    }
}
