/*
 * Holds one home tab's settings in final fields, which a constructor sets once and getters read
 * back; nothing here changes them afterwards.
 */
package sections;

import androidx.fragment.app.Fragment;

import java.util.Collections;
import java.util.Map;

/**
 * One home tab: its kind, title, icon, the fragment it shows and the extras push handling reads.
 */
public class HomeSection {

    private final SectionType type;
    private final String title;
    private final int icon;
    private final Fragment fragment;
    private final boolean showNav;
    /**
     * A raw Map, so keys and values are unchecked and whoever reads them casts what they take out.
     */
    private final Map extras;

    /**
     * Without extras the section gets Collections.emptyMap(), so getExtras is not null here, but
     * that map is immutable and a put on it throws UnsupportedOperationException.
     */
    public HomeSection(SectionType type, String title, int icon, Fragment fragment, boolean showNav) {
        this(type, title, icon, fragment, showNav, Collections.emptyMap());
    }

    public HomeSection(SectionType type, String title, int icon, Fragment fragment, boolean showNav, Map extras) {
        this.type = type;
        this.title = title;
        this.icon = icon;
        this.fragment = fragment;
        this.showNav = showNav;
        this.extras = extras;
    }

    public SectionType getType() { return type; }
    public String getTitle() { return title; }
    public int getIcon() { return icon; }
    public Fragment getFragment() { return fragment; }
    public boolean isShowNav() { return showNav; }
    public Map getExtras() { return extras; }
}
