/*
 * Builds each activity's view model from application-graph provisions and module factory calls,
 * then hands it to injectBase, which fills the BaseActivity members. Every object is created anew
 * on each inject call. The component caches nothing; it only holds the two modules and the
 * application graph given to its Builder. The Builder demands ActivityModule and AppModule and
 * creates a ProviderMethods when none is supplied.
 */
package app.di;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.telretra.app.presentation.base.BaseActivity;
import com.telretra.app.presentation.features.access.AccessActivity;
import com.telretra.app.presentation.features.common.CommonActivity;
import com.telretra.app.presentation.features.splash.SplashActivity;

import app.auth.AuthRepositoryImpl;
import app.di2.ActivityModule;
import app.di2.ContextFactory;
import app.di2.ProviderMethods;
import app.di2.ProvidesAuthRepositoryFactory;
import app.di2.ProvidesCacheFactory;
import app.di2.ProvidesConsultationViewModelFactory;
import app.di2.ProvidesDispatcherFactory;
import app.di2.ProvidesErrorMapperFactory;
import app.di2.ProvidesLoadingDialogViewFactory;
import app.di2.ProvidesLoggerFactory;
import app.di2.ProvidesNavigatorFactory;
import app.di2.ProvidesPostViewModelFactory;
import app.di2.RepositoryModuleFactory;
import app.di2.SenderModuleFactory;
import app.di2.ServiceModuleFactory;
import app.di2.UseCaseModuleFactory;
import app.errors.ErrorMessageMapper;
import app.loading.dialog.LoadingDialog;
import app.navigation.ActivityNavigator;
import app.presentation.base.BaseActivityMembersInjector;
import cache.CacheKey;
import dagger.internal.Preconditions;
import dispatch.DispatchRequest;
import email.WriterSource;
import indicator.LoadingDialogSource;
import java.util.Objects;
import logging.LogConfig;
import tortavia.Source2;

/**
 * The activity component, kept by hand in the style of the other Dagger components. Each inject
 * builds a fresh graph for the activity; only the view model is kept, in the activity's store.
 */
public final class ActivityInjectorComponent implements ActivityInjector {
  /**
   * Supplies, through ContextFactory.context, the activity context used for every helper built
   * here.
   */
  public final ActivityModule activityModule;
  public final ProviderMethods providerMethods;
  /**
   * The application graph; its provision methods are called on each inject and their results are
   * never stored.
   */
  public final AppModule applicationComponent;

  public ActivityInjectorComponent(ActivityModule activityModule, ProviderMethods providerMethods,
      AppModule applicationComponent) {
    this.activityModule = activityModule;
    this.providerMethods = providerMethods;
    this.applicationComponent = applicationComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void injectSplash(SplashActivity activity) {
    // Splash gets a use-cases object assembled here, with the navigator, sender and repository
    // each wrapped by its module factory. Each checkNotNull throws NullPointerException with the
    // given message if the application graph hands back null.
    injectBase(activity, UseCaseModuleFactory.provideUseCases(activityModule,
        Preconditions.checkNotNull(applicationComponent.context(), "Cannot return null from a non-@Nullable component method"),
        ProvidesNavigatorFactory.provideNavigator(activityModule, new ActivityNavigator(ContextFactory.context(activityModule))),
        SenderModuleFactory.provideSender(providerMethods, new WriterSource(Preconditions.checkNotNull(applicationComponent.emailApi(), "Cannot return null from a non-@Nullable component method"))),
        RepositoryModuleFactory.provideRepository(providerMethods, new Source2(Preconditions.checkNotNull(applicationComponent.source2(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.client(), "Cannot return null from a non-@Nullable component method"))),
        Preconditions.checkNotNull(applicationComponent.cache(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(applicationComponent.userSession(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(applicationComponent.tokenRegistrar(), "Cannot return null from a non-@Nullable component method")));
  }

  @Override
  public void injectAccess(AccessActivity activity) {
    // Access gets the consultation view model, built from a CacheKey on the activity context and
    // an AuthRepositoryImpl over remote().
    injectBase(activity, ProvidesConsultationViewModelFactory.provideConsultationViewModel(activityModule,
        Preconditions.checkNotNull(applicationComponent.context(), "Cannot return null from a non-@Nullable component method"),
        ProvidesCacheFactory.provideCache(activityModule, new CacheKey(ContextFactory.context(activityModule))),
        ProvidesAuthRepositoryFactory.provideAuthRepository(providerMethods, new AuthRepositoryImpl(Preconditions.checkNotNull(applicationComponent.remote(), "Cannot return null from a non-@Nullable component method")))));
  }

  @Override
  public void injectCommon(CommonActivity activity) {
    // Common gets the post view model, with a logger built from LogConfig.
    injectBase(activity, ProvidesPostViewModelFactory.providePostViewModel(activityModule,
        Preconditions.checkNotNull(applicationComponent.context(), "Cannot return null from a non-@Nullable component method"),
        ProvidesLoggerFactory.provideLogger(activityModule, new LogConfig(ContextFactory.context(activityModule)))));
  }

  @Override
  public void injectHome(com.telretra.app.presentation.features.home.HomeActivity activity) {
    // One WriterSource is built and given to both the login and logout use cases, so they share an
    // instance, unlike the per-call objects in the other injects.
    WriterSource emailService = new WriterSource(Preconditions.checkNotNull(applicationComponent.emailApi(), "Cannot return null from a non-@Nullable component method"));
    // Here the provisions are passed on without checkNotNull, and the view model comes straight
    // from ActivityModule rather than through a factory class.
    injectBase(activity, activityModule.provideHomeViewModel(applicationComponent.context(),
        new app.time.ClockSource(ContextFactory.context(activityModule)), applicationComponent.logger(), applicationComponent.analytics(),
        new telretra.auth.EmailLoginUseCaseImpl(applicationComponent.cache(), applicationComponent.userSession(),
            new Source2(applicationComponent.source2(), applicationComponent.client()), emailService),
        new telretra.auth.LogoutUseCaseImpl(emailService, applicationComponent.cache(), applicationComponent.tokenRegistrar(), applicationComponent.userSession())));
  }

  @CanIgnoreReturnValue
  public final <V extends app.presentation.base.BaseViewModel> BaseActivity<?, V> injectBase(BaseActivity<?, V> instance, V viewModel) {
    BaseActivityMembersInjector.injectViewModel(instance, viewModel);
    BaseActivityMembersInjector.injectBaseDialog(instance, ProvidesLoadingDialogViewFactory.bindLoadingDialogView(activityModule, new LoadingDialog(ContextFactory.context(activityModule))));
    BaseActivityMembersInjector.injectSpinnerDialog(instance, ServiceModuleFactory.provideService(activityModule, new LoadingDialogSource(ContextFactory.context(activityModule))));
    BaseActivityMembersInjector.injectNotificationRes(instance, ProvidesErrorMapperFactory.provideErrorMapper(activityModule, new ErrorMessageMapper(ContextFactory.context(activityModule))));
    BaseActivityMembersInjector.injectNotificationValue(instance, ProvidesDispatcherFactory.provideDispatcher(activityModule, new DispatchRequest(ContextFactory.context(activityModule))));
    return instance;
  }

  public static final class Builder {
    public ActivityModule activityModule;
    public ProviderMethods providerMethods;
    public AppModule applicationComponent;

    public Builder() {
    }

    public Builder activityModule(ActivityModule activityModule) {
      // A null module fails here at once with NullPointerException, not later in build.
      this.activityModule = Objects.requireNonNull(activityModule);
      return this;
    }

    public Builder providerMethods(ProviderMethods providerMethods) {
      this.providerMethods = Objects.requireNonNull(providerMethods);
      return this;
    }

    public Builder applicationComponent(AppModule applicationComponent) {
      this.applicationComponent = Objects.requireNonNull(applicationComponent);
      return this;
    }

    public ActivityInjector build() {
      // checkBuilderRequirement throws if activityModule or applicationComponent was never set.
      // Only providerMethods is optional, and a default instance is made when it is missing.
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      if (providerMethods == null) {
        this.providerMethods = new ProviderMethods();
      }
      Preconditions.checkBuilderRequirement(applicationComponent, AppModule.class);
      return new ActivityInjectorComponent(activityModule, providerMethods, applicationComponent);
    }
  }
}
