/*
 * Custom view that reads its text, icon and maximum line count from styled XML attributes once, in
 * the constructor, into final fields that nothing in the class changes later.
 */
package widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.TintTypedArray;

import res.R;

public class TextIconView extends View {

    public final CharSequence text;
    public final Drawable icon;
    public final int maxLines;

    public TextIconView(Context context) {
        this(context, null);
    }

    public TextIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TintTypedArray a = TintTypedArray.obtainStyledAttributes(context, attrs, R.styleable.TextIconView);
        text = a.getText(R.styleable.TextIconView_text);
        icon = a.getDrawable(R.styleable.TextIconView_icon);
        // maxLines is 0 when the attribute is not set. The typed array is recycled right after the
        // three reads and must not be used after recycle.
        maxLines = a.getInt(R.styleable.TextIconView_maxLines, 0);
        a.recycle();
    }
}
