package app.signup;

import functions.ValueConsumer;

/**
 * Consumer that ignores every Throwable it receives; used where a failure needs no reaction.
 */
public final class NoOpErrorConsumer implements ValueConsumer<Throwable> {
    @Override
    public final void accept(Throwable error) {
        Throwable t = error;
    }
}
