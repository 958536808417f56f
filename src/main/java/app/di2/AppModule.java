/*
 * Dagger module of app-wide bindings where most methods take a concrete class and return it typed
 * as an interface, so callers receive the implementation through the interface type. Every
 * provider here is marked @Singleton. Only two methods build their objects themselves instead of
 * receiving them as parameters: the executor and AppDependenciesImpl.
 */
package app.di2;

import analytics.AnalyticsTracker;
import analytics.SettingsSource;

import android.content.Context;

import app.appinfo.AndroidAppInfo;
import app.appinfo.AppInfo;

import applog.AppLogger;
import applog.AppLoggerImpl;

import auth.AuthDataSource;
import auth.AuthDataSourceImpl;

import dagger.Module;
import dagger.Provides;

import chat.norrorex.ChatService;
import chat.norrorex.NorrorexChatManager;

import com.telretra.App;

import dependencies.AppDependencies;
import dependencies.AppDependenciesImpl;

import javax.inject.Singleton;

import input.InputValidator;
import input.InputValidatorImpl;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import mapper.Mapper;
import mapper.MapperImpl;

import app.permission.DexterPermissionRequester;
import app.permission.PermissionRequester;

import app.posts.PostRepository;
import app.posts.PostRepositoryImpl;

import app.prefs.PreferencesStore;
import app.prefs.SharedPreferencesStore;

import serialization.Serializer;
import serialization.SerializerImpl;

import tortavia.token.DocTvTokenProvider;
import tortavia.token.DocTvTokenSource;

import tracking.Tracker;
import tracking.TrackerImpl;

import tortavia.user.DocTVUserRepository;
import tortavia.user.DocTVUserService;

@Module
public class AppModule {

  public static final String DATABASE_NAME = "clean_arch_db";

  /**
   * The AndroidAppInfo is returned unchanged as AppInfo, so how it is constructed is decided by
   * that class, not by this module.
   */
  @Provides
  @Singleton
  public AppInfo provideCache(AndroidAppInfo appInfo) {
    return appInfo;
  }

  @Provides
  @Singleton
  public AuthDataSource provideStore(AuthDataSourceImpl authDataSource) {
    return authDataSource;
  }

  @Provides
  @Singleton
  public Mapper provideMapper(MapperImpl mapper) {
    return mapper;
  }

  @Provides
  @Singleton
  public Context provideContext(App app) {
    return app;
  }

  @Provides
  @Singleton
  public DocTVUserService provideSettings(DocTVUserRepository userRepository) {
    return userRepository;
  }

  @Provides
  @Singleton
  public DocTvTokenSource provideFormatter(DocTvTokenProvider tokenProvider) {
    return tokenProvider;
  }

  @Provides
  @Singleton
  public ExecutorService provideExecutor() {
    return Executors.newFixedThreadPool(4);
  }

  @Provides
  @Singleton
  public Tracker provideTracker(TrackerImpl tracker) {
    return tracker;
  }

  @Provides
  @Singleton
  public ChatService provideChatService(NorrorexChatManager chatManager) {
    return chatManager;
  }

  @Provides
  @Singleton
  public AppLogger provideLogger(AppLoggerImpl logger) {
    return logger;
  }

  @Provides
  @Singleton
  public PermissionRequester providePermissionRequester(DexterPermissionRequester permissionRequester) {
    return permissionRequester;
  }

  @Provides
  @Singleton
  public AppDependencies provideAppDependencies() {
    return new AppDependenciesImpl();
  }

  @Provides
  @Singleton
  public PostRepository providePostRepository(PostRepositoryImpl postRepository) {
    return postRepository;
  }

  @Provides
  @Singleton
  public PreferencesStore providePreferencesStore(SharedPreferencesStore preferencesStore) {
    return preferencesStore;
  }

  @Provides
  @Singleton
  public Serializer provideSerializer(SerializerImpl serializer) {
    return serializer;
  }

  @Provides
  @Singleton
  public AnalyticsTracker provideAnalyticsTracker(SettingsSource analyticsTracker) {
    return analyticsTracker;
  }

  @Provides
  @Singleton
  public InputValidator provideInputValidator(InputValidatorImpl validator) {
    return validator;
  }
}
