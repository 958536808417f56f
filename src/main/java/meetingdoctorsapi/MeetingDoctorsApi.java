/*
 * Declares three user calls as Retrofit endpoints, each returning an RxJava Single: fetch by token
 * in the path, update, and create.
 */
package meetingdoctorsapi;

import com.telretra.app.domain.model.meetingdoctors.common.BaseMDEntity;
import com.telretra.app.domain.model.meetingdoctors.user.UserMDEntity;

import io.reactivex.Single;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

/**
 * MeetingDoctors users.
 */
public interface MeetingDoctorsApi {

    @GET("users/{token}")
    Single<UserMDEntity> getUser(@Path("token") String mdToken);

    /**
     * Unlike the other two calls, update sends an Authorization header carrying the value exactly
     * as passed in.
     */
    @PUT("users")
    Single<BaseMDEntity> updateUser(@Header("Authorization") String bearerToken, @Body UserMDEntity user);

    @POST("users")
    Single<BaseMDEntity> saveUser(@Body UserMDEntity user);
}
