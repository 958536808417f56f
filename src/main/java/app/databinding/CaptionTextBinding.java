/*
 * Wraps a layout whose root view is a single TextView and gives typed access to it. Each inflate
 * overload inflates the layout and hands the root to bind, which checks the root, casts it and
 * builds the wrapper.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telretra.app.R;

public final class CaptionTextBinding implements ViewBinding {
    @NonNull
    public final TextView textView;

    public CaptionTextBinding(@NonNull TextView textView) {
        this.textView = textView;
    }

    @NonNull
    public TextView getTextView() {
        return this.textView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.textView;
    }

    @NonNull
    public static CaptionTextBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and does not attach, so the returned view stands alone until the caller
        // adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CaptionTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater itself never attaches the view. When attachToParent is true the view is
        // added right after, so parent must then be non-null or addView throws.
        View root = inflater.inflate(R.layout.captionTextLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CaptionTextBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root that is not a TextView fails this cast with ClassCastException.
        return new CaptionTextBinding((TextView)rootView);
    }
}
