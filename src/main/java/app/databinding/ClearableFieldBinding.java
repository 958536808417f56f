/*
 * Binds an email entry row to an EmailViewModel: the model's email LiveData fills the input field,
 * an edit in the field is written back to that LiveData, a validity LiveData enables the action
 * button and an error LiveData shows or hides the hint view. Each change only sets a bit in
 * dirtyFlags and requests a rebind; executeBindings later snapshots the bits and refreshes only
 * the views whose masks match. Bits 0x1, 0x2 and 0x4 come from the three observed LiveData, 0x8
 * from setModel and 0x10 from invalidateAll. A click on the action button calls submitEmail on the
 * model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import adapters.BindingAdapters;
import util.FieldTextWatcher;
import com.telretra.app.R;
import com.telretra.app.domain.exceptions.AppException;
import com.telretra.app.domain.exceptions.common.EmptyException;
import app.presentation.email.EmailViewModel;
import callback.ClickHandler;

public class ClearableFieldBinding extends SearchFieldBinding implements ClickHandler.ActionClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Index 4 is the image view, found by its id; the other views reach mapBindings through
        // their binding tags at indices 0 to 3.
        sViewsWithIds.put(R.id.email_image, 4);
    }
    // views
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final AppCompatButton actionButton;
    @Nullable
    public final View.OnClickListener clickListener;
    // Inverse Binding Event Handlers
    public InverseBindingListener textChangedListener = new InverseBindingListener() {
        // Runs through the inverse text watcher after the user edits inputField; while the model
        // or its email LiveData is null the edit is not stored. Writing the value makes the email
        // LiveData report a change, and the pass that follows calls the adapter's setText, which
        // leaves the field alone when the text is equal, so the round trip does not loop.
        @Override
        public void onChange() {
            // Inverse of model.Email: pushes the edited text back into the model
            String modelEmail = TextViewBindingAdapter.getTextString(ClearableFieldBinding.this.inputField);
            // model
            EmailViewModel model = ClearableFieldBinding.this.model;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.Email
            MutableLiveData<String> modelEmail1 = null;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {

                modelEmail1 = model.getEmail();

                boolean model_EmailJavaLangObjectNull = false;

                model_EmailJavaLangObjectNull = (modelEmail1) != (null);
                if (model_EmailJavaLangObjectNull) {

                    modelEmail1.setValue(modelEmail);
                }
            }
        }
    };

    public ClearableFieldBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root
            ) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ClearableFieldBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of LiveData slots, matching the registration indices 0 to 2 used in
        // executeBindings.
        super(bindingComponent, root, 3
            , (ImageView) bindings[4]
            , (EditText) bindings[1]
            , (TextView) bindings[2]
            );
        // initialize fields
        this.inputField.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.actionButton = (AppCompatButton) bindings[3];
        this.actionButton.setTag(null);
        this.hintView.setTag(null);

        // Tags the root view with this binding after the per-view binding tags above have been
        // cleared.
        setRootTag(root);
        // listeners
        clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }
    @Override
    public void setModel(@Nullable EmailViewModel model) {
        this.model = model;
        synchronized(this) {
            // Bit 0x8 is part of the email, validity, watcher and error masks, so a new model
            // makes the next pass re-read and re-register all of them.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 28 selects the model variable; any other id returns false and changes nothing.
        if (28 == variableId) {
            setModel((EmailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: 0x10 alone refreshes every view because each mask tested in
            // executeBindings contains it, and it is the only bit that attaches the inverse
            // watcher and the click listener.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // dirtyFlags
    public long dirtyFlags = 0xffffffffffffffffL;
    // watcher currently attached to inputField
    private FieldTextWatcher boundEmailWatcher;

    // Callback Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View view) {
        // model
        EmailViewModel model = this.model;
        // model != null
        boolean modelJavaLangObjectNull = false;

        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {

            model.submitEmail();
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is the email, 1 the
        // getEmailValid LiveData handled by onChangeLoading, and 2 the error; any other slot
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeText((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeLoading((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeError((MutableLiveData<AppException>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeText(MutableLiveData<String> LiveData, int fieldId) {
        // Only fieldId 0 marks bit 0x1 and returns true; other ids schedule no pass.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeLoading(MutableLiveData<Boolean> LiveData, int fieldId) {
        // Marks bit 0x2, the email validity slot, so the next pass re-reads it and updates the
        // button.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeError(MutableLiveData<AppException> LiveData, int fieldId) {
        // Marks bit 0x4, the error slot, so the next pass re-evaluates the hint view's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so a change arriving during this pass
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // model
        EmailViewModel model = this.model;
        // field/variable declarations
        String modelEmailValue;
        boolean errorVisible;
        boolean emailValid;
        FieldTextWatcher modelEmailWatcher;

        // 0x1f is the union of all five bits; with none set every value falls to its null or false
        // default and no view is written below.
        if ((dirtyFlags & 0x1fL) != 0) {
            // Example: an email change alone gives flags 0x1; 0x1 & 0x19 is non-zero so the text
            // is re-read and set, while 0x1 & 0x18 is zero so the watcher stays in place.
            if ((dirtyFlags & 0x19L) != 0) {
                LiveData<String> emailEmail;
                if (model != null) {
                    // read model.Email
                    emailEmail = model.getEmail();
                }
                else {
                    emailEmail = null;
                }
                // Registering on every such pass moves the observer to the current model's
                // LiveData, or drops it when the model is null.
                updateLiveDataRegistration(0, emailEmail);
                if (emailEmail != null) {
                    modelEmailValue = emailEmail.getValue();
                }
                else {
                    modelEmailValue = null;
                }
            }
            else {
                modelEmailValue = null;
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                LiveData<Boolean> emailValidLiveData;
                if (model != null) {
                    // read model.EmailValid
                    emailValidLiveData = model.getEmailValid();
                }
                else {
                    emailValidLiveData = null;
                }
                updateLiveDataRegistration(1, emailValidLiveData);
                // safeUnbox turns a missing LiveData or a null value into false, which leaves the
                // action button disabled.
                emailValid = ViewDataBinding.safeUnbox(emailValidLiveData != null ? emailValidLiveData.getValue() : null);
            }
            else {
                emailValid = false;
            }
            // The watcher is a plain value, not LiveData, so it is read only on a model change or
            // full invalidate and never registered.
            if ((dirtyFlags & 0x18L) != 0 && model != null) {
                // read model.EmailWatcher
                modelEmailWatcher = model.getEmailWatcher();
            }
            else {
                modelEmailWatcher = null;
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                LiveData<AppException> errorError;
                if (model != null) {
                    // read model.Error
                    errorError = model.getError();
                }
                else {
                    errorError = null;
                }
                updateLiveDataRegistration(2, errorError);
                // read !(model.Error.getValue() instanceof EmptyException)
                errorVisible = !((errorError != null ? errorError.getValue() : null) instanceof EmptyException);
            }
            else {
                errorVisible = false;
            }
        }
        else {
            modelEmailValue = null;
            modelEmailWatcher = null;
            errorVisible = false;
            emailValid = false;
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.inputField, modelEmailValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Removing the last bound watcher first keeps an old model's watcher off the field;
            // the new one is remembered even when it is null, so the next pass removes nothing
            // extra.
            this.inputField.removeTextChangedListener(boundEmailWatcher);
            if (modelEmailWatcher != null) {
                this.inputField.addTextChangedListener(modelEmailWatcher);
            }
            boundEmailWatcher = modelEmailWatcher;
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The inverse watcher reads this.model at edit time, so attaching it once on a full
            // invalidate is enough to follow later model changes.
            TextViewBindingAdapter.setTextWatcher(this.inputField, null, null, null, textChangedListener);
            BindingAdapters.setClickListener(this.actionButton, clickListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Disabled whenever the validity value is false, null or not yet available.
            this.actionButton.setEnabled(emailValid);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            BindingAdapters.setVisible(this.hintView, errorVisible);
        }
    }
}
