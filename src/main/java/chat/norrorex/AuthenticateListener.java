/*
 * Bridges chat SDK authentication callbacks to an RxJava Single, emitting true on success and the
 * shared MedicalChatAuthErrorException on failure.
 */
package chat.norrorex;

import android.util.Log;

import io.reactivex.SingleEmitter;

import com.norrorex.chat.NorrorexAuthenticateListener;
import com.telretra.app.domain.exceptions.medicalchat.MedicalChatAuthErrorException;

import org.jetbrains.annotations.Nullable;

public class AuthenticateListener implements NorrorexAuthenticateListener {

    /**
     * Held only for its TAG, so these logs share the manager's tag.
     */
    private final NorrorexChatManager manager;
    private final SingleEmitter<Boolean> emitter;

    public AuthenticateListener(final NorrorexChatManager manager, final SingleEmitter<Boolean> emitter) {
        this.manager = manager;
        this.emitter = emitter;
    }

    @Override
    public void onFailure(@Nullable String s) {
        Log.e(manager.TAG, "onAuthenticationError: " + s);
        // The SDK's message goes only to the log; subscribers get the shared exception instance
        // without it.
        emitter.onError(MedicalChatAuthErrorException.getInstance());
    }

    @Override
    public void onSuccess() {
        Log.d(manager.TAG, "onAuthenticated OK! Init list...");
        emitter.onSuccess(true);
    }
}
