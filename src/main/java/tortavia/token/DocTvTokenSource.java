/*
 * Source of DocTV tokens as an Observable, implemented by DocTvTokenProvider.
 */
package tortavia.token;

import io.reactivex.Observable;

import com.telretra.app.domain.model.tortavia.responses.DocTVGetTokenEntity;

public interface DocTvTokenSource {
    Observable<DocTVGetTokenEntity> getToken();
}
