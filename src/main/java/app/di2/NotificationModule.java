package app.di2;

import android.app.Service;
import android.content.Context;

import binding.ModuleAnnotation;
import binding.ProvidesAnnotation;

import inject.Named;

import app.norrorex.NorrorexPushHandler;
import app.norrorex.NoOpPushHandler;
import app.norrorex.PushHandler;

import push.PushMessageProcessorImpl;
import push.PushMessageProcessor;

/**
 * Bindings for a Service. The Service passed to the constructor becomes the Context.
 */
@ModuleAnnotation
public class NotificationModule {

  public final Service service;

  public NotificationModule(Service service) {
    this.service = service;
  }

  @ProvidesAnnotation
  public PushMessageProcessor provideNotifier(PushMessageProcessorImpl router) {
    return router;
  }

  @Named("NorrorexNotificationBuilder")
  @ProvidesAnnotation
  public PushHandler provideNorrorexNotificationBuilder(NorrorexPushHandler notificationBuilder) {
    return notificationBuilder;
  }

  @Named("TelretraNotificationBuilder")
  @ProvidesAnnotation
  public PushHandler provideNoOpNotificationBuilder(NoOpPushHandler notificationBuilder) {
    return notificationBuilder;
  }

  @ProvidesAnnotation
  public Context provideContext() {
    return service;
  }
}
