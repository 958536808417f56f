/*
 * Turns a network post excerpt into the domain excerpt by copying its rendered text. toRemote
 * returns null.
 */
package app.mapper.post;

import app.errors2.Mapper;

import com.telretra.app.data.network.model.posts.PostExcerptData;
import com.telretra.app.domain.model.posts.PostExcerptEntity;

import javax.inject.Inject;

public class PostExcerptMapper extends Mapper<PostExcerptData, PostExcerptEntity> {
    @Inject
    public PostExcerptMapper() {
    }

    @Override
    public PostExcerptData toRemote(PostExcerptEntity input) {
        return null;
    }

    @Override
    public PostExcerptEntity toDomain(PostExcerptData input) {
        // A missing excerpt maps to a null entity instead of throwing, so PostMapper can pass an
        // absent excerpt straight through.
        if (input == null) {
            return null;
        }
        return new PostExcerptEntity(
                input.getRendered()
        );
    }
}
