/*
 * Carries everything needed to show one push: its texts, picture, sound, channel, icon and color,
 * raw JSON for params and action buttons, and the class name of the activity to open. Instances
 * are assembled only through the Builder, which derives the system id from the id. They travel as
 * a Parcel, so writeToParcel and CREATOR must keep the same field order. Params, buttons and the
 * activity class are parsed from their stored strings on each getter call, so a bad value only
 * shows up as null or a logged error when it is read.
 */
package io.emma.android.model.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.emma.android.model.EMMAPushActionButton;
import io.emma.android.utils.EMMALog;

import java.util.List;
import java.util.Map;

/**
 * A push to show: the payload's values and the push options'. The tag and id that the
 * notification is posted under travel with it, so the same notification can be cancelled.
 */
public class EMMANotification implements Parcelable {
    /**
     * rawParams and rawActionButtons hold JSON text and activityToExecute holds a fully qualified
     * class name; each is turned into an object only when its getter is called.
     */
    private String id, url, message, productId, picture, sound, title, channelId, channelName, rawParams, rawActionButtons, activityToExecute;
    /**
     * systemId is set by the Builder from the id's hashCode; iconResource and notificationColor
     * stay 0 unless their setters are called.
     */
    private int iconResource, notificationColor, systemId;

    /**
     * Private, so instances come only from the Builder or from CREATOR.
     */
    private EMMANotification() {
    }

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getMessage() {
        return message;
    }

    public String getProductId() {
        return productId;
    }

    public String getPicture() {
        return picture;
    }

    public String getSound() {
        return sound;
    }

    public String getTitle() {
        return title;
    }

    public int getIconResource() {
        return iconResource;
    }

    public int getNotificationColor() {
        return notificationColor;
    }

    public String getNotificationChannelId() {
        return channelId;
    }

    public String getNotificationChannelName() {
        return channelName;
    }

    /**
     * The payload's params, a JSON object of strings; null without params.
     */
    public Map<String, String> getParams() {
        // A missing params string gives null rather than an empty map, so callers must check for
        // null.
        if (rawParams == null) return null;
        try {
            // The anonymous TypeToken subclass keeps the generic Map<String, String> type at
            // runtime so Gson builds the right map; malformed JSON throws and ends in the catch
            // below.
            return new Gson().fromJson(rawParams, new TypeToken<Map<String, String>>() {}.getType());
        } catch (Exception e) {
            EMMALog.e(e);
            return null;
        }
    }

    public List<EMMAPushActionButton> getActionButtons() {
        // Parsed again on every call, so repeated lookups repeat the work.
        return EMMAPushActionButton.parse(rawActionButtons);
    }

    public EMMAPushActionButton getActionButtonAtIndex(int index) {
        List<EMMAPushActionButton> buttons = getActionButtons();
        // Negative or out-of-range indexes give null instead of throwing; with two buttons, index
        // 1 gives the second and index 2 gives null.
        return index >= 0 && index < buttons.size() ? buttons.get(index) : null;
    }

    public Class<?> getActivityToExecute() {
        try {
            // Looks the class up by its stored name; a name that no longer resolves, such as a
            // renamed activity, is logged and gives null.
            return activityToExecute == null ? null : Class.forName(activityToExecute);
        } catch (ClassNotFoundException e) {
            EMMALog.e(e);
            return null;
        }
    }

    public String getSystemTag() {
        // The tag is the id with an "EMMA_" prefix; for example id "42" gives "EMMA_42".
        return "EMMA_" + id;
    }

    public int getSystemId() {
        return systemId;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The twelve strings are written in declaration order and createFromParcel reads them back
        // in the same order, so adding or moving a field means changing both places.
        for (String value : new String[]{id, url, message, productId, picture, sound, title, channelId, channelName, rawParams, rawActionButtons, activityToExecute}) {
            dest.writeString(value);
        }
        // The three ints follow the strings, matching the read order in CREATOR.
        dest.writeInt(iconResource);
        dest.writeInt(notificationColor);
        dest.writeInt(systemId);
    }

    public static final Creator<EMMANotification> CREATOR = new Creator<EMMANotification>() {
        @Override
        public EMMANotification createFromParcel(Parcel in) {
            // The private constructor is reachable here because the creator is nested in the
            // class.
            EMMANotification n = new EMMANotification();
            n.id = in.readString();
            n.url = in.readString();
            n.message = in.readString();
            n.productId = in.readString();
            n.picture = in.readString();
            n.sound = in.readString();
            n.title = in.readString();
            n.channelId = in.readString();
            n.channelName = in.readString();
            n.rawParams = in.readString();
            n.rawActionButtons = in.readString();
            n.activityToExecute = in.readString();
            n.iconResource = in.readInt();
            n.notificationColor = in.readInt();
            n.systemId = in.readInt();
            return n;
        }

        @Override
        public EMMANotification[] newArray(int size) {
            return new EMMANotification[size];
        }
    };

    public static class Builder {
        /**
         * The builder fills one instance in place and build returns that same object, so setters
         * called after build still change it and one Builder should not be used for a second
         * notification.
         */
        private final EMMANotification notification = new EMMANotification();

        public Builder(String id, String url, String message, String productId, String picture, String sound) {
            notification.id = id;
            notification.url = url;
            notification.message = message;
            notification.productId = productId;
            notification.picture = picture;
            notification.sound = sound;
            // The system id is the id's hashCode, so two notifications with the same id share both
            // tag and system id; a null id throws NullPointerException here.
            notification.systemId = id.hashCode();
        }

        public Builder setIconResource(int iconResource) {
            notification.iconResource = iconResource;
            return this;
        }

        public Builder setNotificationColor(int color) {
            notification.notificationColor = color;
            return this;
        }

        public Builder setActivityForOpen(Class<?> activity) {
            // Only the class name is stored, which keeps the object parcelable;
            // getActivityToExecute turns it back into a Class, and null clears it.
            notification.activityToExecute = activity == null ? null : activity.getName();
            return this;
        }

        public Builder setNotificationChannelId(String channelId) {
            notification.channelId = channelId;
            return this;
        }

        public Builder setNotificationChannelName(String channelName) {
            notification.channelName = channelName;
            return this;
        }

        public Builder setTitle(String title) {
            notification.title = title;
            return this;
        }

        public Builder setRawParams(String rawParams) {
            notification.rawParams = rawParams;
            return this;
        }

        public Builder setRawActionButtons(String rawActionButtons) {
            notification.rawActionButtons = rawActionButtons;
            return this;
        }

        public EMMANotification build() {
            return notification;
        }
    }
}
