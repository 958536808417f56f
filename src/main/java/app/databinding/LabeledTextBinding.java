/*
 * Binds a title and a description string into two labels of a details layout, showing each label
 * only when its string qualifies. Each setter stores the string, sets a dirty bit under the
 * instance lock, notifies observers and requests a rebind. executeBindings reads and clears the
 * bits at once and rewrites only the labels whose bits, or the catch-all bit 4, are set. The
 * superclass supplies the views and the title and description fields; this class fills them from
 * the mapped bindings array.
 */
package app.databinding;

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

import adapters.BindingAdapters;
import com.telretra.app.R;

public class LabeledTextBinding extends DetailsBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIdMap;
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set. The constructor's invalidateAll narrows it to 4.
     */
    public long dirtyFlags = -1L;

    public LabeledTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps five views: the root at 0, two tagged views at 1 and 2, the icon at 3 and labelTwo
        // at 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIdMap));
    }

    public LabeledTextBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[3], (TextView) bindings[2],
                (TextView) bindings[4], (TextView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        // Clears the mapping tags on the two labels that executeBindings writes to.
        this.labelOne.setTag((Object) null);
        this.labelThree.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized (this) {
            // Bit 2 flags the title. Property id 26 is reported to observers.
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void setDescription(@Nullable String description) {
        this.description = description;
        synchronized (this) {
            // Bit 1 flags the description. Property id 27 is reported to observers.
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String description = this.description;
        String title = this.title;
        // Bit 1: description, bit 2: title, bit 4: everything
        long descriptionDirty = dirtyFlags & 5L;
        boolean descriptionVisible = false;
        boolean descriptionNotNull;
        if (descriptionDirty != 0L) {
            descriptionNotNull = description != null;
            if (descriptionDirty != 0L) {
                if (descriptionNotNull) {
                    // These extra bits go only into the local copy and never reach the field. 0x40
                    // marks a non-null description for the emptiness check below; 8 and 0x20 mark
                    // a null one.
                    dirtyFlags = dirtyFlags | 0x10L | 0x40L;
                } else {
                    dirtyFlags = dirtyFlags | 8L | 0x20L;
                }
            }
        } else {
            descriptionNotNull = false;
        }
        long titleDirty = 6L & dirtyFlags;
        // A non-null title shows the label even when it is empty. A null title hides it.
        boolean titleVisible = titleDirty != 0L && title != null;
        long descriptionTextDirty = 5L & dirtyFlags;
        // A null description becomes an empty string for the text. When the description bits are
        // clear, the block below is skipped and the label keeps its old text.
        String descriptionText = descriptionTextDirty != 0L ? descriptionNotNull ? description : "" : null;
        // Example: description "" gives text "" and a hidden label. null also gives "" and hidden.
        // "abc" gives visible text "abc".
        boolean descriptionNotEmpty = (dirtyFlags & 0x40L) != 0L
                ? !(description != null ? description.isEmpty() : false) : false;
        if (descriptionTextDirty != 0L && descriptionNotNull) {
            descriptionVisible = descriptionNotEmpty;
        }
        if (descriptionTextDirty != 0L) {
            TextViewBindingAdapter.setText(this.labelOne, descriptionText);
            BindingAdapters.setVisible(this.labelOne, descriptionVisible);
        }
        if (titleDirty != 0L) {
            // Takes the title as is, including null.
            TextViewBindingAdapter.setText(this.labelThree, title);
            BindingAdapters.setVisible(this.labelThree, titleVisible);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 27 sets the description and 26 sets the title. Any other id returns false.
        if (27 == variableId) {
            setDescription((String) variable);
        } else {
            if (26 != variableId) return false;
            setTitle((String) variable);
        }
        return variableSet;
    }

    static {
        viewIdMap = new SparseIntArray();
        // The icon and labelTwo are found by id and placed in slots 3 and 4, which the constructor
        // passes on to the superclass.
        viewIdMap.put(R.id.icon, 3);
        LabeledTextBinding.viewIdMap.put(R.id.labelTwo, 4);
    }
}
