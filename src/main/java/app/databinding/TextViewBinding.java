/*
 * Wraps a layout whose root is a single TextView and gives typed access to it. inflate builds the
 * view and hands it to bind, which checks it, casts it and wraps it.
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

public final class TextViewBinding implements ViewBinding {
    @NonNull
    public final TextView textView;

    public TextViewBinding(@NonNull TextView textView) {
        this.textView = textView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.textView;
    }

    @NonNull
    public TextView getTextView() { return this.textView; }

    @NonNull
    public static TextViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and does not attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TextViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The inflater never attaches the view. It is added afterward when attachToRoot is true,
        // which needs a non-null root.
        View view = inflater.inflate(R.layout.textViewLayout, root, false);
        if (attachToRoot) { root.addView(view); }

        return bind(view);
    }

    @NonNull
    public static TextViewBinding bind(@NonNull View rootView) {
        // Null is rejected explicitly. A root that is not a TextView fails the cast below with
        // ClassCastException.
        if (rootView == null) { throw new NullPointerException("rootView"); }

        return new TextViewBinding((TextView) rootView);
    }
}
