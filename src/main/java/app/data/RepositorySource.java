/*
 * Keeps notifications as one JSON array string under a SharedPreferences key. getNotifications
 * parses that string when subscribed, turns each object into a map through toMap, wraps the map in
 * NotificationStoreData, and copies id, title, body and date into entities sorted newest first.
 * addNotification appends one object and writes the whole array back.
 */
package app.data;

import android.content.SharedPreferences;

import com.telretra.app.data.network.model.notification.NotificationStoreData;
import com.telretra.app.domain.model.notification.NotificationStoreEntity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import io.reactivex.Single;

/**
 * Reads and adds to the stored notifications: a JSON array under KEY_NOTIFICATIONS, one object per
 * notification with the keys of NotificationStoreData.
 */
public class RepositorySource implements DataRepository {
    public static final String KEY_NOTIFICATIONS = "notifications";

    public final SharedPreferences dataSource;

    public RepositorySource(SharedPreferences dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public Single<List<NotificationStoreEntity>> getNotifications() {
        // The work runs on subscription, and a JSONException from bad stored text becomes the
        // Single's error.
        return Single.fromCallable(() -> {
            JSONArray stored = new JSONArray(dataSource.getString(KEY_NOTIFICATIONS, "[]"));
            List<NotificationStoreEntity> notifications = new ArrayList<>();
            for (int i = 0; i < stored.length(); i++) {
                NotificationStoreData data = new NotificationStoreData(toMap(stored.getJSONObject(i)));
                notifications.add(new NotificationStoreEntity(data.getID(), data.getTitle(), data.getBody(), data.getDate()));
            }
            // Sorts by date, descending, with a null date counted as 0, so dates 9, null and 5
            // come out as 9, 5, null.
            notifications.sort((a, b) -> Long.compare(b.getDate() == null ? 0 : b.getDate(), a.getDate() == null ? 0 : a.getDate()));
            return notifications;
        });
    }

    /** Adds a notification to the store, with the keys that getNotifications reads. */
    public void addNotification(NotificationStoreData notification) throws Exception {
        // Locking on the class makes the read, append and write one step for every instance in the
        // process, so two concurrent adds cannot drop each other's entry.
        synchronized (RepositorySource.class) {
            JSONArray stored = new JSONArray(dataSource.getString(KEY_NOTIFICATIONS, "[]"));
            stored.put(new JSONObject(notification.getAttrs()));
            dataSource.edit().putString(KEY_NOTIFICATIONS, stored.toString()).commit();
        }
    }

    private static Map<String, Object> toMap(JSONObject json) throws Exception {
        Map<String, Object> attrs = new HashMap<>();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            // Null-valued keys are skipped and so are absent from the map.
            if (json.isNull(key)) continue;
            // getLong also coerces a numeric string, so a date stored as "17" still comes back as
            // a Long.
            attrs.put(key, NotificationStoreData.KEY_NOTIFICATIONS_DATE.equals(key) ? json.getLong(key) : json.get(key));
        }
        return attrs;
    }
}
