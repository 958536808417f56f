package io.emma.android.model;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.DrawableRes;

import java.io.Serializable;

/**
 * Optional settings of the notification behavior can be set through an EMMAPushOptions object and the {@link EMMAPushOptions.Builder}
 * object.
 * <p>
 * It allows setting the activity that will be opened when a notification is clicked, a custom notification color and the notification channel
 * name and id.
 */
@SuppressWarnings("UnusedDeclaration")
public final class EMMAPushOptions implements Serializable {

    /**
     * All fields are final and copied once from the builder, so changing the builder after build
     * does not affect built options.
     */
    private final Class activityToOpen;
    private final String notificationChannelId, notificationChannelName;
    @DrawableRes
    private final int notificationIcon;
    @ColorInt
    private final int notificationColor;

    /**
     * Public, so options can also be made by passing a builder directly instead of calling build;
     * both give the same result.
     */
    public EMMAPushOptions(final Builder builder) {
        activityToOpen = builder.activityToOpen;
        notificationIcon = builder.notificationIcon;
        notificationColor = builder.notificationColor;
        notificationChannelName = builder.notificationChannelName;
        notificationChannelId = builder.notificationChannelId;
    }

    /**
     * The activity that will be opened when the user taps on a push notification.
     */
    public Class getActivityToOpen() {
        return activityToOpen;
    }

    /**
     * The notification channel id assigned to the notifications.
     */
    public String getNotificationChannelId() {
        return notificationChannelId;
    }

    /**
     * The notification channel name assigned to the notifications.
     */
    public String getNotificationChannelName() {
        return notificationChannelName;
    }

    /**
     * The color for the notification.
     */
    public int getNotificationColor() {
        return notificationColor;
    }

    /**
     * Resource reference to the icon used for the notification.
     */
    @SuppressWarnings("WeakerAccess")
    public int getNotificationIcon() {
        return notificationIcon;
    }

    public static class Builder {

        private Class activityToOpen;
        /**
         * Channel id and name stay null unless their setters run.
         */
        private String notificationChannelId, notificationChannelName;
        @DrawableRes
        private int notificationIcon;
        @ColorInt
        private int notificationColor = -1;

        /**
         * Both activityToOpen and notificationIcon are required.
         *
         * @param activityToOpen     Activity to start when the notification is tapped.
         * @param notificationIconId The resource reference to the small icon used for the notification's view
         */
        public Builder(@NonNull final Class activityToOpen, @DrawableRes int notificationIconId) {
            // These two values have no setters; this constructor is the only place to set them.
            // Nothing checks them for null or zero.
            this.activityToOpen = activityToOpen;
            this.notificationIcon = notificationIconId;
        }

        public EMMAPushOptions build() {
            return new EMMAPushOptions(this);
        }

        /**
         * The notification channel id assigned to the notifications.
         *
         * @param channelId The notification channel id
         */
        public Builder setNotificationChannelId(String channelId) {
            this.notificationChannelId = channelId;
            return this;
        }

        /**
         * The notification channel name assigned to the notifications.
         *
         * @param name The name of the channel
         */
        public Builder setNotificationChannelName(String name) {
            this.notificationChannelName = name;
            return this;
        }

        /**
         * Sets the color of the notification.
         *
         * @param colorId The notification color
         */
        public Builder setNotificationColor(@SuppressWarnings("SameParameterValue") @ColorInt int colorId) {
            // Each setter returns the same builder, so calls can be chained before build.
            this.notificationColor = colorId;
            return this;
        }
    }
}
