/*
 * Builds and holds the app-wide objects behind the AppModule interface. Each object sits behind a
 * DoubleCheck provider, so its lambda runs on the first get() and later calls return that same
 * object. The lambdas call get() on other providers, so asking for one object may first build the
 * ones it depends on, such as the Context and the ServiceProvider. Most interface accessors return
 * a provider's object; the three API accessors ask the ServiceProvider for a service on each call,
 * and dataSource opens SharedPreferences. Builder supplies default modules and requires the App.
 */
package di;

import android.content.Context;

import analytics.AnalyticsTracker;
import analytics.SettingsSource;
import api.MediQuoApi;
import meetingdoctorsapi.MeetingDoctorsApi;
import api.SilexAuthApi;
import app.appinfo.AndroidAppInfo;
import app.appinfo.AppInfo;
import app.auth2.UserAuthMapper;
import app.tortavia.AddUserReqMapper;
import app.di.AppModule;
import app.di2.AppContextModuleFactory;
import app.di2.CacheModuleFactory;
import app.di2.ConverterFactory;
import app.di2.ExecutorModuleFactory;
import app.di2.FormatterModuleFactory;
import app.di2.HttpClientFactory;
import app.di2.MapperFactory;
import app.di2.NetworkModule;
import app.di2.NoArgFactory;
import app.di2.ProvidesAnalyticsTrackerFactory;
import app.di2.ProvidesCachingClientFactory;
import app.di2.ProvidesDefaultClientFactory;
import app.di2.ProvidesLoggingClientFactory;
import app.di2.ProvidesOkHttpClientFactory;
import app.di2.ProvidesPreferencesStoreFactory;
import app.di2.SettingsModuleFactory;
import app.di2.StoreModuleFactory;
import app.di2.StringFactory;
import app.errorhandling.ApiErrorHandler;
import app.errors2.DefaultErrorMapper;
import app.errors2.ErrorMapper;
import app.permission.DexterPermissionRequester;
import app.permission.PermissionRequester;
import app.prefs.PreferencesStore;
import app.prefs.SharedPreferencesStore;
import auth.AuthDataSource;
import auth.AuthDataSourceImpl;
import chat.norrorex.ChatService;
import chat.norrorex.NorrorexChatManager;
import com.telretra.App;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dependencies.AppDependencies;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import javax.inject.Provider;
import network.ApiServiceFactory;
import network.ServiceProvider;
import okhttp3.OkHttpClient;
import tortavia.mapper.AddUserMapper;
import tortavia.mapper.OtacMapper;
import tortavia.mapper.TokenMapper;
import tortavia.mapper.UserMapper;
import tortavia.token.DocTvTokenProvider;
import tortavia.token.DocTvTokenSource;
import tortavia.user.DocTVUserRepository;
import tortavia.user.DocTVUserService;

/**
 * The application graph, kept by hand like the other Dagger components: every app-wide object is
 * made once, on first use, from the modules app.di2.AppModule and NetworkModule.
 */
public final class DaggerAppModule implements AppModule {
  public final app.di2.AppModule appModule;
  public final NetworkModule networkModule;
  public final App application;
  public final Provider<Context> contextProvider;
  public final Provider<AppDependencies> appDependenciesProvider;
  public final Provider<AppInfo> appInfoProvider;
  public final Provider<PreferencesStore> preferencesStoreProvider;
  public final Provider<AnalyticsTracker> analyticsTrackerProvider;
  public final Provider<PermissionRequester> permissionRequesterProvider;
  public final Provider<ChatService> chatServiceProvider;
  public final Provider<ExecutorService> executorProvider;
  public final Provider<ErrorMapper> errorMapperProvider;
  public final Provider<ServiceProvider> serviceProvider;
  public final Provider<AuthDataSource> authDataSourceProvider;
  public final Provider<DocTVUserService> docTvUserServiceProvider;
  public final Provider<DocTvTokenSource> docTvTokenSourceProvider;
  public final Provider<app.posts.PostRepository> postRepositoryProvider;

  /**
   * Construction only assigns providers; no object is built until its first get().
   */
  public DaggerAppModule(app.di2.AppModule appModule, NetworkModule networkModule, App application) {
    this.appModule = appModule;
    this.networkModule = networkModule;
    this.application = application;
    // Each lambda that names another provider field must come after that field's assignment, or
    // the compiler rejects it as possibly unassigned. serviceProvider uses a method reference,
    // which reads fields only when it runs.
    this.contextProvider = DoubleCheck.provider(() -> AppContextModuleFactory.provideAppContext(appModule, application));
    this.appDependenciesProvider = DoubleCheck.provider(() -> NoArgFactory.provideRootConfig(appModule));
    // AppInfo and several other objects take the Context from contextProvider, so the first of
    // them to be built also builds the Context.
    this.appInfoProvider = DoubleCheck.provider(() -> CacheModuleFactory.provideCacheStore(appModule, new AndroidAppInfo(contextProvider.get())));
    this.preferencesStoreProvider = DoubleCheck.provider(() -> ProvidesPreferencesStoreFactory.provideParser(appModule, new SharedPreferencesStore(contextProvider.get())));
    this.analyticsTrackerProvider = DoubleCheck.provider(() -> ProvidesAnalyticsTrackerFactory.provideCodec(appModule, new SettingsSource()));
    this.permissionRequesterProvider = DoubleCheck.provider(() -> MapperFactory.provideMapper(appModule, new DexterPermissionRequester(contextProvider.get())));
    // Here the chat service comes straight from the module and is checked: a null result throws
    // NullPointerException with this message at the first get().
    this.chatServiceProvider = DoubleCheck.provider(() -> Preconditions.checkNotNull(appModule.provideChatService(new NorrorexChatManager(application)), "Cannot return null from a non-@Nullable @Provides method"));
    this.executorProvider = DoubleCheck.provider(() -> ExecutorModuleFactory.provideExecutor(appModule));
    // The error mapper comes through networkModule, not appModule, and is shared by the auth,
    // DocTV user and post repositories below.
    this.errorMapperProvider = DoubleCheck.provider(() -> ConverterFactory.provideConverter(networkModule, new DefaultErrorMapper()));
    // Built by createServiceProvider on first use, then reused by the DocTV user, post and token
    // providers and by the three API accessors.
    this.serviceProvider = DoubleCheck.provider(this::createServiceProvider);
    this.authDataSourceProvider = DoubleCheck.provider(() -> StoreModuleFactory.provideStore(appModule, new AuthDataSourceImpl(errorMapperProvider.get(), new UserAuthMapper(), appInfoProvider.get())));
    this.docTvUserServiceProvider = DoubleCheck.provider(() -> SettingsModuleFactory.provideSettingsStore(appModule, new DocTVUserRepository(serviceProvider.get(), errorMapperProvider.get(), new AddUserReqMapper(), new AddUserMapper(), new UserMapper(), new OtacMapper())));
    // The post repository gets a post mapper assembled from new title, excerpt, link (with its own
    // href mapper) and rendered mappers, all made once together with it.
    this.postRepositoryProvider = DoubleCheck.provider(() -> appModule.providePostRepository(new app.posts.PostRepositoryImpl(serviceProvider.get(), errorMapperProvider.get(),
        new app.mapper.post.PostMapper(new app.mapper.post.PostTitleMapper(), new app.mapper.post.PostExcerptMapper(), new app.mapper.post.PostLinkMapper(new app.mapper.post.PostLinkHrefMapper()), new app.mapper.post.PostRenderedMapper()))));
    // The token provider gets the shared Context and ServiceProvider plus a new TokenMapper and
    // ApiErrorHandler.
    this.docTvTokenSourceProvider = DoubleCheck.provider(() -> FormatterModuleFactory.provideFormatterImpl(appModule, new DocTvTokenProvider(contextProvider.get(), serviceProvider.get(), new TokenMapper(), new ApiErrorHandler())));
  }

  @Override
  public app.posts.PostRepository reader() {
    return postRepositoryProvider.get();
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Makes one default client and passes it twice, inside the Retrofit builder and as a separate
   * argument, alongside four more clients from networkModule. When reached through
   * serviceProvider, it runs only once.
   */
  public final ServiceProvider createServiceProvider() {
    Context context = contextProvider.get();
    OkHttpClient defaultClient = ProvidesDefaultClientFactory.provideOkHttpClient(networkModule);
    return new ApiServiceFactory(context,
        app.di2.ApiServiceFactory.provideRetrofitBuilder(defaultClient, StringFactory.provideString(networkModule, context)),
        defaultClient,
        ProvidesLoggingClientFactory.provideOkHttpClient(networkModule),
        ProvidesOkHttpClientFactory.provideOkHttpClient(networkModule, context),
        ProvidesCachingClientFactory.provideOkHttpClient(networkModule, context),
        HttpClientFactory.provideHttpClient(networkModule, context));
  }

  @Override
  public AppDependencies context() {
    return appDependenciesProvider.get();
  }

  @Override
  public AnalyticsTracker cache() {
    return analyticsTrackerProvider.get();
  }

  @Override
  public AppInfo logger() {
    return appInfoProvider.get();
  }

  @Override
  public PermissionRequester analytics() {
    return permissionRequesterProvider.get();
  }

  @Override
  public ChatService tokenRegistrar() {
    return chatServiceProvider.get();
  }

  @Override
  public PreferencesStore userSession() {
    return preferencesStoreProvider.get();
  }

  @Override
  public ExecutorService executor() {
    return executorProvider.get();
  }

  @Override
  public AuthDataSource remote() {
    return authDataSourceProvider.get();
  }

  @Override
  public DocTvTokenSource source2() {
    return docTvTokenSourceProvider.get();
  }

  @Override
  public DocTVUserService client() {
    return docTvUserServiceProvider.get();
  }

  /**
   * Each call asks the shared ServiceProvider for the service of that class again; the
   * ServiceProvider itself is built only once.
   */
  @Override
  public SilexAuthApi emailApi() {
    return serviceProvider.get().getService(SilexAuthApi.class);
  }

  @Override
  public MediQuoApi norroRexApi() {
    return serviceProvider.get().getService(MediQuoApi.class);
  }

  @Override
  public MeetingDoctorsApi meetingDoctorsApi() {
    return serviceProvider.get().getService(MeetingDoctorsApi.class);
  }

  @Override
  public android.content.SharedPreferences dataSource() {
    // Opens the preferences file named by KEY_NOTIFICATIONS in private mode; Android returns the
    // same SharedPreferences object for a given name within one process.
    return contextProvider.get().getSharedPreferences(app.data.RepositorySource.KEY_NOTIFICATIONS, Context.MODE_PRIVATE);
  }

  /**
   * Collects the two modules and the App before build(); each setter rejects null at once with
   * NullPointerException.
   */
  public static final class Builder {
    public app.di2.AppModule appModule;
    public NetworkModule networkModule;
    public App application;

    public Builder() {
    }

    public Builder appModule(app.di2.AppModule appModule) {
      this.appModule = Objects.requireNonNull(appModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Objects.requireNonNull(networkModule);
      return this;
    }

    public Builder application(App application) {
      this.application = Objects.requireNonNull(application);
      return this;
    }

    /**
     * Missing modules get fresh default instances, but the App has no default:
     * checkBuilderRequirement throws IllegalStateException when application was never set.
     */
    public AppModule build() {
      if (appModule == null) {
        this.appModule = new app.di2.AppModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      Preconditions.checkBuilderRequirement(application, App.class);
      return new DaggerAppModule(appModule, networkModule, application);
    }
  }
}
