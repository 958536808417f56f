package app.posts;

import bd.k0_2;

import com.telretra.app.domain.model.posts.PostEntity;

import java.util.List;

/**
 * Repository to fetch posts
 */
public interface PostRepository {
  /**
   * Both lookups are scoped by patient id; fetchPost also needs the post id.
   */
  k0_2<PostEntity> fetchPost(String patientId, long postId);
  k0_2<List<PostEntity>> fetchPosts(String patientId);
}
