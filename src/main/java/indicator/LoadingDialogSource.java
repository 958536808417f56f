/*
 * Shows a non-cancelable dialog on the loading layout, whose text is bound to an optional message.
 * display shows it with no text, and dismissLoading does the same as hide. The dialog and its
 * binding are built once in the constructor and reused, so repeated show calls only update the
 * text.
 */
package indicator;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;

import javax.inject.Inject;

import app.databinding.LoadingBinding;

/**
 * The spinner as a dialog over the activity, on the loading layout.
 */
public class LoadingDialogSource implements LoadingIndicator {

    public final Dialog dialog;
    public final LoadingBinding binding;

    @Inject
    public LoadingDialogSource(Context context) {
        dialog = new Dialog(context);
        binding = LoadingBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(binding.getRoot());
        // Non-cancelable, so back presses and outside touches do not close it; only hide or
        // dismissLoading does.
        dialog.setCancelable(false);
    }

    @Override
    public void display() {
        showWithMessage(null);
    }

    @Override
    public void showWithMessage(String message) {
        binding.setText(message);
        // Applies the new text at once, before the dialog is shown, instead of on the next frame.
        binding.executePendingBindings();
        // Guarded so a second call while visible only changes the message.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void dismissLoading() {
        hide();
    }

    @Override
    public boolean isShowing() {
        return dialog.isShowing();
    }

    @Override
    public void hide() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
