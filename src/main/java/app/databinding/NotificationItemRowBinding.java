/*
 * Fills a notification row from a NotificationStoreEntity and a list position: title, body and a
 * formatted date go to three text views, and the position picks an even or odd background color.
 * setPosition sets bit 0x1, setNotification bit 0x2 and invalidateAll 0x4; executeBindings
 * snapshots the bits and rewrites the text when 0x2 or 0x4 is set and the background when 0x1 or
 * 0x4 is set. Nothing is observed, so onFieldChange returns false.
 */
package app.databinding;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import binding.DateFormatter;
import com.telretra.app.R;
import com.telretra.app.domain.model.notification.NotificationStoreEntity;

public class NotificationItemRowBinding extends NotificationItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Index 4 is the image view, found by its id; the other views come from binding tags at
        // indices 0 to 3.
        sViewsWithIds.put(R.id.notification_image, 4);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public NotificationItemRowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root
            ) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public NotificationItemRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no LiveData slots; bodyView is bindings[3], dateView bindings[2], imageView
        // bindings[4] and titleView bindings[1].
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (ImageView) bindings[4]
            , (TextView) bindings[1]
            );
        // initialize fields
        this.bodyView.setTag(null);
        this.dateView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 6 selects the position and 10 the notification; other ids return false and leave state
        // unchanged.
        if (6 == variableId) {
            setPosition((Integer) variable);
        }
        else if (10 == variableId) {
            setNotification((NotificationStoreEntity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 alone refreshes everything, since both masks used in executeBindings, 0x5 and
            // 0x6, contain it.
            dirtyFlags = 0x4L;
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

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setPosition(@Nullable Integer position) {
        this.position = position;
        synchronized(this) {
            // Bit 0x1 limits the next pass to recomputing the background color.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setNotification(@Nullable NotificationStoreEntity notification) {
        this.notification = notification;
        synchronized(this) {
            // Bit 0x2 limits the next pass to rewriting the three texts.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps a change made during this pass for the next
        // one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // position
        Integer position = this.position;
        // notification
        NotificationStoreEntity notification = this.notification;
        // Non-zero for a position change or a full invalidate.
        long positionDirty = dirtyFlags & 0x5L;
        int backgroundColor = 0;
        if (positionDirty != 0) {
                // even rows and odd rows get different background colors
                boolean positionIntOption3 = androidx.databinding.ViewDataBinding.safeUnbox(position) % 2 == 0;

                if (positionDirty != 0) {
                    if (positionIntOption3) {
                        dirtyFlags |= 0x10L;
                    }
                    else {
                        dirtyFlags |= 0x8L;
                    }
                }

                // A null position unboxes to 0 and counts as even; position 3 gives 3 % 2 = 1 and
                // the odd color, and -3 gives -1, also odd. The color is resolved through the root
                // view.
                backgroundColor = androidx.databinding.ViewDataBinding.getColorFromResource(rootLayout, positionIntOption3 ? R.color.row_even_background : R.color.row_odd_background);
        }
        // Non-zero for a notification change or a full invalidate.
        long notificationDirty = dirtyFlags & 0x6L;
        Long notificationDate = null;
        String notificationBody = null;
        String notificationTitle;
        String formattedDate;
        if (notificationDirty != 0) {
                // With no notification, title and body stay null and the date stays null, which
                // safeUnbox turns into 0 before formatting, so dateView still receives
                // DateFormatter's result for 0.
                if (notification != null) {
                    // read notification.Title
                    notificationTitle = notification.getTitle();
                    // read notification.Body
                    notificationBody = notification.getBody();
                    // read notification.Date
                    notificationDate = notification.getDate();
                }
                else {
                    notificationTitle = null;
                    notificationBody = null;
                }

                formattedDate = DateFormatter.format(androidx.databinding.ViewDataBinding.safeUnbox(notificationDate));
        }
        else {
                formattedDate = null;
                notificationTitle = null;
        }

        // All three texts are rewritten together, so a null notification empties title and body.
        if (notificationDirty != 0) {
            TextViewBindingAdapter.setText(this.bodyView, notificationBody);
            TextViewBindingAdapter.setText(this.dateView, formattedDate);
            TextViewBindingAdapter.setText(this.titleView, notificationTitle);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // A new ColorDrawable is built each time the position or a full invalidate is
            // processed.
            this.rootLayout.setBackground(new ColorDrawable(backgroundColor));
        }
    }
}
