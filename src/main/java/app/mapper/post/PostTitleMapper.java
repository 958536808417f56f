package app.mapper.post;

import app.errors2.Mapper;

import com.telretra.app.data.network.model.posts.PostTitleData;
import com.telretra.app.domain.model.posts.PostTitleEntity;

import javax.inject.Inject;

public class PostTitleMapper extends Mapper<PostTitleData, PostTitleEntity> {
    @Inject
    public PostTitleMapper() {
    }

    @Override
    public PostTitleData toRemote(PostTitleEntity input) {
        return null;
    }

    @Override
    public PostTitleEntity toDomain(PostTitleData input) {
        // A null title maps to null rather than an empty entity, so callers must null-check the
        // result.
        if (input == null) {
            return null;
        }
        return new PostTitleEntity(
                input.getRenderer()
        );
    }
}
