package app;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * A screen's title bar; subclasses inflate their own bar and show the title in it.
 */
public abstract class TitleBar extends FrameLayout {
    public TitleBar(Context context) {
        super(context);
    }

    public abstract void setTitle(String title);

    public void setTitle(int titleId) {
        setTitle(getContext().getString(titleId));
    }

    /**
     * The bars here have one line, so the subtitle takes the title's place.
     */
    public void setSubtitle(String subtitle) {
        setTitle(subtitle);
    }

    public void setSubtitle(int subtitleId) {
        setTitle(subtitleId);
    }
}
