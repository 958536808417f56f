/*
 * Keeps seven EditTexts and seven MutableLiveData fields of the view model in step, pairing them
 * by array index across inputs(), fields() and validators(). Typed text goes from each input's
 * watcher into its field. A field change goes through onFieldChange to executeBindings, which
 * copies values back into the inputs and moves the validator watchers. The dirty flags are only
 * touched under synchronized(this).
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.MutableLiveData;

import com.telretra.app.R;

import app.signup.SignUpViewModel;
import util.FieldTextWatcher;

/**
 * Binds the sign-up form (fragment_access_sign_up) to a SignUpViewModel: each input and its view
 * model field follow each other both ways, each input runs its field's validator, and the button
 * submits. Inputs: first name (name), last name (city), age (phone), company (address), e-mail
 * (email), password (zip), repeated password (country).
 */
public class FormBindingImpl extends FormBinding {
    /**
     * The id at index i maps to binding slot i + 1, and the constructor casts slots 1 to 15 in
     * this same order, so reordering the ids hands views to the wrong fields.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        int[] ids = {R.id.sign_up_avatar, R.id.sign_up_name_input, R.id.sign_up_email_input, R.id.sign_up_phone_input,
                R.id.sign_up_address_input, R.id.sign_up_city_input, R.id.sign_up_zip_input, R.id.sign_up_country_input,
                R.id.sign_up_name_label, R.id.sign_up_email_label, R.id.sign_up_phone_label, R.id.sign_up_address_label,
                R.id.sign_up_city_label, R.id.sign_up_zip_label, R.id.sign_up_button};
        for (int i = 0; i < ids.length; i++) {
            viewsWithIds.put(ids[i], i + 1);
        }
    }

    public final AppCompatButton submitButton;
    /**
     * Bit 0x1 marks a new view model or a full invalidation, and 0x2 a changed field; any nonzero
     * value counts as pending. It starts at -1 until the constructor's invalidateAll sets it to
     * 0x1.
     */
    public long dirtyFlags = -1L;
    private SignUpViewModel boundViewModel;

    public FormBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, viewsWithIds));
    }

    private FormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the count of local field ids, one for each LiveData registered in
        // executeBindings.
        super(bindingComponent, root, 7, (ImageView) bindings[1], (EditText) bindings[2], (EditText) bindings[3],
                (EditText) bindings[4], (EditText) bindings[5], (EditText) bindings[6], (EditText) bindings[7],
                (EditText) bindings[8], (TextView) bindings[9], (TextView) bindings[10], (TextView) bindings[11],
                (TextView) bindings[12], (TextView) bindings[13], (TextView) bindings[14]);
        this.submitButton = (AppCompatButton) bindings[15];
        EditText[] inputs = inputs();
        for (int i = 0; i < inputs.length; i++) {
            final int field = i;
            inputs[i].addTextChangedListener(new FieldTextWatcher(text -> {
                // Equal text is skipped because setText in executeBindings fires this watcher too;
                // writing the same value back would notify the field and schedule another binding
                // pass.
                if (viewModel != null && !text.equals(fields(viewModel)[field].getValue())) {
                    fields(viewModel)[field].setValue(text);
                }
            }));
        }
        submitButton.setOnClickListener(view -> {
            if (viewModel != null) viewModel.submitSignUp();
        });
        setRootTag(root);
        invalidateAll();
    }

    private EditText[] inputs() {
        // Index i must match index i of fields() and validators(): nameInput pairs with first
        // name, cityInput with last name, and so on.
        return new EditText[]{nameInput, cityInput, phoneInput, addressInput, emailInput, zipInput, countryInput};
    }

    private static MutableLiveData<String>[] fields(SignUpViewModel model) {
        @SuppressWarnings("unchecked")
        MutableLiveData<String>[] fields = new MutableLiveData[]{model.getFirstName(), model.getLastName(), model.getAge(),
                model.getCompany(), model.getEmail(), model.getPassword(), model.getConfirmPassword()};
        return fields;
    }

    private static FieldTextWatcher[] validators(SignUpViewModel model) {
        return new FieldTextWatcher[]{model.firstNameValidator, model.lastNameValidator, model.ageValidator,
                model.companyValidator, model.emailValidator, model.passwordValidator, model.confirmPasswordValidator};
    }

    @Override
    public void setViewModel(@Nullable SignUpViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId != 28) return false;
        setViewModel((SignUpViewModel) variable);
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // Any registered LiveData that fires lands here; returning true has the base class
            // schedule executeBindings.
            dirtyFlags |= 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared before the pass, so a change that arrives mid-pass sets them
            // again and earns another pass.
            dirtyFlags = 0;
        }
        SignUpViewModel model = viewModel;
        EditText[] inputs = inputs();
        // The old model's validators come off before the new one's go on, so each input carries at
        // most one. Removal works because the same watcher objects are read from the old model
        // again.
        if (model != boundViewModel) {
            for (int i = 0; i < inputs.length; i++) {
                if (boundViewModel != null) inputs[i].removeTextChangedListener(validators(boundViewModel)[i]);
                if (model != null) inputs[i].addTextChangedListener(validators(model)[i]);
            }
            boundViewModel = model;
        }
        for (int i = 0; i < inputs.length; i++) {
            MutableLiveData<String> field = model != null ? fields(model)[i] : null;
            updateLiveDataRegistration(i, field);
            String value = field != null ? field.getValue() : null;
            // Example: typing "Ann" sets the field to "Ann", and the rebind then finds equal text
            // and skips setText, so the input is not reset. A null value leaves the text alone.
            if (value != null && !value.equals(inputs[i].getText().toString())) {
                inputs[i].setText(value);
            }
        }
    }
}
