package app.signup;

import com.telretra.app.domain.model.auth.ResultAuth;

import functions.ValueConsumer;

/**
 * Consumer that ignores every ResultAuth it receives; pairs with NoOpErrorConsumer where only the
 * call matters.
 */
public final class NoOpAuthResultConsumer implements ValueConsumer<ResultAuth> {
    @Override
    public final void accept(ResultAuth result) {
        ResultAuth a = result;
    }
}
