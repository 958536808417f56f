/*
 * Loads the stored notifications for the list: loadNotifications posts the loading state, and the
 * result lands in the notifications LiveData only when the request succeeds.
 */
package notifications;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.telretra.app.domain.model.notification.NotificationStoreEntity;

import java.util.List;

import analytics.AnalyticsTracker;
import app.auth.AuthRepository;
import app.base.ScreenPresenter;
import dependencies.AppDependencies;
import logging.Logger;
import app.data.DataRepository;

/**
 * The notifications screen: loads the stored notifications for the list.
 */
public class Feature extends ScreenPresenter {
    public final MutableLiveData<List<NotificationStoreEntity>> notifications = new MutableLiveData<>();
    public final DataRepository repository2;

    public Feature(AppDependencies appDependencies, Logger logger, AuthRepository authRepository,
                   DataRepository repository2, AnalyticsTracker analyticsTracker) {
        super(appDependencies, logger);
        this.repository2 = repository2;
    }

    public void loadNotifications() {
        postInitialState();
        // On failure only the loading state is cleared, so the list keeps whatever it last held
        // and no error is published.
        subscribeSingle(repository2.getNotifications(), this::onNotificationsLoaded, error -> postEmptyState());
    }

    private void onNotificationsLoaded(List<NotificationStoreEntity> list) {
        postEmptyState();
        // The loading state is cleared before the list is set, so observers see loading end and
        // then the new items.
        notifications.setValue(list);
    }

    public LiveData<List<NotificationStoreEntity>> getNotifications() {
        return notifications;
    }
}
