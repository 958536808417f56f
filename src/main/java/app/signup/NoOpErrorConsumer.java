/*
 * An RxJava Consumer for Throwable that accepts the error and ignores it.
 */
package app.signup;

import io.reactivex.functions.Consumer;

public final class NoOpErrorConsumer implements Consumer<Throwable> {
    @Override
    public final void accept(Throwable error) {
        Throwable t = error;
    }
}
