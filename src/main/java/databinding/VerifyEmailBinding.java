/*
 * ViewDataBinding for a layout with two views that have ids and one bound value, the e-mail
 * string. Setting the value marks a dirty bit and requests a rebind; executeBindings then clears
 * the bits and writes the text. After construction, dirtyFlags is read and written only under the
 * binding's own lock.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telretra.app.AppResources;

/**
 * Binding of the verify-email screen: the back button, and the address the e-mail went to.
 * Views: root (slot 0), back button (1), address text (2).
 */
public class VerifyEmailBinding extends ViewDataBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 is left for the
     * root.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(AppResources.IdIds.verify_back_button, 1);
        viewsWithIds.put(AppResources.IdIds.verify_email_text, 2);
    }

    public final View backButton;
    public final TextView emailView;
    public String email;
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to bit 1, the
     * only bit used.
     */
    public long dirtyFlags = -1L;

    public VerifyEmailBinding(DataBindingComponent component, View root) {
        // Three slots: the root plus the two mapped views, which the private constructor then
        // casts to their types.
        this(component, root, mapBindings(component, root, 3, null, viewsWithIds));
    }

    private VerifyEmailBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Declares zero observable fields, which is why onFieldChange never reports a change.
        super(component, root, 0);
        this.backButton = (View) bindings[1];
        this.emailView = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void setEmail(String email) {
        this.email = email;
        synchronized (this) {
            // The lock guards only the flag; the string itself is assigned before it.
            dirtyFlags |= 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        // The view model (variable 28) drives nothing in this layout.
        return variableId == 28;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // The text is written from the field on every pass, whichever bit was dirty; a null email
        // shows as empty text.
        emailView.setText(email);
    }
}
