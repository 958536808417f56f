/*
 * Posts the client id, secret and grant type as form fields and gets the token model back through
 * an Observable.
 */
package api;

import com.telretra.app.data.network.model.tortavia.responses.DocTVGetTokenWSModel;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * DocTV token service: a client-credentials grant.
 */
public interface SilexApi {

    @FormUrlEncoded
    @POST("oauth/token")
    Observable<DocTVGetTokenWSModel> createToken(@Field("client_id") String clientId,
                                                 @Field("client_secret") String secret,
                                                 @Field("grant_type") String grantType);
}
