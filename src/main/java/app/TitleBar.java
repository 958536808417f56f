package app;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import app.resources.R;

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

    /**
     * Buttons of the bar that its screen left without a listener: back leaves the screen, add is
     * hidden.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        View back = findViewById(R.id.back_button);
        if (back != null && !back.hasOnClickListeners() && getContext() instanceof Activity) {
            back.setOnClickListener(v -> ((Activity) getContext()).onBackPressed());
        }
        View add = findViewById(R.id.add_button);
        if (add != null && !add.hasOnClickListeners()) add.setVisibility(GONE);
    }
}
