/*
 * Dagger component for the Firebase messaging service, on AppModule with NotificationModule and
 * ProviderMethods; DaggerMessagingInjector fills five service fields.
 */
package app.di;

import com.telretra.app.app.service.TelretraAppFirebaseMessaging;

import app.di2.NotificationModule;
import app.di2.ProviderMethods;
import dagger.Component;

@Component(
        dependencies = AppModule.class,
        modules = {
                NotificationModule.class,
                ProviderMethods.class
        }
)
public interface MessagingInjector {
    void injectMessaging(TelretraAppFirebaseMessaging firebaseMessaging);
}
