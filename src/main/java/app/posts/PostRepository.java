/*
 * Declares fetching one post by id, or all posts, for a patient, each as an RxJava Single.
 */
package app.posts;

import io.reactivex.Single;

import com.telretra.app.domain.model.posts.PostEntity;

import java.util.List;

/**
 * Repository to fetch posts
 */
public interface PostRepository {
  Single<PostEntity> fetchPost(String patientId, long postId);
  Single<List<PostEntity>> fetchPosts(String patientId);
}
