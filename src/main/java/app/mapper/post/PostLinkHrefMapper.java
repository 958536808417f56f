/*
 * Turns a network link href into the domain href entity by copying its href string. toRemote
 * returns null.
 */
package app.mapper.post;

import app.errors2.Mapper;

import com.telretra.app.data.network.model.posts.PostLinkHrefData;
import com.telretra.app.domain.model.posts.PostLinkHrefEntity;

import javax.inject.Inject;

public class PostLinkHrefMapper extends Mapper<PostLinkHrefData, PostLinkHrefEntity> {
    @Inject
    public PostLinkHrefMapper() {
    }

    @Override
    public PostLinkHrefData toRemote(PostLinkHrefEntity input) {
        return null;
    }

    @Override
    public PostLinkHrefEntity toDomain(PostLinkHrefData input) {
        // A missing href maps to a null entity instead of throwing, so callers can pass absent
        // values straight through.
        if (input == null) {
            return null;
        }
        return new PostLinkHrefEntity(
                input.getHref()
        );
    }
}
