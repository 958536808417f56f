/*
 * Abstract base for the notification row layout: it holds the row's four views and two bindable
 * variables, position and notification, and leaves setPosition and setNotification to a concrete
 * subclass that also schedules the rebind. The static inflate and bind helpers all resolve to
 * notification_item_row; the overloads without a component pass the default component and delegate
 * to the deprecated ones, which cast the binding the data binding runtime creates.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telretra.app.R;
import com.telretra.app.domain.model.notification.NotificationStoreEntity;

abstract public class NotificationItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView bodyView;
    @NonNull
    public final TextView dateView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView titleView;

    /**
     * Assign through setPosition rather than directly so the change also marks the row for
     * rebinding.
     */
    @Bindable
    public Integer position;
    @Bindable
    public NotificationStoreEntity notification;


    public NotificationItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView bodyView
        , TextView dateView
        , ImageView imageView
        , TextView titleView
        ) {
        // _localFieldCount is the number of observed LiveData slots the subclass uses; the row
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount
            );
        // initialize components
        this.bodyView = bodyView;
        this.dateView = dateView;
        this.imageView = imageView;
        this.titleView = titleView;
    }
    public abstract void setPosition(@Nullable Integer position);
    public abstract void setNotification(@Nullable NotificationStoreEntity notification);

    @Nullable
    public Integer getPosition() {
        return position;
    }
    @Nullable
    public NotificationStoreEntity getNotification() {
        return notification;
    }

    @NonNull
    public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent given, the row is inflated unattached through the overload that passes
        // null and false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    
    @NonNull
    @Deprecated
    public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast relies on the runtime creating a binding of this type for
        // notification_item_row.
        return (NotificationItemBinding)ViewDataBinding
            .inflateInternal(inflater, R.layout.notification_item_row, root, attachToRoot, bindingComponent);
    }
    
    
    @NonNull
    @Deprecated
    public static NotificationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (NotificationItemBinding)ViewDataBinding
            .inflateInternal(inflater, R.layout.notification_item_row, null, false, bindingComponent);
    }
    
    
    public static NotificationItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    
    @Deprecated
    public static NotificationItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds an already inflated view of this layout instead of inflating a new one.
        return (NotificationItemBinding)bind(bindingComponent, view, R.layout.notification_item_row);
    }
}
