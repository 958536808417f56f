package io.emma.android.model;

import androidx.annotation.IdRes;

import java.util.ArrayList;
import java.util.List;

/**
 * Optional display parameters for a banner.
 */
public class EMMABannerParams {

    @IdRes
    private final int parentViewId;
    @SuppressWarnings("SpellCheckingInspection")
    private final int indexIntoParent, offsetTop, offsetBottom;
    private final List<Class<?>> limitedTo;

    /**
     * EMMABannerParams can only be created through the Builder static class
     */
    private EMMABannerParams(final Builder builder) {
        this.parentViewId = builder.parentViewId;
        this.indexIntoParent = builder.indexIntoParent;
        this.offsetTop = builder.offsetTop;
        this.offsetBottom = builder.offsetBottom;
        // The list is shared, not copied: later changes to the builder's list or to the one passed
        // to setLimitedTo show up here.
        this.limitedTo = builder.limitedTo;
    }

    public int getIndexIntoParent() {
        return indexIntoParent;
    }

    /**
     * The classes the banner is limited to.
     *
     * @return The list of classes.
     */
    public List<Class<?>> getLimitedTo() {
        return limitedTo;
    }

    public int getOffsetBottom() {
        return offsetBottom;
    }

    public int getOffsetTop() {
        return offsetTop;
    }

    public int getParentViewId() {
        return parentViewId;
    }


    /**
     * The builder which constructs the EMMABannerParams object.
     */
    public static class Builder {
        @IdRes
        private int parentViewId = -1;
        /**
         * Defaults when a setter is never called: index 0, both offsets -1, and parent view id -1.
         */
        private int indexIntoParent = 0, offsetTop = -1, offsetBottom = -1;
        private List<Class<?>> limitedTo = new ArrayList<>();

        public EMMABannerParams build() {
            return new EMMABannerParams(this);
        }

        public Builder setIndexIntoParent(final int indexIntoParent) {
            this.indexIntoParent = indexIntoParent;
            return this;
        }

        /**
         * Limits the banner to the given classes.
         *
         * @param limitedTo A list containing the classes the banner is limited to.
         */
        @SuppressWarnings("unused")
        public Builder setLimitedTo(@SuppressWarnings("SameParameterValue") final List<Class<?>> limitedTo) {
            // Null is stored as given, in which case getLimitedTo returns null instead of the
            // empty default list.
            this.limitedTo = limitedTo;
            return this;
        }

        @SuppressWarnings("unused")
        public Builder setOffsetBottom(final int offsetBottom) {
            this.offsetBottom = offsetBottom;
            return this;
        }

        public Builder setOffsetTop(final int offsetTop) {
            this.offsetTop = offsetTop;
            return this;
        }

        public Builder setParentViewId(final int parentId) {
            this.parentViewId = parentId;
            return this;
        }
    }

}
