/*
 * A TitleBar base that re-declares setTitle(String) as abstract, so each subclass still supplies
 * its own.
 */
package app.chat;

import android.content.Context;

import app.TitleBar;

public abstract class BaseTitledView extends TitleBar {
    public BaseTitledView(Context context) {
        super(context);
    }

    @Override
    public abstract void setTitle(String title);
}
