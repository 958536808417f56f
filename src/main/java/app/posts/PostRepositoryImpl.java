/*
 * Fetches one post or all posts for a patient from ProfileApi, obtained from ServiceProvider on
 * each call, and turns the responses into domain entities. A failed API call is replaced by the
 * error that errorHandler.mapUnknownError builds from it, so callers see only mapped errors.
 * Because the error step comes before map, an exception thrown by the mapper is not passed through
 * errorHandler.
 */
package app.posts;

import app.errors2.ErrorMapper;
import app.mapper.post.PostMapper;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import com.telretra.app.domain.model.posts.PostEntity;

import java.util.List;

import network.ServiceProvider;

import api.ProfileApi;

/**
 * Repository implementation of PostRepository
 */
public class PostRepositoryImpl implements PostRepository {
  public final ServiceProvider api;
  public final ErrorMapper errorHandler;
  public final PostMapper mapper;

  @javax.inject.Inject
  public PostRepositoryImpl(ServiceProvider api, ErrorMapper errorHandler, PostMapper mapper) {
    this.api = api;
    this.errorHandler = errorHandler;
    this.mapper = mapper;
  }

  @Override
  public Single<PostEntity> fetchPost(String patientId, long postId) {
    // The API takes postId before patientId, the reverse of this method's parameter order.
    return api.getService(ProfileApi.class).getPost(postId, patientId)
            .onErrorResumeNext(this::onFetchPostError)
            .map(mapper::toDomain);
  }

  @Override
  public Single<List<PostEntity>> fetchPosts(String patientId) {
    return api.getService(ProfileApi.class).getPosts(patientId)
            .onErrorResumeNext(this::onFetchPostsError)
            .map(mapper::toDomainList);
  }

  private <T> SingleSource<T> onFetchPostError(Throwable throwable) throws Exception {
    return Single.error(errorHandler.mapUnknownError(throwable));
  }

  private <T> SingleSource<T> onFetchPostsError(Throwable throwable) throws Exception {
    return Single.error(errorHandler.mapUnknownError(throwable));
  }
}
