package app.mapper.post;

import app.errors2.Mapper;

import com.telretra.app.data.network.model.posts.PostRenderedData;
import com.telretra.app.domain.model.posts.PostRenderedEntity;

import javax.inject.Inject;

public class PostRenderedMapper extends Mapper<PostRenderedData, PostRenderedEntity> {
    @Inject
    public PostRenderedMapper() {
    }

    @Override
    public PostRenderedData toRemote(PostRenderedEntity input) {
        return null;
    }

    @Override
    public PostRenderedEntity toDomain(PostRenderedData input) {
        // A null value maps to null rather than an empty entity, so callers must null-check the
        // result.
        if (input == null) {
            return null;
        }
        return new PostRenderedEntity(
                input.getRendered()
        );
    }
}
