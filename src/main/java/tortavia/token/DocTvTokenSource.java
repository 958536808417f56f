package tortavia.token;

import bd.b0_2;

import com.telretra.app.domain.model.tortavia.responses.DocTVGetTokenEntity;

/**
 * Source of DocTV tokens. DocTvTokenProvider implements it.
 */
public interface DocTvTokenSource {
    b0_2<DocTVGetTokenEntity> getToken();
}
