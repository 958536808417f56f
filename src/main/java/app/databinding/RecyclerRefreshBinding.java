/*
 * Declares the typed binding for a list layout with a RecyclerView, a SwipeRefreshLayout and a
 * TextView named emptyView, plus one bindable flag, hasItems. setHasItems is abstract, so the
 * implementation decides how the flag reaches the views. getHasItems returns the stored field.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with the recycler refresh layout
 * id. Every bind overload ends in the inherited bind. Each casts the result to this type.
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

public abstract class RecyclerRefreshBinding extends ViewDataBinding {
    /**
     * Boxed, so it can be null. The shown implementation unboxes null as false.
     */
    @Bindable
    public Boolean hasItems;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final TextView emptyView;

    /**
     * Receives the list, the refresh container and the empty-state text view, in that order, from
     * the implementation.
     */
    public RecyclerRefreshBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView recyclerView, SwipeRefreshLayout refreshLayout, TextView emptyView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.emptyView = emptyView;
    }

    public abstract void setHasItems(@Nullable Boolean hasItems);

    @Nullable
    public Boolean getHasItems() {
        return hasItems;
    }

    @NonNull
    public static RecyclerRefreshBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecyclerRefreshBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Falls back to the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RecyclerRefreshBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // root supplies layout params and, when attachToRoot is true, becomes the parent of the
        // inflated view.
        return (RecyclerRefreshBinding) ViewDataBinding.inflateInternal(inflater, R.layout.recyclerRefreshLayout, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static RecyclerRefreshBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching.
        return (RecyclerRefreshBinding) ViewDataBinding.inflateInternal(inflater, R.layout.recyclerRefreshLayout, null, false, component);
    }

    public static RecyclerRefreshBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RecyclerRefreshBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view instead of inflating a new one.
        return (RecyclerRefreshBinding) bind(component, view, R.layout.recyclerRefreshLayout);
    }
}
