/*
 * Fetches a DocTV token by calling SilexApi with the client id and secret held in SubscriptionInfo
 * and the OAuth 2.0 grant type "client_credentials". The response is mapped to a
 * DocTVGetTokenEntity with TokenMapper, and any error is replaced by the Observable from
 * ApiErrorHandler. The service is fetched from ServiceProvider on each call.
 */
package tortavia.token;

import android.content.Context;

import api.SilexApi;

import app.errorhandling.ApiErrorHandler;

import io.reactivex.Observable;

import com.telretra.app.domain.model.tortavia.responses.DocTVGetTokenEntity;
import com.telretra.app.domain.model.subscription.SubscriptionInfo;

import network.ServiceProvider;
import tortavia.mapper.TokenMapper;

import javax.inject.Inject;

public class DocTvTokenProvider implements DocTvTokenSource {
    public final Context context;
    public final ServiceProvider retrofitProvider;
    public final TokenMapper tokenMapper;
    public final ApiErrorHandler errorHandler;

    @Inject
    public DocTvTokenProvider(Context context, ServiceProvider retrofitProvider, TokenMapper tokenMapper, ApiErrorHandler errorHandler) {
        this.context = context;
        this.retrofitProvider = retrofitProvider;
        this.tokenMapper = tokenMapper;
        this.errorHandler = errorHandler;
    }

    @Override
    public Observable<DocTVGetTokenEntity> getToken() {
        SilexApi api =this.retrofitProvider.getService(SilexApi.class);

        // The credentials are read when getToken runs, not when the Observable is subscribed, so
        // SubscriptionInfo must already hold them at that point.
        return api.createToken(SubscriptionInfo.getInstance().getTortavia().getClientId(),
                        SubscriptionInfo.getInstance().getTortavia().getSecret(), "client_credentials")
                .map(this.tokenMapper::toDomain)
                .onErrorResumeNext((Throwable error) -> this.errorHandler.onApiError(error));
    }
}
