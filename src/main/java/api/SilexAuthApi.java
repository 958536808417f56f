/*
 * Wire calls on WSModel classes, mostly POSTs with the request in the body. Checks, validation,
 * sending and logout complete without a body, while loginEmail, login and getLoginUser emit one
 * reply as a Single.
 */
package api;

import com.telretra.app.data.network.model.silexapi.response.TelretraLoginUserWSModel;
import com.telretra.app.data.network.model.silexapi.response.TelretraLoginWSModel;
import com.telretra.app.data.network.model.telretra.request.TelretraEmailPassReqWSModel;
import com.telretra.app.data.network.model.telretra.request.TelretraEmailReqWSModel;
import com.telretra.app.data.network.model.telretra.request.TelretraLoginUserReqWSModel;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.PUT;

/**
 * The telretra API's REST calls (base URL R.string.telretra_auth_base_url).
 */
public interface SilexAuthApi {
    @POST("email/check")
    Completable checkEmail(@Body TelretraEmailReqWSModel body);

    @POST("email/login")
    Single<TelretraLoginUserWSModel> loginEmail(@Body TelretraEmailReqWSModel body);

    /**
     * Unlike loginEmail, this login sends the e-mail-and-password model and answers with
     * TelretraLoginWSModel instead of the user model.
     */
    @POST("login")
    Single<TelretraLoginWSModel> login(@Body TelretraEmailPassReqWSModel body);

    @POST("logout")
    Completable logout(@Body TelretraEmailReqWSModel body);

    @POST("user")
    Single<TelretraLoginUserWSModel> getLoginUser(@Body TelretraEmailReqWSModel body);

    @POST("email/validate")
    Completable validateEmail(@Body TelretraEmailReqWSModel body);

    /**
     * Shares the user path with getLoginUser but as a PUT, and emits through an Observable rather
     * than a Single.
     */
    @PUT("user")
    Observable<TelretraLoginUserWSModel> updateUser(@Body TelretraLoginUserReqWSModel body);

    @POST("email/send")
    Completable sendEmail(@Body TelretraEmailReqWSModel body);
}
