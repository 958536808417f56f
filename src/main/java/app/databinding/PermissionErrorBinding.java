/*
 * Binds a single button whose click calls requestOtac on the current model; nothing flows from the
 * model to the view, so the rebind methods do nothing.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.tortavia.DocTvViewModel;

/**
 * The camera/microphone refusal panel of the video consultation
 * (view_home_video_consultation_permission_error): its button asks for the permissions again.
 */
public class PermissionErrorBinding extends ViewDataBinding {

    @NonNull
    public final Button actionButton;
    @Nullable
    public DocTvViewModel model;

    public PermissionErrorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are mapped and no id table is passed; slot 1 holds the button cast below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    public PermissionErrorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.actionButton = (Button) bindings[1];
        this.actionButton.setOnClickListener(view -> {
            // The model is read at click time, so a later setModel takes effect, and a click with
            // no model set does nothing.
            if (model != null) model.requestOtac();
        });
        setRootTag(root);
    }

    public void setModel(@Nullable DocTvViewModel model) {
        // No rebind is requested because no expression reads the model.
        this.model = model;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other variable id returns false, meaning the variable was not taken.
        if (variableId != 28) return false;
        setModel((DocTvViewModel) variable);
        return true;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
    }
}
