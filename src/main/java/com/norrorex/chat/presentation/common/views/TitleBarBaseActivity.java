/*
 * Base activity that puts each screen's layout inside a shared frame with a title bar slot above a
 * content slot. onCreate installs that frame through the superclass setContentView. The overridden
 * setContentView then adds the stored title bar view, if one was set, and inflates the requested
 * layout into the content slot. The title and subtitle setters forward to the bar and do nothing
 * while no bar is set. setTitleBar must run before setContentView for the bar to be added.
 */
package com.norrorex.chat.presentation.common.views;

import app.TitleBar;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import app.resources.ResourceIds;

public class TitleBarBaseActivity extends BaseActivity {
    private TitleBar mTitleBar;

    public void setSubtitle(int subtitleId) {
        if (mTitleBar != null)
            mTitleBar.setSubtitle(subtitleId);
    }

    @Override
    public void setTitle(int titleId) {
        if (mTitleBar != null)
            mTitleBar.setTitle(titleId);
    }

    public void setTitleBar(TitleBar titleBarView) {
        mTitleBar = titleBarView;
    }

    public void setSubtitle(String subtitleText) {
        if (mTitleBar != null)
            mTitleBar.setSubtitle(subtitleText);
    }

    public void setTitle(String titleText) {
        if (mTitleBar != null)
            mTitleBar.setTitle(titleText);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Calling super bypasses the override below, which would otherwise look for containers
        // that only exist once this frame layout is installed.
        super.setContentView(ResourceIds.Layout.activity_title_bar);
    }

    @Override
    public void setContentView(int layoutResourceID) {
        LayoutInflater vi = (LayoutInflater) this.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);

        // Both containers only exist after onCreate has installed the frame, so a subclass must
        // call setContentView after super.onCreate.
        FrameLayout titleBarContainer = findViewById(ResourceIds.Id.title_bar_container);
        if (titleBarContainer != null && mTitleBar != null) {
            titleBarContainer.addView(mTitleBar);
        }

        // The given layout goes into the content area below the title bar
        FrameLayout content = findViewById(ResourceIds.Id.content_container);
        // With a null parent, the inflated root's layout_ attributes are ignored, and addView
        // gives it default FrameLayout parameters.
        View v = vi.inflate(layoutResourceID, null, false);

        if (content != null) {
            content.addView(v);
        }
    }
}
