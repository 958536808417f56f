package telretra.auth;

import bd.e_2;

import jd.g_2;

// Completa el flujo aunque falle la carga del usuario de TortaVia.
public final class ResultEmitterConsumer implements g_2<Throwable> {

    public final e_2 emitter;

    public ResultEmitterConsumer( e_2 emitter) {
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
