/*
 * Declares the binding type for the consultation_list layout, holding its RecyclerView,
 * SwipeRefreshLayout and error TextView plus a bindable ScreenState. Each inflate and bind
 * overload without a component fills in DataBindingUtil's default component and delegates to an
 * overload that calls ViewDataBinding, whose result is cast to this type. A subclass supplies the
 * views from its mapped bindings array and implements setState.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telretra.app.R;

import app.ui.tortavia.ScreenState;

public abstract class ConsultationListBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final TextView errorText;

    /**
     * localFieldCount is handed on to ViewDataBinding unchanged; the three views arrive already
     * cast by the subclass constructor.
     */
    public ConsultationListBinding(Object _bindingComponent,
                                   View root,
                                   int localFieldCount,
                                   RecyclerView recyclerView,
                                   SwipeRefreshLayout swipeRefresh,
                                   TextView errorText) {
        super(_bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.errorText = errorText;
    }

    /**
     * The implementation stores the value, marks it dirty and requests a rebind.
     */
    public abstract void setState(@Nullable ScreenState state);

    /**
     * Returns the field as last stored by setState; it is null until a state is set.
     */
    @Nullable
    public ScreenState getState() {
        return state;
    }

    @NonNull
    public static ConsultationListBinding inflate(@NonNull LayoutInflater inflater) {
        // Resolves to the two-argument overload, which inflates with no parent and without
        // attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ConsultationListBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root,
                                                  boolean attachToRoot,
                                                  @Nullable Object bindingComponent
    ) {
        // Inflates consultation_list under root, attaching only when attachToRoot is true, and
        // casts the returned binding to this type.
        return (ConsultationListBinding) ViewDataBinding.inflateInternal(
                inflater,
                R.layout.consultation_list,
                root,
                attachToRoot,
                bindingComponent
        );
    }

    @NonNull
    public static ConsultationListBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root,
                                                  boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ConsultationListBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable Object bindingComponent
    ) {
        // Passing null and false inflates a detached tree; the caller must add the root view to a
        // parent itself.
        return (ConsultationListBinding) ViewDataBinding.inflateInternal(
                inflater,
                R.layout.consultation_list,
                null,
                false,
                bindingComponent
        );
    }

    public static ConsultationListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ConsultationListBinding bind(@NonNull View view,
                                               @Nullable Object bindingComponent
    ) {
        // Binds a view already inflated from consultation_list instead of inflating a new one.
        return (ConsultationListBinding) ViewDataBinding.bind(
                bindingComponent,
                view,
                R.layout.consultation_list
        );
    }

    /**
     * Written by setState and read by executeBindings when it decides which views are visible.
     */
    @Bindable
    public ScreenState state;

}
