package app.data;

import com.telretra.app.domain.model.notification.NotificationStoreEntity;

import java.util.List;

import io.reactivex.Single;

/**
 * The notifications kept on this device, newest first.
 */
public interface DataRepository {
    Single<List<NotificationStoreEntity>> getNotifications();
}
