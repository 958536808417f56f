package telretra.auth;

import io.reactivex.CompletableEmitter;

import io.reactivex.functions.Consumer;

// Completa el flujo aunque falle la carga del usuario de TortaVia.
public final class ResultEmitterConsumer implements Consumer<Throwable> {

    public final CompletableEmitter emitter;

    public ResultEmitterConsumer( CompletableEmitter emitter) {
        this.emitter = emitter;
    }

    /**
     * Any Throwable, whatever its cause, completes the flow instead of failing it.
     */
    @Override
    public void accept(Throwable thr) {
        emitter.onComplete();
    }
}
