package repository;

import com.telretra.app.domain.model.notification.NotificationStoreEntity;

import java.util.List;

import io.reactivex.Single;

/**
 * The notifications kept on this device, newest first.
 */
public interface Repository2 {
    Single<List<NotificationStoreEntity>> getNotifications();
}
