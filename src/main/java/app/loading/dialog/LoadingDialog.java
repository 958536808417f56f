/*
 * Wraps an Android Dialog around an inflated data-binding layout with two buttons. The constructor
 * sets up the window, then inflates and wires the binding, so every setter relies on construction
 * having finished. Text and visibility setters only write binding properties. A click on either
 * button dismisses the dialog and then runs at most one of the two stored callbacks.
 */
package app.loading.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.databinding.DataBindingUtil;

import app.databinding.AuthFormBinding;

import java.util.Objects;

public class LoadingDialog implements LoadingDialogView, View.OnClickListener {

    public final Dialog dialog;
    /**
     * Assigned in bindViews during construction; the setters below use it without a null check.
     */
    public AuthFormBinding binding;
    public ErrorAction positiveCallback;
    public ErrorAction negativeCallback;

    @javax.inject.Inject
    public LoadingDialog(Context context) {
        dialog = new Dialog(context);
        // Window setup must come first because Android requires requestWindowFeature to be called
        // before setContentView, which bindViews performs.
        configureWindow();
        bindViews();
    }

    @Override
    public void show() {
        dialog.show();
    }

    @Override
    public void setMessage(String message) {
        binding.setNegativeText(message);
    }

    @Override
    public boolean isShowing() {
        return dialog.isShowing();
    }

    @Override
    public void showLoading() {
        binding.setShowNegative(true);
    }

    @Override
    public void setNegativeCallback(ErrorAction action) {
        this.negativeCallback = action;
        // Only a non-null callback clears the flag; passing null stores null and leaves
        // showNegative as it was.
        if (this.negativeCallback != null) {
            binding.setShowNegative(false);
        }
    }

    @Override
    public void setPositiveCallback(ErrorAction action) {
        this.positiveCallback = action;
    }

    @Override
    public void hideLoading() {
        binding.setShowNegative(false);
    }

    @Override
    public void setTitle(String title) {
        binding.setPositiveText(title);
    }

    @Override
    public void hide() {
        // Dismissal is skipped when the dialog is not showing, so calls to hide() after the first
        // do nothing.
        if (isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void setSubtitle(String subtitle) {
        binding.setTitle(subtitle);
    }

    public final void configureWindow() {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        // requireNonNull throws NullPointerException if the dialog has no window; being
        // non-cancelable, the dialog ignores back presses and outside touches.
        Objects.requireNonNull(window).getDecorView().setBackgroundResource(android.R.color.transparent);
        dialog.setCancelable(false);
    }

    public final void bindViews() {
        LayoutInflater inflater = LayoutInflater.from(dialog.getContext());
        // Inflated with no parent and without attaching, since setContentView on the next line
        // installs the root.
        binding = DataBindingUtil.inflate(inflater, com.telretra.app.AppResources.StyleIds.dialogLayout, null, false);
        dialog.setContentView(binding.getRoot());
        binding.setPositiveText(dialog.getContext().getString(com.telretra.app.AppResources.DrawableIds.positiveText));
        binding.setNegativeText(dialog.getContext().getString(com.telretra.app.AppResources.DrawableIds.negativeText));
        binding.positiveButton.setOnClickListener(this);
        binding.negativeButton.setOnClickListener(this);
        binding.setShowNegative(true);
    }

    @Override
    public void onClick(View v) {
        // Dismissal comes first, so the callback runs with the dialog already closed. For example,
        // a positive click with only negativeCallback set runs negativeCallback, and with neither
        // set the click only dismisses.
        dialog.dismiss();
        ErrorAction actionToExecute = null;

        // The positive button runs its own callback when set; otherwise the negative callback is used.
        if (v.getId() == com.telretra.app.AppResources.IdIds.positiveButton && positiveCallback != null) {
            actionToExecute = positiveCallback;
        } else if (negativeCallback != null) {
            actionToExecute = negativeCallback;
        }
        if (actionToExecute == null) return;

        actionToExecute.execute();
    }
}
