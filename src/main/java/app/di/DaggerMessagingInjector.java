/*
 * Dagger component implementation that wires the Firebase messaging service. injectMessaging is
 * its single entry point and sets five fields on the service. It builds a PushMessageProcessor
 * from a PushMessageProcessorImpl that holds a NoOp-based and a Norrorex-based PushHandler, plus
 * an EmailService over a WriterSource. The three constructor inputs are its only state and nothing
 * built is kept, so every create call rebuilds its chain. AppModule values are null-checked when a
 * chain reads them, not when the component is built.
 */
package app.di;

import app.di2.BuilderModuleFactory;
import app.di2.NotificationModule;
import app.di2.NotifierModuleFactory;
import app.di2.ProviderMethods;
import app.di2.PushHandlerFactory;
import app.di2.SenderModuleFactory;
import app.di2.ServiceContextFactory;
import app.norrorex.NorrorexPushHandler;
import app.norrorex.NoOpPushHandler;
import app.norrorex.PushHandler;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.telretra.app.app.service.TelretraAppFirebaseMessaging;
import dagger.internal.Preconditions;
import mapper.EmmaPushNotificationMapper;
import api.EmailService;
import email.WriterSource;
import push.PushMessageProcessor;
import push.PushMessageProcessorImpl;
import java.util.Objects;

public final class DaggerMessagingInjector implements MessagingInjector {
  /**
   * Supplies the service context for each handler and processor built here, and is passed to every
   * notifier, handler and builder factory.
   */
  public final NotificationModule pushService;

  /**
   * Supplies tokenRegistrar, userSession, executor and emailApi. Each getter is called on demand,
   * and a null result throws NullPointerException with the message shown.
   */
  public final AppModule appDependencies;

  /**
   * Read only by createTokenStore. Builder puts a new ProviderMethods here when none was set.
   */
  public final ProviderMethods appModule;

  /**
   * Stores its arguments without checks; Builder.build is what enforces that pushService and
   * appDependencies are present.
   */
  public DaggerMessagingInjector(NotificationModule pushService, ProviderMethods appModule,
      AppModule appDependencies) {

    this.pushService = pushService;
    this.appDependencies = appDependencies;
    this.appModule = appModule;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void injectMessaging(TelretraAppFirebaseMessaging firebaseMessaging) {
    // The instance returned by injectMessagingService is dropped, because the interface method
    // returns void.
    injectMessagingService(firebaseMessaging);
  }

  public final PushMessageProcessor createMessagingHelper() {
    return NotifierModuleFactory.provideNotifierImpl(pushService, createPushClient());
  }

  public final EmailService createTokenStore() {
    return SenderModuleFactory.provideSender(appModule, createPushRepository());
  }

  @CanIgnoreReturnValue
  public final TelretraAppFirebaseMessaging injectMessagingService(TelretraAppFirebaseMessaging instance) {
    // Fields are set in this order. If a later AppModule getter returns null, the
    // NullPointerException leaves the fields above it already assigned on the instance.
    instance.pushHandler = createMessagingHelper();

    instance.tokenRegistrar = Preconditions.checkNotNull(appDependencies.tokenRegistrar(), "Cannot return null from a non-@Nullable component method");

    instance.emailService = createTokenStore();

    instance.userSession = Preconditions.checkNotNull(appDependencies.userSession(), "Cannot return null from a non-@Nullable component method");

    instance.executor = Preconditions.checkNotNull(appDependencies.executor(), "Cannot return null from a non-@Nullable component method");

    return instance;
  }

  public final NorrorexPushHandler createNotificationBuilder() {
    // userSession is fetched and checked on every call, so a null value fails during injection
    // rather than when the component is built.
    return new NorrorexPushHandler(ServiceContextFactory.provideServiceContext(pushService), Preconditions.checkNotNull(appDependencies.userSession(), "Cannot return null from a non-@Nullable component method"));
  }

  public final PushHandler createChannelHelper() {
    return PushHandlerFactory.providePushHandler(pushService, createPushDispatcher());
  }

  public final PushHandler createPayloadParser() {
    return BuilderModuleFactory.provideBuilder(pushService, createNotificationBuilder());
  }

  /**
   * The NoOp-based handler is passed first and the Norrorex-based one second, matching the
   * presentation injector.
   */
  public final PushMessageProcessorImpl createPushClient() {
    return new PushMessageProcessorImpl(ServiceContextFactory.provideServiceContext(pushService), createChannelHelper(), createPayloadParser());
  }

  public final NoOpPushHandler createPushDispatcher() {
    return new NoOpPushHandler(ServiceContextFactory.provideServiceContext(pushService), new EmmaPushNotificationMapper());
  }

  public final WriterSource createPushRepository() {
    // emailApi is read only on this path, which injection reaches through createTokenStore.
    return new WriterSource(Preconditions.checkNotNull(appDependencies.emailApi(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Collects the three inputs. Each setter rejects null at once with NullPointerException, so a
   * null field at build time means its setter was never called.
   */
  public static final class Builder {
    public NotificationModule pushService;

    public ProviderMethods appModule;

    public AppModule appDependencies;

    public Builder() {
    }

    public Builder pushService(NotificationModule pushService) {
      this.pushService = Objects.requireNonNull(pushService);
      return this;
    }

    public Builder appModule(ProviderMethods appModule) {
      this.appModule = Objects.requireNonNull(appModule);
      return this;
    }

    public Builder appDependencies(AppModule appDependencies) {
      this.appDependencies = Objects.requireNonNull(appDependencies);
      return this;
    }

    public MessagingInjector build() {
      if (pushService == null) {
        // pushService has no default; checkBuilderRequirement throws IllegalStateException here
        // because the value is null.
        Preconditions.checkBuilderRequirement(pushService, NotificationModule.class);
      }
      if (appModule == null) {
        // Optional input: a fresh ProviderMethods is used when none was given.
        this.appModule = new ProviderMethods();
      }
      // Required input: throws IllegalStateException if appDependencies was never set.
      Preconditions.checkBuilderRequirement(appDependencies, AppModule.class);
      return new DaggerMessagingInjector(pushService, appModule, appDependencies);
    }
  }
}
