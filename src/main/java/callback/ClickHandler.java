package callback;

import android.view.View;

/**
 * The click listener that a binding hands its views: each click goes back to the binding with the
 * id of the view it was made for.
 */
public class ClickHandler implements View.OnClickListener {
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

    public interface ActionClickHandler {
        void _internalCallbackOnClick(int sourceId, View view);
    }
}
