/*
 * Supplies activity-level objects to Dagger: the held activity as the Context, four screen models
 * fetched through ViewModelProvider against that activity, and supertype bindings that each return
 * their argument unchanged. Each @Provides model method wraps a constructor call in a
 * ViewModelCreator lambda, gives it with the model class to a ViewModelFactory, and asks
 * ViewModelProvider for that class. Repeated requests within one activity's ViewModelStore
 * therefore get the stored instance instead of a new one. The static create and new methods build
 * the same objects directly, with no store involved. The module must be built with its activity
 * before any provider method runs, since getContext and every stored-model path read that field.
 */
package app.di2;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.telretra.app.presentation.base.BaseActivity;

import analytics.AnalyticsTracker;
import app.appinfo.AppInfo;
import app.auth.AuthRepository;
import cache.Cache2;
import cache.CacheKey;
import chat.norrorex.ChatService;
import app.time.Clock;
import app.time.ClockSource;
import consultation.ConsultationViewModel;
import creator.ViewModelCreator;
import dependencies.AppDependencies;
import dispatch.DispatchRequest;
import dispatch.Dispatcher;
import tortavia.TortaViaRepository;
import api.EmailService;
import app.errors.ErrorMapper;
import app.errors.ErrorMessageMapper;
import app.home.HomeViewModel;
import indicator.LoadingDialogSource;
import indicator.LoadingIndicator;
import app.loading.dialog.LoadingDialog;
import app.loading.dialog.LoadingDialogView;
import logging.LogConfig;
import logging.Logger;
import app.login.presenter.LoginPresenter;
import app.navigation.ActivityNavigator;
import app.navigation.Navigator;
import app.permission.PermissionRequester;
import post.PostViewModel;
import app.prefs.PreferencesStore;
import telretra.auth.EmailLoginUseCase;
import telretra.auth.LogoutUseCase;
import viewmodel.ViewModelFactory;

@dagger.Module
public class ActivityModule
{
  /**
   * Serves both as the Context binding and as the ViewModelStoreOwner for every ViewModelProvider
   * built here; it is public and not final, so reassigning it changes which store later calls use.
   */
  public BaseActivity<?, ?> activity;

  /**
   * A null activity is stored as is; the Context binding would then fail in ContextFactory's null
   * check the first time it is requested.
   */
  public ActivityModule( BaseActivity<?, ?> baseActivity)
  {
    activity = baseActivity;
  }

  /**
   * Forwards to newHomeViewModel with the same arguments in the same order, so it returns a fresh
   * HomeViewModel that no ViewModelStore retains.
   */
  public static HomeViewModel createHomeViewModel(AppDependencies deps,
      Clock clock,
      AppInfo appInfo,
      PermissionRequester permissionManagerCompat,
      EmailLoginUseCase emailLoginUseCase,
      LogoutUseCase logoutUseCase)
  {
    return newHomeViewModel(deps, clock, appInfo, permissionManagerCompat, emailLoginUseCase, logoutUseCase);
  }

  /**
   * Builds a new ConsultationViewModel on each call, unlike provideConsultationViewModel, which
   * can return a stored one.
   */
  public static ConsultationViewModel createConsultationViewModel(AppDependencies deps,
        Cache2 cacheManager,
        AuthRepository authRepository)
  {
    return new ConsultationViewModel(deps, cacheManager, authRepository);
  }

  /**
   * Passes its arguments unchanged to newLoginPresenter; the presenter it returns is not
   * registered with any ViewModelStore.
   */
  public static LoginPresenter createLoginPresenter(AppDependencies deps,
      Navigator navigator,
      TortaViaRepository doctorRepository,
      EmailService emailService,
      AnalyticsTracker analyticsTracker,
      PreferencesStore preferencesStore,
      ChatService chatService)
  {
    return newLoginPresenter(deps, navigator, doctorRepository, emailService, analyticsTracker, preferencesStore, chatService);
  }

  /**
   * Plain constructor call with no store, so two calls give two separate PostViewModel objects.
   */
  public static PostViewModel createPostViewModel(AppDependencies deps,
    Logger logger)
  {
    return new PostViewModel(deps, logger);
  }

  // Body of the creator used by provideHomeViewModel
  public static HomeViewModel newHomeViewModel(AppDependencies deps,
      Clock clock,
      AppInfo appInfo,
      PermissionRequester permissionManagerCompat,
      EmailLoginUseCase emailLoginUseCase,
      LogoutUseCase logoutUseCase)
  {
    return new HomeViewModel(deps, clock, appInfo, permissionManagerCompat, emailLoginUseCase, logoutUseCase);
  }

  // Body of the creator used by provideLoginPresenter
  public static LoginPresenter newLoginPresenter(AppDependencies deps,
      Navigator navigator,
      TortaViaRepository doctorRepository,
      EmailService emailService,
      AnalyticsTracker analyticsTracker,
      PreferencesStore preferencesStore,
      ChatService chatService)
  {
    return new LoginPresenter(deps, navigator, doctorRepository, emailService, analyticsTracker, preferencesStore, chatService);
  }

  /**
   * ViewModelProvider keys the model by its class, so within one activity store the first call
   * builds it through the lambda and later calls return that same object; dependencies passed on
   * those later calls are ignored.
   */
  @dagger.Provides
  public ConsultationViewModel provideConsultationViewModel(AppDependencies deps,
        Cache2 cacheManager,
        AuthRepository authRepository)
  {
    Class modelClass = ConsultationViewModel.class;
    // The lambda captures the three arguments and defers construction, so nothing is built unless
    // the factory invokes it.
    ViewModelCreator viewModelCreator = () -> new ConsultationViewModel(deps, cacheManager, authRepository);
    ViewModelFactory factory = new ViewModelFactory<>(modelClass, viewModelCreator);
    return new ViewModelProvider(activity, factory).get(ConsultationViewModel.class);
  }

  /**
   * Exposes the concrete LoadingDialog under the LoadingDialogView type by returning it unchanged;
   * ProvidesLoadingDialogViewFactory reaches it through this method.
   */
  @dagger.Provides
  public LoadingDialogView bindLoadingDialogView(LoadingDialog impl)
  {
    return impl;
  }

  /**
   * Follows the same stored-model pattern as provideConsultationViewModel: the first request per
   * activity store decides which Logger and AppDependencies the stored PostViewModel holds.
   */
  @dagger.Provides
  public PostViewModel providePostViewModel(AppDependencies deps, Logger logger)
  {
    Class modelClass = PostViewModel.class;
    ViewModelCreator viewModelCreator = () -> new PostViewModel(deps, logger);
    ViewModelFactory factory = new ViewModelFactory<>(modelClass, viewModelCreator);
    return new ViewModelProvider(activity, factory).get(PostViewModel.class);
  }

  /**
   * Hands out the activity itself, so every Context consumer receives an object tied to the
   * activity's lifetime; ContextFactory rejects a null return.
   */
  @dagger.Provides
  public Context getContext()
  {
    return activity;
  }

  /**
   * The creator lambda calls newHomeViewModel rather than the constructor, so changing that static
   * method changes what the store builds on its first request.
   */
  @dagger.Provides
  public HomeViewModel provideHomeViewModel(AppDependencies deps,
      Clock clock,
      AppInfo appInfo,
      PermissionRequester permissionManagerCompat,
      EmailLoginUseCase emailLoginUseCase,
      LogoutUseCase logoutUseCase)
  {
    return new ViewModelProvider(activity, new ViewModelFactory<>(HomeViewModel.class,
        () -> newHomeViewModel(deps, clock, appInfo, permissionManagerCompat, emailLoginUseCase, logoutUseCase)))
        .get(HomeViewModel.class);
  }

  /**
   * This method and the binding methods after it each return their argument unchanged, so each
   * supertype resolves to whatever object Dagger builds for the parameter's type; no wrapping or
   * copying happens.
   */
  @dagger.Provides
  public Cache2 bindCache(CacheKey m)
  {
    return m;
  }

  @dagger.Provides
  public Logger bindLogger(LogConfig c)
  {
    return c;
  }

  @dagger.Provides
  public Clock bindClock(ClockSource s)
  {
    return s;
  }

  @dagger.Provides
  public Navigator bindNavigator(ActivityNavigator a)
  {
    return a;
  }

  @dagger.Provides
  public ErrorMapper bindErrorMapper(ErrorMessageMapper m)
  {
    return m;
  }

  @dagger.Provides
  public Dispatcher bindDispatcher(DispatchRequest d)
  {
    return d;
  }

  @dagger.Provides
  public LoadingIndicator bindLoadingIndicator(LoadingDialogSource a)
  {
    return a;
  }

  /**
   * Builds the same objects as createConsultationViewModel and createPostViewModel, again outside
   * any ViewModelStore.
   */
  public static ConsultationViewModel createConsultationViewModelDirect(
      AppDependencies deps,
      Cache2 cache,
      AuthRepository authRepo)
  {
    return new ConsultationViewModel(deps, cache, authRepo);
  }

  public static PostViewModel createPostViewModelDirect(
      AppDependencies deps,
      Logger logger) {
    return new PostViewModel(deps, logger);
  }

  /**
   * Takes emailService before doctorRepository, the reverse of newLoginPresenter; Dagger matches
   * parameters by type, and the call inside the lambda restores the order newLoginPresenter
   * expects.
   */
  @dagger.Provides
  public LoginPresenter provideLoginPresenter(
      AppDependencies deps,
      Navigator navigator,
      EmailService emailService,
      TortaViaRepository doctorRepository,
      AnalyticsTracker analytics,
      PreferencesStore prefsStore,
      ChatService chatService) {
    Class modelClass = LoginPresenter.class;
    ViewModelCreator viewModelCreator = (()-> {
      return newLoginPresenter(deps, navigator, doctorRepository, emailService,
          analytics, prefsStore, chatService);
    });
    // ViewModelProvider.get needs LoginPresenter to be a ViewModel, and the stored presenter then
    // lives as long as the activity's ViewModelStore.
    return new ViewModelProvider(activity,
        new ViewModelFactory<LoginPresenter>(
            modelClass, viewModelCreator)).get(LoginPresenter.class);
  }
}
