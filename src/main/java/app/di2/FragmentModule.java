/*
 * Builds the screen-level ViewModels for a fragment graph and maps several interfaces to concrete
 * classes. Each create method wraps a constructor lambda in a ViewModelFactory and asks a
 * ViewModelProvider built on the stored BaseFragmentVM for that class. A second request from the
 * same owner therefore gets the existing instance instead of a new one. The stored BaseFragmentVM
 * is also the Context source. The one-line bind methods return their argument unchanged, so a
 * request for the interface type is met by whatever the graph builds for the concrete parameter
 * type.
 */
package app.di2;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import dagger.Provides;

import com.telretra.app.presentation.base.BaseFragmentVM;

import app.appinfo.AppInfo;

import dependencies.AppDependencies;

import javax.inject.Named;

import detailpost.PostDetailViewModel;

import analytics.SettingsSource;

import viewmodel.ViewModelFactory;

@dagger.Module
public class FragmentModule {
    /**
     * Serves as the ViewModelStoreOwner that every create method hands to ViewModelProvider, and
     * as the Context source; it is public and not final, so reassigning it sends later lookups to
     * the new owner's store.
     */
    public BaseFragmentVM<?, ?> viewModel;

    /**
     * The argument must be non-null before any provision runs, because every create method and
     * provideContext dereference it.
     */
    public FragmentModule(BaseFragmentVM<?, ?> viewModel) {
        this.viewModel = viewModel;
    }

    @Provides
    public app.presentation.email.EmailViewModel createSyncViewModel(AppDependencies appDependencies,
                                                    cache.Cache2 cache, app.auth.AuthRepository authRepository,
                                                    api.EmailService emailService) {
        // The lambda captures the injected arguments; ViewModelProvider consults the factory only
        // when the owner's store holds no EmailViewModel yet, so on later calls these arguments do
        // not reach the returned object.
        ViewModelFactory<app.presentation.email.EmailViewModel> viewModelFactory = new ViewModelFactory<>(
                app.presentation.email.EmailViewModel.class, () -> new app.presentation.email.EmailViewModel(appDependencies, cache, authRepository, emailService));

        return new ViewModelProvider(viewModel, viewModelFactory).get(app.presentation.email.EmailViewModel.class);
    }

    @Provides
    public login.LoginViewModel createSearchViewModel(AppDependencies appDependencies,
                                                      cache.Cache2 cache, app.auth.AuthRepository authRepository,
                                                      api.EmailService emailService,
                                                      tortavia.TortaViaRepository tortaViaRepository,
                                                      app.prefs.PreferencesStore preferences,
                                                      analytics.AnalyticsTracker analytics) {
        // FragmentVMFactory calls this method with its seven provider values, so adding or
        // removing a parameter here also means changing the providers there.
        ViewModelFactory<login.LoginViewModel> viewModelFactory = new ViewModelFactory<>(
                login.LoginViewModel.class, () -> new login.LoginViewModel(appDependencies, cache,
                authRepository, emailService, tortaViaRepository, preferences, analytics));

        return new ViewModelProvider(viewModel, viewModelFactory).get(login.LoginViewModel.class);
    }

    @Provides
    public app.signup.SignUpViewModel createCheckoutViewModel(AppDependencies appDependencies,
                                                          cache.Cache2 cache, app.auth.AuthRepository authRepository,
                                                          app.holder.Holder healthRepository, tortavia.TortaViaRepository tortaViaRepository,
                                                          app.consultation.NorroRexRepository norrorexRepository,
                                                          analytics.AnalyticsTracker analytics, app.prefs.PreferencesStore preferences,
                                                          AppInfo info) {
        // Nine injected values, including AppInfo and the Holder given as healthRepository, go
        // straight into the SignUpViewModel constructor in this order.
        ViewModelFactory<app.signup.SignUpViewModel> viewModelFactory = new ViewModelFactory<>(
                app.signup.SignUpViewModel.class, () -> new app.signup.SignUpViewModel(appDependencies, cache, authRepository,
                healthRepository, tortaViaRepository, norrorexRepository, analytics, preferences, info));

        return new ViewModelProvider(viewModel, viewModelFactory).get(app.signup.SignUpViewModel.class);
    }

    @Provides
    public verifyemail.VerifyEmailViewModel createProfileViewModel(AppDependencies appDependencies,
                                                       cache.Cache2 cache, app.auth.AuthRepository authRepository,
                                                       tortavia.TortaViaRepository tortaViaRepository,
                                                       analytics.AnalyticsTracker analytics) {
        ViewModelFactory<verifyemail.VerifyEmailViewModel> viewModelFactory = new ViewModelFactory<>(
                verifyemail.VerifyEmailViewModel.class, () -> new verifyemail.VerifyEmailViewModel(appDependencies, cache, authRepository));

        // Returns the VerifyEmailViewModel already in the owner's store when one exists; the
        // factory builds one from appDependencies, cache and authRepository only on the first
        // request.
        return new ViewModelProvider(viewModel, viewModelFactory).get(verifyemail.VerifyEmailViewModel.class);
    }

    @Provides
    public PostDetailViewModel createLocalViewModel(AppDependencies appDependencies, logging.Logger home, analytics.AnalyticsTracker analytics) {
        // The Logger arriving as home is the LogConfig handed out by bindHomeRepository below.
        ViewModelFactory<PostDetailViewModel> viewModelFactory = new ViewModelFactory<>(PostDetailViewModel.class,
                () -> new PostDetailViewModel(appDependencies, home, analytics));

        return new ViewModelProvider(viewModel, viewModelFactory).get(PostDetailViewModel.class);
    }

    @Provides
    public account.profile.AccountProfileViewModel createAccountViewModel(AppDependencies appDependencies, logging.Logger home, analytics.AnalyticsTracker analytics,
                                                                  AppInfo appInfo, telretra.auth.SessionCheckUseCase sessionCheck,
                                                                  telretra.auth.LoadUserUseCase loadUserUseCase,
                                                                  telretra.auth.PasswordLoginUseCase passwordLoginUseCase,
                                                                  telretra.auth.LogoutUseCase logoutUseCase
    ) {
        // The SessionCheckUseCase and PasswordLoginUseCase passed here are the ones AdapterFactory
        // and ServiceFactory obtain from SessionPreferences, each rejecting a null.
        ViewModelFactory<account.profile.AccountProfileViewModel> viewModelFactory = new ViewModelFactory<>(account.profile.AccountProfileViewModel.class,
                () -> new account.profile.AccountProfileViewModel(appDependencies, home, analytics, appInfo, sessionCheck,
                        loadUserUseCase, passwordLoginUseCase, logoutUseCase
                ));

        return new ViewModelProvider(viewModel, viewModelFactory).get(account.profile.AccountProfileViewModel.class);
    }

    /**
     * ViewModelProvider.get only accepts ViewModel subclasses, so notifications.Feature,
     * interactor.Interactor, item.ItemModel and the other classes built here must all extend
     * ViewModel.
     */
    @Provides
    public notifications.Feature createHistoryViewModel(AppDependencies appDependencies, logging.Logger home,
                                                  app.auth.AuthRepository repository,
                                                  app.data.DataRepository docMViRepository,
                                                  analytics.AnalyticsTracker analytics) {
        // As with every method here, the lookup is by class, so a Feature built once for an owner
        // keeps its first repository objects for as long as that store holds it.
        ViewModelFactory<notifications.Feature> viewModelFactory = new ViewModelFactory<>(notifications.Feature.class,
                () -> new notifications.Feature(appDependencies, home, repository, docMViRepository, analytics));

        return new ViewModelProvider(viewModel, viewModelFactory).get(notifications.Feature.class);
    }

    @Provides
    public Context provideContext() {
        // Nothing is cached: each Context request calls getContext() on the stored BaseFragmentVM
        // at that moment, so injection timing decides which value consumers see.
        return viewModel.getContext();
    }

    @Provides
    public healthservices.Interactor createCacheViewModel(AppDependencies appDependencies, app.time.Clock clock,
                                                      analytics.AnalyticsTracker analytics, app.posts.PostRepository dataManager) {
        // The Clock comes from bindSessionRepository, which hands out ClockSource; the
        // PostRepository parameter is passed on as dataManager.
        ViewModelFactory<healthservices.Interactor> viewModelFactory = new ViewModelFactory<>(
                healthservices.Interactor.class, () -> new healthservices.Interactor(appDependencies, clock, analytics, dataManager));

        return new ViewModelProvider(viewModel, viewModelFactory).get(healthservices.Interactor.class);
    }

    @Provides
    public medicalchat.ItemModel createSettingsViewModel(AppDependencies appDependencies, app.time.Clock clock,
                                                  SettingsSource settings, chat.norrorex.ChatService chatManager,
                                                  app.consultation.NorroRexRepository norrorexRepository, app.validation.Validator validator) {
        // Six values, including the Validator and ChatService, go into the ItemModel constructor;
        // because the lookup is by class, one ItemModel exists per owner store whatever arguments
        // later calls bring.
        ViewModelFactory<medicalchat.ItemModel> viewModelFactory = new ViewModelFactory<>(
                medicalchat.ItemModel.class, () -> new medicalchat.ItemModel(appDependencies, clock, settings, chatManager, norrorexRepository, validator));

        return new ViewModelProvider(viewModel, viewModelFactory).get(medicalchat.ItemModel.class);
    }

    @Provides
    public app.subscription.SubscriptionWebPresenter createDraftViewModel(AppDependencies appDependencies, app.time.Clock clock) {
        // Needs only the shared AppDependencies and the Clock; like the others, one instance per
        // owner store serves this class.
        ViewModelFactory<app.subscription.SubscriptionWebPresenter> viewModelFactory = new ViewModelFactory<>(app.subscription.SubscriptionWebPresenter.class,
                () -> new app.subscription.SubscriptionWebPresenter(appDependencies, clock));

        return new ViewModelProvider(viewModel, viewModelFactory).get(app.subscription.SubscriptionWebPresenter.class);
    }

    /**
     * Here the AuthRepository arrives as healthRepository and the TortaViaRepository as
     * appRepository. The types, not the parameter names, decide what is injected.
     */
    @Provides
    public app.ui.tortavia.DocTvViewModel createOrderViewModel(AppDependencies appDependencies, app.time.Clock clock,
                                                     SettingsSource settings,
                                                     app.auth.AuthRepository healthRepository,
                                                     tortavia.TortaViaRepository appRepository,
                                                     AppInfo appInfo, app.permission.PermissionRequester permissionRequester) {
        // The PermissionRequester here is the interface MapperFactory fills from
        // AppModule.providePermissionRequester, so this ViewModel receives what that method
        // returns.
        ViewModelFactory<app.ui.tortavia.DocTvViewModel> viewModelFactory = new ViewModelFactory<>(app.ui.tortavia.DocTvViewModel.class, () ->
                new app.ui.tortavia.DocTvViewModel(appDependencies, clock, settings, healthRepository, appRepository, appInfo, permissionRequester)
        );

        return new ViewModelProvider(viewModel, viewModelFactory).get(app.ui.tortavia.DocTvViewModel.class);
    }

    @Provides
    public webview.Navigator createMessageViewModel(AppDependencies appDependencies, app.time.Clock clock, SettingsSource settings,
                                                       AppInfo appInfo) {
        // Navigator and the Router below take the same four dependencies but are separate classes,
        // so each has its own slot in the owner's store.
        ViewModelFactory<webview.Navigator> viewModelFactory = new ViewModelFactory<>(webview.Navigator.class,
                () -> new webview.Navigator(appDependencies, clock, settings, appInfo));

        return new ViewModelProvider(viewModel, viewModelFactory).get(webview.Navigator.class);
    }

    @Provides
    public webviewvideo.Router createFeatureViewModel(AppDependencies appDependencies, app.time.Clock clock, SettingsSource settings,
                                                AppInfo appInfo) {
        ViewModelFactory<webviewvideo.Router> viewModelFactory = new ViewModelFactory<>(webviewvideo.Router.class,
                () -> new webviewvideo.Router(appDependencies, clock, settings, appInfo));

        return new ViewModelProvider(viewModel, viewModelFactory).get(webviewvideo.Router.class);
    }

    @Provides
    public doctoronline.ListItemModel createNavigatorViewModel(AppDependencies appDependencies, app.time.Clock clock) {
        // Only AppDependencies and the Clock are needed; the Clock is the ClockSource from
        // bindSessionRepository.
        ViewModelFactory<doctoronline.ListItemModel> viewModelFactory = new ViewModelFactory<>(doctoronline.ListItemModel.class,
                () -> new doctoronline.ListItemModel(appDependencies, clock));

        return new ViewModelProvider(viewModel, viewModelFactory).get(doctoronline.ListItemModel.class);
    }

    /**
     * Both PushHandler bindings share a return type, so this qualifier string is the only thing
     * that separates them. An injection site must use exactly "NorrorexNotificationBuilder" to get
     * NorrorexPushHandler.
     */
    @Provides
    @Named("NorrorexNotificationBuilder")
    public app.norrorex.PushHandler bindNorrorexPushHandler(app.norrorex.NorrorexPushHandler pushHandler) {
        return pushHandler;
    }

    /**
     * An injection site asking for "TelretraNotificationBuilder" receives NoOpPushHandler; a
     * PushHandler request with no qualifier matches neither of these two bindings.
     */
    @Provides
    @Named("TelretraNotificationBuilder")
    public app.norrorex.PushHandler bindAppNotifier(app.norrorex.NoOpPushHandler noOpPushHandler) {
        return noOpPushHandler;
    }

    @Provides
    public cache.Cache2 bindSyncRepository(cache.CacheKey cacheManager) {
        return cacheManager;
    }

    @Provides
    public logging.Logger bindHomeRepository(logging.LogConfig repository) {
        return repository;
    }

    @Provides
    public app.time.Clock bindSessionRepository(app.time.ClockSource clockSource) {
        return clockSource;
    }

    @Provides
    public app.navigation.Navigator bindAuthRepository(app.navigation.ActivityNavigator router) {
        return router;
    }

    @Provides
    public dispatch.Dispatcher bindCartRepository(dispatch.DispatchRequest dispatcher) {
        return dispatcher;
    }

    @Provides
    public push.PushMessageProcessor bindTrackingRepository(push.PushMessageProcessorImpl processor) {
        return processor;
    }
}
