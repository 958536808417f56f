/*
 * Fetches posts for a patient, either one by id or all of them, each as a Single; the patient id
 * goes in the query string.
 */
package api;

import com.telretra.app.data.network.model.posts.PostData;

import java.util.List;

import io.reactivex.Single;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Health-services posts.
 */
public interface ProfileApi {

    @GET("posts/{postId}")
    Single<PostData> getPost(@Path("postId") long postId, @Query("patient") String patientId);

    @GET("posts")
    Single<List<PostData>> getPosts(@Query("patient") String patientId);
}
