/*
 * Retrofit user endpoints as RxJava streams. getUser, addUser and getUserOtac emit a model through
 * an Observable, while removeUser and validateUser are Completables that carry only completion or
 * an error.
 */
package api;

import com.telretra.app.data.network.model.tortavia.requests.AddUserReqWSModel;
import com.telretra.app.data.network.model.tortavia.responses.DocTVAddUserWSModel;
import com.telretra.app.data.network.model.tortavia.responses.DocTVGetOtacWSModel;
import com.telretra.app.data.network.model.tortavia.responses.DocTVUserWSModel;

import io.reactivex.Completable;
import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * TortaVia (DocTV) users.
 */
public interface AuthApi {

    @GET("users/{id}")
    Observable<DocTVUserWSModel> getUser(@Path("id") String id);

    @DELETE("users/{id}")
    Completable removeUser(@Path("id") String id);

    /**
     * Sends the same AddUserReqWSModel that addUser posts, but reads no body back.
     */
    @POST("users/validate")
    Completable validateUser(@Body AddUserReqWSModel user);

    @POST("users")
    Observable<DocTVAddUserWSModel> addUser(@Body AddUserReqWSModel user);

    /**
     * Takes the same string id in the path as getUser and removeUser.
     */
    @GET("users/{id}/otac")
    Observable<DocTVGetOtacWSModel> getUserOtac(@Path("id") String id);
}
