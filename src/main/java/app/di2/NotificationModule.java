/*
 * Dagger module holding one Android Service. It supplies push bindings and that Service as
 * Context, and its methods carry no scope, so each request runs the method again.
 */
package app.di2;

import android.app.Service;
import android.content.Context;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

import app.norrorex.NorrorexPushHandler;
import app.norrorex.NoOpPushHandler;
import app.norrorex.PushHandler;

import push.PushMessageProcessorImpl;
import push.PushMessageProcessor;

@Module
public class NotificationModule {

  /**
   * Set by the constructor and returned by provideContext.
   */
  public final Service service;

  public NotificationModule(Service service) {
    this.service = service;
  }

  @Provides
  public PushMessageProcessor provideNotifier(PushMessageProcessorImpl router) {
    return router;
  }

  @Named("NorrorexNotificationBuilder")
  @Provides
  public PushHandler provideNorrorexNotificationBuilder(NorrorexPushHandler notificationBuilder) {
    return notificationBuilder;
  }

  @Named("TelretraNotificationBuilder")
  @Provides
  public PushHandler provideNoOpNotificationBuilder(NoOpPushHandler notificationBuilder) {
    return notificationBuilder;
  }

  @Provides
  public Context provideContext() {
    return service;
  }
}
