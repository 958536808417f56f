/*
 * Binds a two-field login form to a LoginViewModel: email and password LiveData fill the two
 * inputs, edits flow back through two inverse watchers, the view model's validators are attached
 * as text watchers, a login-enabled LiveData enables the submit button and an error LiveData
 * toggles the error view. Observed changes and setViewModel only set bits and request a rebind;
 * executeBindings snapshots the bits and rewrites the views whose masks match. Bits 0x1 to 0x8
 * belong to the four LiveData slots, 0x10 to setViewModel and 0x20 to invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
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
import callback.ClickHandler;
import login.LoginViewModel;

public class LoginFormBinding extends TwoFieldFormBinding implements ClickHandler.ActionClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Index 6 is the label, found by its id; the other six views come from binding tags at
        // indices 0 to 5.
        sViewsWithIds.put(R.id.login_label, 6);
    }
    // views
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView hintView;
    @NonNull
    public final AppCompatButton submitButton;
    @Nullable
    public final View.OnClickListener secondClickListener;
    @Nullable
    public final View.OnClickListener firstClickListener;
    // Inverse Binding Event Handlers
    public InverseBindingListener firstFieldListener = new InverseBindingListener() {
        // Runs through the inverse watcher after firstInput is edited and writes its text into
        // getEmail; nothing is stored while the view model or that LiveData is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.email2: pushes the edited text back into the view model
            String viewModelEmail2Value = TextViewBindingAdapter.getTextString(LoginFormBinding.this.firstInput);
            // viewModel
            LoginViewModel viewModel = LoginFormBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.email2
            MutableLiveData<String> viewModelEmail2 = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelEmail2 = viewModel.getEmail();

                boolean viewModelEmail2JavaLangObjectNull = false;

                viewModelEmail2JavaLangObjectNull = (viewModelEmail2) != (null);
                if (viewModelEmail2JavaLangObjectNull) {

                    viewModelEmail2.setValue(viewModelEmail2Value);
                }
            }
        }
    };
    public InverseBindingListener secondFieldListener = new InverseBindingListener() {
        // Same round trip for secondInput and getPassword; the write comes back as bit 0x8, and
        // the adapter's setText then leaves the identical text alone.
        @Override
        public void onChange() {
            // Inverse of viewModel.password: pushes the edited text back into the view model
            String viewModelPasswordValue = TextViewBindingAdapter.getTextString(LoginFormBinding.this.secondInput);
            // viewModel
            LoginViewModel viewModel = LoginFormBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.password
            MutableLiveData<String> viewModelPassword = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelPassword = viewModel.getPassword();

                boolean viewModelPasswordJavaLangObjectNull = false;

                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {

                    viewModelPassword.setValue(viewModelPasswordValue);
                }
            }
        }
    };

    public LoginFormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root
            ) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public LoginFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of LiveData slots, 0 to 3, registered in executeBindings;
        // bindings[2] becomes errorView and bindings[6] labelView in the parent.
        super(bindingComponent, root, 4
            , (EditText) bindings[1]
            , (EditText) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            );
        // initialize fields
        this.firstInput.setTag(null);
        this.secondInput.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.hintView = (TextView) bindings[4];
        this.hintView.setTag(null);
        this.submitButton = (AppCompatButton) bindings[5];
        this.submitButton.setTag(null);
        this.errorView.setTag(null);

        // Tags the root view with this binding once the per-view binding tags have been cleared.
        setRootTag(root);
        // listeners
        secondClickListener = new ClickHandler(this, 2);
        firstClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }
    @Override
    public void setViewModel(@Nullable LoginViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x10 is part of every mask, so a new view model makes the next pass re-read all
            // values, re-register every LiveData and swap both validators.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 28 selects the view model; any other id returns false and leaves the binding unchanged.
        if (28 == variableId) {
            setViewModel((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns 0x20 alone: each mask contains it, and it is the only bit that attaches the
            // inverse watchers and the click listeners.
            dirtyFlags = 0x20L;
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
    // validators currently attached to the two inputs
    private FieldTextWatcher boundEmailValidator;
    private FieldTextWatcher boundPasswordValidator;

    // Callback Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View view) {
        // viewModel
        LoginViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // An id other than 1 or 2 does nothing, and with no view model neither click has any
        // effect.
        switch(sourceId) {
            case 1: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onCancel();
                }
                break;
            }
            case 2: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.login();
                }
                break;
            }
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots follow the updateLiveDataRegistration indices: 0 is getLoginEnabled, 1 the error,
        // 2 the email and 3 the password, which set bits 0x1, 0x2, 0x4 and 0x8.
        switch (localFieldId) {
            case 0 :
                return onChangeLoading((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeError((LiveData<AppException>) object, fieldId);
            case 2 :
                return onChangeFirstValue((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeSecondValue((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeLoading(LiveData<Boolean> LiveData, int fieldId) {
        // Only fieldId 0 sets the bit and returns true; any other id returns false and schedules
        // no pass.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeError(LiveData<AppException> LiveData, int fieldId) {
        // Bit 0x2 drives the error view's visibility on the next pass.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeFirstValue(MutableLiveData<String> LiveData, int fieldId) {
        // Bit 0x4 makes the next pass re-read the email and rewrite firstInput.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeSecondValue(MutableLiveData<String> LiveData, int fieldId) {
        // Bit 0x8 makes the next pass re-read the password and rewrite secondInput.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that lands during the pass
        // sets bits for the following pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // viewModel
        LoginViewModel viewModel = this.viewModel;
        // field/variable declarations
        boolean errorErrorJavaLangObjectNullError = false;
        FieldTextWatcher viewModelPasswordValidator;
        FieldTextWatcher viewModelEmailValidator;
        String firstInputFirstValueFString;
        String secondInputSecondValueFString;
        boolean loadingLoadingVarBooleanFBoolean;
        // 0x3f is the union of all six bits; with none set every value keeps its null or false
        // default and no view is written.
        if ((dirtyFlags & 0x3fL) != 0) {
                // The validators are plain values, read together only on a view-model change or
                // full invalidate and never registered as LiveData.
                if ((dirtyFlags & 0x30L) != 0 && viewModel != null) {
                    // read viewModel.passwordValidator
                    viewModelPasswordValidator = viewModel.getPasswordValidator();
                    // read viewModel.emailValidator
                    viewModelEmailValidator = viewModel.getEmailValidator();
                }
                else {
                    viewModelPasswordValidator = null;
                    viewModelEmailValidator = null;
                }

                // Example: a login-enabled change gives flags 0x1; 0x1 & 0x31 is non-zero so the
                // value is re-read, while 0x1 & 0x34 is zero so the email text is left alone.
                if ((dirtyFlags & 0x31L) != 0) {
                    LiveData<Boolean> loadingLoadingVarBoolean;
                    if (viewModel != null) {
                        // read viewModel.loginEnabled
                        loadingLoadingVarBoolean = viewModel.getLoginEnabled();
                    }
                    else {
                        loadingLoadingVarBoolean = null;
                    }
                    updateLiveDataRegistration(0, loadingLoadingVarBoolean);
                    // A missing LiveData or null value unboxes to false, keeping submit disabled.
                    loadingLoadingVarBooleanFBoolean = androidx.databinding.ViewDataBinding.safeUnbox(loadingLoadingVarBoolean != null ? loadingLoadingVarBoolean.getValue() : null);
                }
                else {
                    loadingLoadingVarBooleanFBoolean = false;
                }

                if ((dirtyFlags & 0x32L) != 0) {
                    LiveData<AppException> errorError;
                    if (viewModel != null) {
                        // read viewModel.error
                        errorError = viewModel.getError();
                    }
                    else {
                        errorError = null;
                    }
                    // Registering here moves observation to the current view model's error
                    // LiveData, or drops it when the view model is null.
                    updateLiveDataRegistration(1, errorError);
                    // read !(viewModel.error.getValue() instanceof EmptyException)
                    errorErrorJavaLangObjectNullError = !((errorError != null ? errorError.getValue() : null) instanceof EmptyException);
                }

                if ((dirtyFlags & 0x34L) != 0) {
                    LiveData<String> firstInputFirstValueF;
                    if (viewModel != null) {
                        // read viewModel.email2
                        firstInputFirstValueF = viewModel.getEmail();
                    }
                    else {
                        firstInputFirstValueF = null;
                    }
                    // Same re-registration for the email slot, so edits made elsewhere to the
                    // current view model's email reach firstInput.
                    updateLiveDataRegistration(2, firstInputFirstValueF);
                    if (firstInputFirstValueF != null) {
                        firstInputFirstValueFString = firstInputFirstValueF.getValue();
                    }
                    else {
                        firstInputFirstValueFString = null;
                    }
                }
                else {
                    firstInputFirstValueFString = null;
                }

                if ((dirtyFlags & 0x38L) != 0) {
                    LiveData<String> secondInputSecondValueF;
                    if (viewModel != null) {
                        // read viewModel.password
                        secondInputSecondValueF = viewModel.getPassword();
                    }
                    else {
                        secondInputSecondValueF = null;
                    }
                    // Re-registers slot 3 so password changes on the current view model raise bit
                    // 0x8.
                    updateLiveDataRegistration(3, secondInputSecondValueF);
                    if (secondInputSecondValueF != null) {
                        secondInputSecondValueFString = secondInputSecondValueF.getValue();
                    }
                    else {
                        secondInputSecondValueFString = null;
                    }
                }
                else {
                    secondInputSecondValueFString = null;
                }
        }
        else {
                secondInputSecondValueFString = null;
                viewModelPasswordValidator = null;
                firstInputFirstValueFString = null;
                viewModelEmailValidator = null;
                loadingLoadingVarBooleanFBoolean = false;
        }
        if ((dirtyFlags & 0x34L) != 0) {
                TextViewBindingAdapter.setText(this.firstInput, firstInputFirstValueFString);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Replaces the last pass's validators with the current ones on each view model change
            // or full invalidate.
            this.firstInput.removeTextChangedListener(boundEmailValidator);
            this.secondInput.removeTextChangedListener(boundPasswordValidator);
            // A null validator only removes the old one, and the null is stored so the next pass
            // removes nothing further.
            if (viewModelEmailValidator != null) {
                this.firstInput.addTextChangedListener(viewModelEmailValidator);
            }
            if (viewModelPasswordValidator != null) {
                this.secondInput.addTextChangedListener(viewModelPasswordValidator);
            }
            boundEmailValidator = viewModelEmailValidator;
            boundPasswordValidator = viewModelPasswordValidator;
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The inverse watchers read this.viewModel at edit time, so attaching them only on a
            // full invalidate still follows later view-model changes.
            TextViewBindingAdapter.setTextWatcher(this.firstInput, null, null, null, firstFieldListener);
            TextViewBindingAdapter.setTextWatcher(this.secondInput, null, null, null, secondFieldListener);
            // hintView acts as the cancel control through id 1, submitButton as login through id
            // 2.
            BindingAdapters.setClickListener(this.hintView, firstClickListener);
            BindingAdapters.setClickListener(this.submitButton, secondClickListener);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // The password text is written after its validator was attached above, so on a
            // view-model change that validator sees the new text, while the email text is written
            // before its validator is attached.
            TextViewBindingAdapter.setText(this.secondInput, secondInputSecondValueFString);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // Submit is enabled only when the login-enabled value is true.
            this.submitButton.setEnabled(loadingLoadingVarBooleanFBoolean);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            BindingAdapters.setVisible(this.errorView, errorErrorJavaLangObjectNullError);
        }
    }
}
