package app.posts;

import app.errors2.ErrorMapper;
import app.mapper.post.PostMapper;

import bd.k0_2;
import bd.q0_2;

import com.telretra.app.domain.model.posts.PostEntity;

import java.util.List;

import network.ServiceProvider;

import profileapi.ProfileApi;

/**
 * Repository implementation of PostRepository
 */
public class PostRepositoryImpl implements PostRepository {
  public final ServiceProvider api;
  public final ErrorMapper errorHandler;
  public final PostMapper mapper;

  @ye.a_2
  public PostRepositoryImpl(ServiceProvider api, ErrorMapper errorHandler, PostMapper mapper) {
    this.api = api;
    this.errorHandler = errorHandler;
    this.mapper = mapper;
  }

  @Override
  public k0_2<PostEntity> fetchPost(String patientId, long postId) {
    // The service takes the post id first and the patient id second, the reverse of this method's
    // parameters.
    return api.getService(ProfileApi.class).getPost(postId, patientId)
            .K0(this::onFetchPostError)
            .t0(mapper::toDomain);
  }

  @Override
  public k0_2<List<PostEntity>> fetchPosts(String patientId) {
    return api.getService(ProfileApi.class).getPosts(patientId)
            .K0(this::onFetchPostsError)
            .t0(mapper::toDomainList);
  }

  /**
   * Every throwable, whatever its type, goes through mapUnknownError; onFetchPostsError does the
   * same, so both fetches report failures alike.
   */
  private q0_2 onFetchPostError(Throwable throwable) throws Exception {
    return k0_2.Y(errorHandler.mapUnknownError(throwable));
  }

  private q0_2 onFetchPostsError(Throwable throwable) throws Exception {
    return k0_2.Y(errorHandler.mapUnknownError(throwable));
  }
}
