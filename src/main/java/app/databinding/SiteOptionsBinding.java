/*
 * Binds a title string and a SiteOptionsModel to a layout with a title text, two buttons, an image
 * and a container. The title is formatted into a string resource and shown in titleText. Each
 * button's click goes through _internalCallbackOnClick to the model's first or second handler.
 * Setters OR a bit into dirtyFlags and request a rebind, and executeBindings uses those bits to
 * decide which views to touch.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import adapters.BindingAdapters;
import callback.ClickHandler;
import app.options.SiteOptionsModel;
import com.telretra.app.AppResources;

public class SiteOptionsBinding extends SiteOptionsBindingBase implements ClickHandler.ActionClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final LinearLayout container;

    @Nullable
    public final View.OnClickListener firstClickListener;

    @NonNull
    public final Button firstButton;

    @Nullable
    public final View.OnClickListener secondClickListener;

    @NonNull
    public final Button secondButton;

    // Bits: 1 title, 2 details, 4 full rebind, 8/16 title absent/present
    public long dirtyFlags = -1L;

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // sourceId 1 and 2 are the ids given to firstClickListener and secondClickListener in the
        // constructor. details is copied to a local before the null check, so a click with no
        // model set is ignored.
        switch(sourceId) {
            case 1: {
                SiteOptionsModel details = this.details;
                boolean behaviorMethod = (details != null ? true : false);
                if (behaviorMethod) {
                    details.onFirstButtonClick();
                }
                break;
            }
            case 2: {
                SiteOptionsModel details = this.details;
                boolean behaviorMethod = (details != null ? true : false);
                if (behaviorMethod) {
                    details.onSecondButtonClick();
                }
                break;
            }
        }
    }

    static {
        // The image has an id but no binding expression, so it is mapped by id into slot 4. The
        // other slots are 0 container, 1 titleText, 2 firstButton and 3 secondButton.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(AppResources.IdIds.image, 4);
    }

    public SiteOptionsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        switch (variableId) {
            // Id 4 selects title and 28 selects details; other ids return false.
            case 4: {
                setTitle((String) value);
                return true;
            }
            case 28: {
                setDetails((SiteOptionsModel) value);
                return true;
            }
            default: {
                return false;
            }
        }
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

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The full-rebind bit alone is enough, because every mask that executeBindings tests,
            // 5 and 4, includes it.
            dirtyFlags = 4L;
        }

        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized(this) {
            this.dirtyFlags |= (long) 1L;
        }

        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setDetails(@Nullable SiteOptionsModel Details) {
        this.details = Details;
        synchronized(this){
            this.dirtyFlags |= (long) 2L;
        }

        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        String Title = this.title;
        boolean hasTitle = false;
        // Mask 5 is the title bit or the full-rebind bit, so changing only details (bit 2) neither
        // reformats the title nor rebinds the buttons.
        if ((dirtyFlags & 5L) != 0L) {
            hasTitle = Title != null;
            if ((dirtyFlags & 5L) != 0L) {
                if (hasTitle) dirtyFlags |= 16L;
                else dirtyFlags |= 8L;
            }
        }

        String formatTitle = null;
        if ((dirtyFlags & 5L) != 0L) {
            // A null title becomes an empty string so String.format does not print the word null.
            // For example, a null title formats the titleFormat resource with "".
            String whO = hasTitle ? Title : "";
            formatTitle = String.format(this.titleText.getResources().getString(AppResources.StringIds.titleFormat), whO);
        }

        // The listeners are final, so they are attached only on a full rebind.
        if ((dirtyFlags & 4L) != 0L) {
            BindingAdapters.setClickListener(this.firstButton, this.firstClickListener);
            BindingAdapters.setClickListener(this.secondButton, this.secondClickListener);
        }

        if ((dirtyFlags & 5L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, formatTitle);
        }
    }

    public SiteOptionsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 4 and 1 become the base class's image and titleText, which is why titleText is
        // used below without being assigned here.
        super(bindingComponent, root, 0, (ImageView) bindings[4], (TextView) bindings[1]);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.firstButton = (Button) bindings[2];
        this.firstButton.setTag(null);
        this.secondButton = (Button) bindings[3];
        this.secondButton.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        this.secondClickListener = new ClickHandler(this, 2);
        this.firstClickListener = new ClickHandler(this, 1);
        // Runs after both listeners exist, because the first executeBindings attaches them under
        // the full-rebind bit.
        invalidateAll();
    }
}
