package callback;

import android.view.View;

/**
 * The click listener of a binding's clickable views: hands the click to the binding with the id
 * of the view's listener, as the data binding compiler's generated listener does.
 */
public class ClickHandler implements View.OnClickListener {

    /** The binding that handles its views' clicks. */
    public interface ActionClickHandler {
        void _internalCallbackOnClick(int sourceId, View view);
    }

    public final ActionClickHandler listener;
    public final int sourceId;

    public ClickHandler(ActionClickHandler listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        listener._internalCallbackOnClick(sourceId, view);
    }
}
