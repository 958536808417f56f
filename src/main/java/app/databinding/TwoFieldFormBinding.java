/*
 * Abstract base for the login_form layout: it holds the two EditText inputs, the error and label
 * text views and the bindable LoginViewModel, and leaves setViewModel to a concrete subclass that
 * also schedules the rebind. The static inflate and bind helpers all resolve to login_form; the
 * overloads without a component pass the default component and delegate to the deprecated ones,
 * which cast the binding the data binding runtime creates.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telretra.app.R;
import login.LoginViewModel;

abstract public class TwoFieldFormBinding extends ViewDataBinding {

    @NonNull
    public final EditText firstInput;
    @NonNull
    public final EditText secondInput;
    @NonNull
    public final TextView errorView;
    @NonNull
    public final TextView labelView;

    /**
     * Read by getViewModel and by the subclass's click and inverse-text handlers; assign it
     * through setViewModel so the views refresh.
     */
    @Bindable
    public LoginViewModel viewModel;


    public TwoFieldFormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText firstInput
        , EditText secondInput
        , TextView errorView
        , TextView labelView
        ) {
        // _localFieldCount is the number of observed LiveData slots; the login form passes 4.
        super(_bindingComponent, _root, _localFieldCount
            );
        // initialize components
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.errorView = errorView;
        this.labelView = labelView;
    }
    public abstract void setViewModel(@Nullable LoginViewModel viewModel);

    @Nullable
    public LoginViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static TwoFieldFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static TwoFieldFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    
    @NonNull
    @Deprecated
    public static TwoFieldFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (TwoFieldFormBinding)ViewDataBinding
            .inflateInternal(inflater, R.layout.login_form, root, attachToRoot, bindingComponent);
    }
    
    
    @NonNull
    @Deprecated
    public static TwoFieldFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller adds the returned root
        // itself.
        return (TwoFieldFormBinding)ViewDataBinding
            .inflateInternal(inflater, R.layout.login_form, null, false, bindingComponent);
    }
    
    
    public static TwoFieldFormBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    
    @Deprecated
    public static TwoFieldFormBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds an already inflated login_form view instead of inflating a new one.
        return (TwoFieldFormBinding)bind(bindingComponent, view, R.layout.login_form);
    }
}
