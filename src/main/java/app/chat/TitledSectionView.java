/*
 * Custom view that inflates its section layout into itself and then shows the given title.
 * Inflation must come first, because setTitle looks up the title TextView inside that layout.
 */
package app.chat;

import android.content.Context;
import android.widget.TextView;

import app.resources.ResourceIds;

public final class TitledSectionView extends BaseTitledView {
  public TitledSectionView(Context context, String title) {
    super(context);
    this.inflateLayout();
    this.setTitle(title);
  }

  public final void inflateLayout() {
    inflate(this.getContext(),
        ResourceIds.Layouts.titledSectionView,
        this);
  }

  @Override // app.chat.BaseTitledView
  public void setTitle(String title) {
    TextView titleView = this.findViewById(ResourceIds.LayoutIds.title);
    titleView.setText(title);
  }
}
