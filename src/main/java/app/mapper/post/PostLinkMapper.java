package app.mapper.post;

import app.errors2.Mapper;

import com.telretra.app.data.network.model.posts.PostLinkData;
import com.telretra.app.domain.model.posts.PostLinkEntity;

import javax.inject.Inject;

public class PostLinkMapper extends Mapper<PostLinkData, PostLinkEntity> {
    public final PostLinkHrefMapper linkHrefMapper;

    @Inject
    public PostLinkMapper(PostLinkHrefMapper linkHrefMapper) {
        this.linkHrefMapper = linkHrefMapper;
    }

    @Override
    public PostLinkData toRemote(PostLinkEntity input) {
        return null;
    }

    @Override
    public PostLinkEntity toDomain(PostLinkData input) {
        // Null input returns null before the href mapper is touched.
        if (input == null) {
            return null;
        }
        return new PostLinkEntity(
                linkHrefMapper.toDomainList(input.getSelf())
        );
    }
}
