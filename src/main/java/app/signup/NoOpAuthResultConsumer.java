/*
 * An RxJava Consumer for ResultAuth that accepts the result and does nothing with it.
 */
package app.signup;

import com.telretra.app.domain.model.auth.ResultAuth;

import io.reactivex.functions.Consumer;

public final class NoOpAuthResultConsumer implements Consumer<ResultAuth> {
    @Override
    public final void accept(ResultAuth result) {
        ResultAuth a = result;
    }
}
