/*
 * Dagger component implementation of PresentationInjector. It fills the viewModel and
 * messageResolver fields of fourteen screen classes, and also the tracker field of the medical
 * chat fragment. Each interface method delegates to a matching inject method, which builds the
 * view model with one create method and the resolver with createDispatcherService. appModule is
 * passed to factories for view models, the dispatcher and context-based helpers. presenterModule
 * serves repositories, the validator and the email service, and fragmentModule serves the four
 * auth use cases. Nothing built is cached, so each create call rebuilds its whole chain, and each
 * AppModule getter is null-checked only when a chain that needs it runs.
 */
package app.di;

import app.auth.AuthRepository;
import app.auth.AuthRepositoryImpl;
import app.consultation.NorroRexRepository;
import app.consultation.NorroRexRepositoryImpl;
import app.di2.AdapterFactory;
import app.di2.ProvidesSignUpViewModelFactory;
import app.di2.ConverterModuleFactory;
import app.di2.DatabaseModuleFactory;
import app.di2.FeatureModuleFactory;
import app.di2.FragmentModule;
import app.di2.FragmentVMFactory;
import app.di2.HandlerModuleFactory;
import app.di2.ListenerModuleFactory;
import app.di2.LoaderModuleFactory;
import app.di2.ProviderMethods;
import app.di2.ProvidesFeatureFactory;
import app.di2.ProvidesContextFactory;
import app.di2.ProvidesInteractorFactory;
import app.di2.ProvidesProfileViewModelFactory;
import app.di2.ProvidesLocalViewModelFactory;
import app.di2.ProvidesItemModelFactory;
import app.di2.ProvidesAccountProfileViewModelFactory;
import app.di2.ProvidesSubscriptionWebPresenterFactory;
import app.di2.ProvidesOrderViewModelFactory;
import app.di2.ProvidesAuthRepositoryFactory;
import app.di2.ProvidesMessageViewModelFactory;
import app.di2.ProvidesHolderFactory;
import app.di2.ProvidesRouterFactory;
import app.di2.ProvidesLogoutUseCaseFactory;
import app.di2.ProvidesLoadUserUseCaseFactory;
import app.di2.RepositoryModuleFactory;
import app.di2.ResolverModuleFactory;
import app.di2.RouterModuleFactory;
import app.di2.ScreenModuleFactory;
import app.di2.SenderModuleFactory;
import app.di2.ServiceFactory;
import app.di2.SessionPreferences;
import app.di2.ShareModuleFactory;
import app.di2.SyncModuleFactory;
import app.di2.ViewModelFactory2;
import app.norrorex.NorrorexPushHandler;
import app.norrorex.NoOpPushHandler;
import app.norrorex.PushHandler;
import app.presentation.email.EmailViewModel;
import app.signup.SignUpViewModel;
import app.subscription.SubscriptionWebPresenter;
import app.ui.tortavia.DocTvViewModel;
import account.profile.AccountProfileViewModel;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.telretra.app.presentation.features.access.forgotpass.AccessForgotPassFragmentVM;
import com.telretra.app.presentation.features.access.signin.AccessSignInFragmentVM;
import com.telretra.app.presentation.features.access.signup.AccessSignUpFragmentVM;
import com.telretra.app.presentation.features.access.verifyemail.AccessVerifyEmailFragmentVM;
import com.telretra.app.presentation.features.common.detailpost.CommonDetailPostFragment;
import com.telretra.app.presentation.features.common.myaccount.CommonMyAccountFragmentVM;
import com.telretra.app.presentation.features.common.notifications.CommonNotificationsFragmentVM;
import com.telretra.app.presentation.features.home.medicalchat.HomeMedicalChatFragment;
import com.telretra.app.presentation.features.home.sections.healthserviceslist.HomeHealthServicesListFragmentVM;
import com.telretra.app.presentation.features.home.sections.training.HomeTrainingFragmentVM;
import com.telretra.app.presentation.features.home.sections.videochat.HomeVideoConsultationFragment;
import com.telretra.app.presentation.features.home.sections.webview.HomeWebviewFragmentVM;
import com.telretra.app.presentation.features.home.sections.webviewvideo.HomeWebviewVideoFragmentVM;
import com.telretra.app.presentation.features.home.sections.yourdoctoronline.HomeYourDoctorOnlineFragmentVM;
import dagger.internal.Preconditions;
import app.holder.Holder;
import app.holder.Source;
import notifications.Feature;
import tortavia.TortaViaRepository;
import tortavia.Source2;
import mapper.EmmaPushNotificationMapper;
import medicalchat.ItemModel;
import api.EmailService;
import email.WriterSource;
import healthservices.Interactor;
import dispatch.Dispatcher;
import dispatch.DispatchRequest;
import app.data.DataRepository;
import app.data.RepositorySource;
import webview.Navigator;
import webviewvideo.Router;
import telretra.auth.LoadSessionUserUseCaseImpl;
import telretra.auth.LoadUserUseCase;
import telretra.auth.LoadUserUseCaseImpl;
import telretra.auth.LogoutUseCase;
import telretra.auth.LogoutUseCaseImpl;
import telretra.auth.PasswordLoginUseCase;
import telretra.auth.PasswordLoginUseCaseImpl;
import telretra.auth.SessionCheckUseCase;
import login.LoginViewModel;
import doctoronline.ListItemModel;
import push.PushMessageProcessor;
import push.PushMessageProcessorImpl;
import app.validation.Validator;
import app.validation.ValidatorSource;
import analytics.SettingsSource;
import cache.Cache2;
import cache.CacheKey;
import logging.Logger;
import logging.LogConfig;
import app.time.Clock;
import app.time.ClockSource;
import verifyemail.VerifyEmailViewModel;
import detailpost.PostDetailViewModel;
import java.util.Objects;

public final class DaggerPresentationInjector implements PresentationInjector {
  /**
   * Source of the raw services: context, cache, logger, userSession, tokenRegistrar, analytics and
   * the API clients. Each getter is called when a chain needs it, so a null result surfaces as
   * NullPointerException during injection, never in build.
   */
  public final AppModule appDependencies;

  /**
   * Required FragmentModule. It goes to every view-model factory and to ProvidesContextFactory,
   * which supplies the context for CacheKey, LogConfig, ClockSource, DispatchRequest and the push
   * handlers.
   */
  public final FragmentModule appModule;

  /**
   * ProviderMethods given to the repository-style factories and to SenderModuleFactory. Builder
   * supplies a new one when unset.
   */
  public final ProviderMethods presenterModule;

  /**
   * SessionPreferences given to the four auth use-case factories. Builder supplies a new one when
   * unset.
   */
  public final SessionPreferences fragmentModule;

  /**
   * No null checks here; Builder.build ensures appModule and appDependencies are present.
   */
  public DaggerPresentationInjector(FragmentModule appModule, ProviderMethods presenterModule,
      SessionPreferences fragmentModule, AppModule appDependencies) {

    this.appDependencies = appDependencies;
    this.appModule = appModule;
    this.presenterModule = presenterModule;
    this.fragmentModule = fragmentModule;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * One call builds four separate WriterSource-backed email services, because
   * createProfileRepository, createAnalyticsTracker, createRequestRepository and
   * createUploadService each reach createRetrofit. It also reads cache twice (here and in
   * createFileStore) and userSession three times.
   */
  public final AccountProfileViewModel createMyAccountVm() {
    return ProvidesAccountProfileViewModelFactory.createAccountViewModel(appModule, Preconditions.checkNotNull(appDependencies.context(), "Cannot return null from a non-@Nullable component method"), createUserRepository(), Preconditions.checkNotNull(appDependencies.cache(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appDependencies.logger(), "Cannot return null from a non-@Nullable component method"), createProfileRepository(), createAnalyticsTracker(), createRequestRepository(), createUploadService());
  }

  public final SettingsSource createSettingsSource() {
    // Returns a new SettingsSource on every call, so the medical chat, video consultation and both
    // webview view models each get their own.
    return new SettingsSource();
  }

  public final Feature createNotificationsVm() {
    // Combines a Logger, an AuthRepository, a DataRepository and the cache.
    // appDependencies.dataSource() is read only on this path, through createPushHelper and
    // createRepositorySource.
    return ProvidesFeatureFactory.provideFeature(appModule, Preconditions.checkNotNull(appDependencies.context(), "Cannot return null from a non-@Nullable component method"), createUserRepository(), createChatRepository(), createPushHelper(), Preconditions.checkNotNull(appDependencies.cache(), "Cannot return null from a non-@Nullable component method"));
  }

  public final LoadUserUseCaseImpl createLoadUserUseCase() {
    return new LoadUserUseCaseImpl(createRetrofit());
  }

  public final Source2 createProfileVm() {
    // source2 and client are read only here. This Source2 reaches screens through
    // createSessionManager, which feeds the video consultation, sign-in, sign-up and verify-email
    // view models.
    return new Source2(Preconditions.checkNotNull(appDependencies.source2(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appDependencies.client(), "Cannot return null from a non-@Nullable component method"));
  }

  public final RepositorySource createRepositorySource() {
    return new RepositorySource(Preconditions.checkNotNull(appDependencies.dataSource(), "Cannot return null from a non-@Nullable component method"));
  }

  public final LoadSessionUserUseCaseImpl createSearchVm() {
    // Feeds createProfileRepository, whose SessionCheckUseCase is used only by the account view
    // model.
    return new LoadSessionUserUseCaseImpl(createRetrofit(), Preconditions.checkNotNull(appDependencies.userSession(), "Cannot return null from a non-@Nullable component method"));
  }

  public final Interactor createHealthServicesVm() {
    // The PostRepository argument is appDependencies.reader() itself, returned by
    // createNetworkInterceptor with only a null check.
    return ProvidesInteractorFactory.provideInteractor(appModule, Preconditions.checkNotNull(appDependencies.context(), "Cannot return null from a non-@Nullable component method"), createDatabase(), Preconditions.checkNotNull(appDependencies.cache(), "Cannot return null from a non-@Nullable component method"), createNetworkInterceptor());
  }

  public final ItemModel createMedicalChatVm() {
    // Needs tokenRegistrar plus norroRexApi and meetingDoctorsApi (through
    // createPreferencesStore), so a null from any of them makes injectMedicalChat throw.
    return ProvidesItemModelFactory.provideItemModel(appModule, Preconditions.checkNotNull(appDependencies.context(), "Cannot return null from a non-@Nullable component method"), createDatabase(), createSettingsSource(), Preconditions.checkNotNull(appDependencies.tokenRegistrar(), "Cannot return null from a non-@Nullable component method"), createPreferencesStore(), createErrorMapper());
  }

  public final SubscriptionWebPresenter createTrainingVm() {
    // The smallest home-section chain, together with createYourDoctorOnlineVm: only context and a
    // Clock are needed.
    return ProvidesSubscriptionWebPresenterFactory.provideSubscriptionWebPresenter(appModule, Preconditions.checkNotNull(appDependencies.context(), "Cannot return null from a non-@Nullable component method"), createDatabase());
  }

  public final DocTvViewModel createVideoConsultationVm() {
    // The only chain that reads appDependencies.analytics(), so analytics has to be non-null only
    // when this screen is injected.
    return ProvidesOrderViewModelFactory.provideOrderViewModel(appModule, Preconditions.checkNotNull(appDependencies.context(), "Cannot return null from a non-@Nullable component method"), createDatabase(), createSettingsSource(), createChatRepository(), createSessionManager(), Preconditions.checkNotNull(appDependencies.logger(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appDependencies.analytics(), "Cannot return null from a non-@Nullable component method"));
  }

  public final Navigator createWebviewVm() {
    // Webview and webview video pass the same arguments (context, Clock, SettingsSource, logger)
    // but through different factories.
    return ProvidesMessageViewModelFactory.provideMessageViewModel(appModule, Preconditions.checkNotNull(appDependencies.context(), "Cannot return null from a non-@Nullable component method"), createDatabase(), createSettingsSource(), Preconditions.checkNotNull(appDependencies.logger(), "Cannot return null from a non-@Nullable component method"));
  }

  public final Router createWebviewVideoVm() {
    return ProvidesRouterFactory.provideRouter(appModule, Preconditions.checkNotNull(appDependencies.context(), "Cannot return null from a non-@Nullable component method"), createDatabase(), createSettingsSource(), Preconditions.checkNotNull(appDependencies.logger(), "Cannot return null from a non-@Nullable component method"));
  }

  public final ListItemModel createYourDoctorOnlineVm() {
    return SyncModuleFactory.provideSync(appModule, Preconditions.checkNotNull(appDependencies.context(), "Cannot return null from a non-@Nullable component method"), createDatabase());
  }

  public final AuthRepository createChatRepository() {
    // Called by the notifications, video consultation and all four access-screen chains. Each call
    // wraps a new AuthRepositoryImpl over appDependencies.remote().
    return ProvidesAuthRepositoryFactory.provideAuthRepository(presenterModule, createCacheStore());
  }

  public final PasswordLoginUseCase createRequestRepository() {
    // The resulting PasswordLoginUseCase reaches only the account view model.
    return ServiceFactory.provideService(fragmentModule, createTrainingRepository());
  }

  public final Holder createSessionRepository() {
    // Holder over a new Source; only the sign-up chain uses it.
    return ProvidesHolderFactory.provideHolder(presenterModule, createImageLoader());
  }

  public final TortaViaRepository createSessionManager() {
    return RepositoryModuleFactory.provideRepository(presenterModule, createProfileVm());
  }

  public final SessionCheckUseCase createProfileRepository() {
    return AdapterFactory.provideAdapter(fragmentModule, createSearchVm());
  }

  public final NorroRexRepository createPreferencesStore() {
    return DatabaseModuleFactory.provideDatabase(presenterModule, createPreferencesRepository());
  }

  public final Dispatcher createDispatcherService() {
    // Each inject method calls this once, so every screen receives its own Dispatcher built on a
    // new DispatchRequest.
    return ScreenModuleFactory.provideScreen(appModule, createApiClient());
  }

  public final PushMessageProcessor createLocaleHelper() {
    // Assigned only to the medical chat fragment's tracker. The processor has the same handler
    // order as DaggerMessagingInjector's, but its context comes from ProvidesContextFactory with
    // appModule instead of a service context.
    return RouterModuleFactory.provideRouter(appModule, createSocketClient());
  }

  public final Validator createErrorMapper() {
    // ValidatorSource is created inline, so this is the only place one is built; the result feeds
    // the medical chat view model.
    return ListenerModuleFactory.provideListener(presenterModule, new ValidatorSource());
  }

  public final app.posts.PostRepository createNetworkInterceptor() {
    // Hands back the AppModule value unchanged apart from the null check.
    return Preconditions.checkNotNull(appDependencies.reader(), "Cannot return null from a non-@Nullable component method");
  }

  public final LogoutUseCase createUploadService() {
    return ProvidesLogoutUseCaseFactory.provideLogoutUseCase(fragmentModule, createFileStore());
  }

  public final EmailService createRetrofit() {
    // Built the same way as DaggerMessagingInjector.createTokenStore, with presenterModule as the
    // ProviderMethods. Each call makes a new WriterSource over emailApi.
    return SenderModuleFactory.provideSender(presenterModule, createDeviceInfo());
  }

  public final LoadUserUseCase createAnalyticsTracker() {
    return ProvidesLoadUserUseCaseFactory.provideLoadUserUseCase(fragmentModule, createLoadUserUseCase());
  }

  public final DataRepository createPushHelper() {
    return ResolverModuleFactory.provideResolver(presenterModule, createRepositorySource());
  }

  @CanIgnoreReturnValue
  public final AccessForgotPassFragmentVM injectForgotPass2(AccessForgotPassFragmentVM instance) {
    // The four access screens differ only in which view model they get. All four share
    // createSessionUseCase and createChatRepository, and only forgot-password and sign-in also use
    // createRetrofit.
    instance.viewModel = createAuthRepository();

    instance.messageResolver = createDispatcherService();

    return instance;
  }

  @Override
  public void injectMyAccount(CommonMyAccountFragmentVM presenter) {
    // Interface methods return void, so the instance returned by the inject helper for chaining is
    // dropped here.
    injectMyAccountVm(presenter);
  }

  @CanIgnoreReturnValue
  public final AccessSignInFragmentVM injectSignIn2(AccessSignInFragmentVM instance) {
    instance.viewModel = createLoginUseCase();

    instance.messageResolver = createDispatcherService();

    return instance;
  }

  @Override
  public void injectVideoConsultation(HomeVideoConsultationFragment fragment) {
    injectVideoConsultationFragment(fragment);
  }

  @CanIgnoreReturnValue
  public final AccessSignUpFragmentVM injectSignUp2(AccessSignUpFragmentVM instance) {
    instance.viewModel = createSignUpUseCase();

    instance.messageResolver = createDispatcherService();

    return instance;
  }

  @Override
  public void injectDetailPost(CommonDetailPostFragment fragment) {
    injectDetailPostFragment(fragment);
  }

  @CanIgnoreReturnValue
  public final AccessVerifyEmailFragmentVM injectVerifyEmail2(AccessVerifyEmailFragmentVM instance) {
    instance.viewModel = createVerifyEmailUseCase();

    instance.messageResolver = createDispatcherService();

    return instance;
  }

  @Override
  public void injectNotifications(CommonNotificationsFragmentVM presenter) {
    injectNotificationsVm(presenter);
  }

  @CanIgnoreReturnValue
  public final CommonDetailPostFragment injectDetailPostFragment(CommonDetailPostFragment instance) {
    // This view model needs only context, cache and a Logger: no session, repository or email
    // service.
    instance.viewModel = createLocationHelper();

    instance.messageResolver = createDispatcherService();

    return instance;
  }

  @Override
  public void injectSignUp(AccessSignUpFragmentVM fragment) {
    injectSignUp2(fragment);
  }

  @CanIgnoreReturnValue
  public final CommonMyAccountFragmentVM injectMyAccountVm(CommonMyAccountFragmentVM instance) {
    instance.viewModel = createMyAccountVm();

    instance.messageResolver = createDispatcherService();

    return instance;
  }

  @Override
  public void injectVerifyEmail(AccessVerifyEmailFragmentVM fragment) {
    injectVerifyEmail2(fragment);
  }

  @CanIgnoreReturnValue
  public final CommonNotificationsFragmentVM injectNotificationsVm(CommonNotificationsFragmentVM instance) {
    instance.viewModel = createNotificationsVm();

    instance.messageResolver = createDispatcherService();

    return instance;
  }

  @Override
  public void injectForgotPass(AccessForgotPassFragmentVM fragment) {
    injectForgotPass2(fragment);
  }

  @CanIgnoreReturnValue
  public final HomeHealthServicesListFragmentVM injectHealthServicesListVm(
      HomeHealthServicesListFragmentVM instance) {
    instance.viewModel = createHealthServicesVm();

    instance.messageResolver = createDispatcherService();

    return instance;
  }

  @Override
  public void injectWebviewVideo(HomeWebviewVideoFragmentVM presenter) {
    injectWebviewVideoFragmentVm(presenter);
  }

  @CanIgnoreReturnValue
  public final HomeMedicalChatFragment injectMedicalChatFragment(HomeMedicalChatFragment instance) {
    instance.viewModel = createMedicalChatVm();

    instance.messageResolver = createDispatcherService();

    // The only injection that sets a third field. tracker is filled after viewModel and
    // messageResolver, with the processor from createLocaleHelper.
    instance.tracker = createLocaleHelper();

    return instance;
  }

  @Override
  public void injectWebview(HomeWebviewFragmentVM presenter) {
    injectWebviewFragmentVm(presenter);
  }

  @CanIgnoreReturnValue
  public final HomeTrainingFragmentVM injectTrainingVm(HomeTrainingFragmentVM instance) {
    instance.viewModel = createTrainingVm();

    instance.messageResolver = createDispatcherService();

    return instance;
  }

  @Override
  public void injectMedicalChat(HomeMedicalChatFragment fragment) {
    injectMedicalChatFragment(fragment);
  }

  @CanIgnoreReturnValue
  public final HomeVideoConsultationFragment injectVideoConsultationFragment(
      HomeVideoConsultationFragment instance) {
    instance.viewModel = createVideoConsultationVm();

    instance.messageResolver = createDispatcherService();

    return instance;
  }

  @Override
  public void injectYourDoctorOnline(HomeYourDoctorOnlineFragmentVM presenter) {
    injectYourDoctorOnlineVm(presenter);
  }

  @CanIgnoreReturnValue
  public final HomeWebviewFragmentVM injectWebviewFragmentVm(HomeWebviewFragmentVM instance) {
    instance.viewModel = createWebviewVm();

    instance.messageResolver = createDispatcherService();

    return instance;
  }

  @Override
  public void injectHealthServicesList(HomeHealthServicesListFragmentVM presenter) {
    injectHealthServicesListVm(presenter);
  }

  @CanIgnoreReturnValue
  public final HomeWebviewVideoFragmentVM injectWebviewVideoFragmentVm(HomeWebviewVideoFragmentVM instance) {
    instance.viewModel = createWebviewVideoVm();

    instance.messageResolver = createDispatcherService();

    return instance;
  }

  @Override
  public void injectSignIn(AccessSignInFragmentVM fragment) {
    injectSignIn2(fragment);
  }

  @CanIgnoreReturnValue
  public final HomeYourDoctorOnlineFragmentVM injectYourDoctorOnlineVm(
      HomeYourDoctorOnlineFragmentVM instance) {
    instance.viewModel = createYourDoctorOnlineVm();

    instance.messageResolver = createDispatcherService();

    return instance;
  }

  @Override
  public void injectTraining(HomeTrainingFragmentVM presenter) {
    injectTrainingVm(presenter);
  }

  /**
   * Both norroRexApi and meetingDoctorsApi must be non-null, or construction throws
   * NullPointerException.
   */
  public final NorroRexRepositoryImpl createPreferencesRepository() {
    return new NorroRexRepositoryImpl(Preconditions.checkNotNull(appDependencies.norroRexApi(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appDependencies.meetingDoctorsApi(), "Cannot return null from a non-@Nullable component method"));
  }

  public final EmailViewModel createAuthRepository() {
    // Uses emailApi through createRetrofit and remote through createChatRepository, but no
    // userSession or cache.
    return ViewModelFactory2.provideViewModel(appModule, Preconditions.checkNotNull(appDependencies.context(), "Cannot return null from a non-@Nullable component method"), createSessionUseCase(), createChatRepository(), createRetrofit());
  }

  public final AuthRepositoryImpl createCacheStore() {
    return new AuthRepositoryImpl(Preconditions.checkNotNull(appDependencies.remote(), "Cannot return null from a non-@Nullable component method"));
  }

  public final LoginViewModel createLoginUseCase() {
    // Reads context, userSession and cache directly, emailApi through createRetrofit, source2 and
    // client through createSessionManager, and remote through createChatRepository.
    return FragmentVMFactory.provideFragmentVM(appModule, Preconditions.checkNotNull(appDependencies.context(), "Cannot return null from a non-@Nullable component method"), createSessionUseCase(), createChatRepository(), createRetrofit(), createSessionManager(), Preconditions.checkNotNull(appDependencies.userSession(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appDependencies.cache(), "Cannot return null from a non-@Nullable component method"));
  }

  public final SignUpViewModel createSignUpUseCase() {
    // The largest access chain. It needs context, cache, userSession, logger, remote, norroRexApi,
    // meetingDoctorsApi, source2 and client, but not emailApi.
    return ProvidesSignUpViewModelFactory.provide(appModule, Preconditions.checkNotNull(appDependencies.context(), "Cannot return null from a non-@Nullable component method"), createSessionUseCase(), createChatRepository(), createSessionRepository(), createSessionManager(), createPreferencesStore(), Preconditions.checkNotNull(appDependencies.cache(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appDependencies.userSession(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appDependencies.logger(), "Cannot return null from a non-@Nullable component method"));
  }

  public final VerifyEmailViewModel createVerifyEmailUseCase() {
    // Shares the session, chat and Source2 chains with sign-in, but adds only the cache and no
    // email service.
    return ProvidesProfileViewModelFactory.provide(appModule, Preconditions.checkNotNull(appDependencies.context(), "Cannot return null from a non-@Nullable component method"), createSessionUseCase(), createChatRepository(), createSessionManager(), Preconditions.checkNotNull(appDependencies.cache(), "Cannot return null from a non-@Nullable component method"));
  }

  public final Cache2 createSessionUseCase() {
    // CacheKey over the appModule context, wrapped by appModule's factory; used by all four access
    // view models.
    return FeatureModuleFactory.provideFeature(appModule, createCookieStore());
  }

  public final Logger createUserRepository() {
    // Logger over a new LogConfig; used by the account, notifications and detail-post view models.
    return LoaderModuleFactory.provideLoader(appModule, createHttpClient());
  }

  public final Clock createDatabase() {
    // Each of the seven home-section view models gets its own Clock from a new ClockSource.
    return HandlerModuleFactory.provideHandler(appModule, createJsonParser());
  }

  public final PasswordLoginUseCaseImpl createTrainingRepository() {
    return new PasswordLoginUseCaseImpl(Preconditions.checkNotNull(appDependencies.userSession(), "Cannot return null from a non-@Nullable component method"), createRetrofit());
  }

  public final LogoutUseCaseImpl createFileStore() {
    // tokenRegistrar is otherwise needed only by the medical chat chain, so the account screen is
    // the other place where it must be non-null.
    return new LogoutUseCaseImpl(createRetrofit(), Preconditions.checkNotNull(appDependencies.cache(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appDependencies.tokenRegistrar(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appDependencies.userSession(), "Cannot return null from a non-@Nullable component method"));
  }

  public final Source createImageLoader() {
    return new Source();
  }

  public final PostDetailViewModel createLocationHelper() {
    return ProvidesLocalViewModelFactory.provide(appModule, Preconditions.checkNotNull(appDependencies.context(), "Cannot return null from a non-@Nullable component method"), createUserRepository(), Preconditions.checkNotNull(appDependencies.cache(), "Cannot return null from a non-@Nullable component method"));
  }

  public final WriterSource createDeviceInfo() {
    return new WriterSource(Preconditions.checkNotNull(appDependencies.emailApi(), "Cannot return null from a non-@Nullable component method"));
  }

  public final NoOpPushHandler createDispatcher() {
    // Paired with a new EmmaPushNotificationMapper, and reached only through
    // createAuthInterceptor.
    return new NoOpPushHandler(ProvidesContextFactory.provideContext(appModule), new EmmaPushNotificationMapper());
  }

  public final PushHandler createAuthInterceptor() {
    return ShareModuleFactory.provideShare(appModule, createDispatcher());
  }

  /**
   * Wraps the NorrorexPushHandler, while createAuthInterceptor wraps the NoOpPushHandler. Swapping
   * the two changes which handler fills which slot of PushMessageProcessorImpl.
   */
  public final PushHandler createRefreshInterceptor() {
    return ConverterModuleFactory.provideConverter(appModule, createTokenInterceptor());
  }

  public final NorrorexPushHandler createTokenInterceptor() {
    // userSession is checked each time the medical chat tracker is built.
    return new NorrorexPushHandler(ProvidesContextFactory.provideContext(appModule), Preconditions.checkNotNull(appDependencies.userSession(), "Cannot return null from a non-@Nullable component method"));
  }

  public final CacheKey createCookieStore() {
    // These four helpers each take a context from ProvidesContextFactory with appModule, and a new
    // one is constructed on each call.
    return new CacheKey(ProvidesContextFactory.provideContext(appModule));
  }

  public final LogConfig createHttpClient() {
    return new LogConfig(ProvidesContextFactory.provideContext(appModule));
  }

  public final ClockSource createJsonParser() {
    return new ClockSource(ProvidesContextFactory.provideContext(appModule));
  }

  public final DispatchRequest createApiClient() {
    return new DispatchRequest(ProvidesContextFactory.provideContext(appModule));
  }

  /**
   * The NoOp-based handler goes first and the Norrorex-based one second, the same order
   * DaggerMessagingInjector uses.
   */
  public final PushMessageProcessorImpl createSocketClient() {
    return new PushMessageProcessorImpl(ProvidesContextFactory.provideContext(appModule), createAuthInterceptor(), createRefreshInterceptor());
  }

  /**
   * Collects the four inputs. Each setter rejects null at once with NullPointerException.
   */
  public static final class Builder {
    public FragmentModule appModule;

    public ProviderMethods presenterModule;

    public SessionPreferences fragmentModule;

    public AppModule appDependencies;

    public Builder() {
    }

    public Builder appModule(FragmentModule appModule) {
      this.appModule = Objects.requireNonNull(appModule);
      return this;
    }

    public Builder presenterModule(ProviderMethods presenterModule) {
      this.presenterModule = Objects.requireNonNull(presenterModule);
      return this;
    }

    public Builder fragmentModule(SessionPreferences fragmentModule) {
      this.fragmentModule = Objects.requireNonNull(fragmentModule);
      return this;
    }

    public Builder appDependencies(AppModule appDependencies) {
      this.appDependencies = Objects.requireNonNull(appDependencies);
      return this;
    }

    public PresentationInjector build() {
      if (appModule == null) {
        // appModule has no default, so build throws IllegalStateException when it was never set.
        Preconditions.checkBuilderRequirement(appModule, FragmentModule.class);
      }
      if (presenterModule == null) {
        // presenterModule and fragmentModule are optional, and fresh instances are used when they
        // were not set.
        this.presenterModule = new ProviderMethods();
      }
      if (fragmentModule == null) {
        this.fragmentModule = new SessionPreferences();
      }
      // Required input: throws IllegalStateException if appDependencies was never set.
      Preconditions.checkBuilderRequirement(appDependencies, AppModule.class);
      return new DaggerPresentationInjector(appModule, presenterModule, fragmentModule, appDependencies);
    }
  }
}
