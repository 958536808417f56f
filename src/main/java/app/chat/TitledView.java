/*
 * Inflates its layout into itself, then sets the title. Inflation must come before setTitle, which
 * finds the title TextView inside that layout.
 */
package app.chat;

import android.content.Context;
import android.widget.TextView;

import app.resources.ResourceIds;

public final class TitledView extends BaseTitledView {
    public TitledView(Context context, String str) {
        super(context);
        inflateLayout();
        setTitle(str);
    }

    public final void inflateLayout() {
        inflate(getContext(), ResourceIds.Layouts.titledView, this);
    }

    @Override // app.chat.BaseTitledView
    public void setTitle(String str) {
        ((TextView) findViewById(ResourceIds.LayoutIds.title)).setText(str);
    }
}
