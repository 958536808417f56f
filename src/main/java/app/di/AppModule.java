/*
 * Declares the application-wide Dagger component over app.di2.AppModule and NetworkModule, scoped
 * @Singleton. Each provision method exposes one binding to components that list it as a
 * dependency, such as ActivityInjector, which calls them by these names.
 */
package app.di;

import java.util.concurrent.ExecutorService;

import analytics.AnalyticsTracker;
import api.MediQuoApi;
import meetingdoctorsapi.MeetingDoctorsApi;
import api.SilexAuthApi;
import app.appinfo.AppInfo;
import app.di2.NetworkModule;
import app.permission.PermissionRequester;
import app.prefs.PreferencesStore;
import auth.AuthDataSource;
import chat.norrorex.ChatService;
import dagger.Component;
import dependencies.AppDependencies;
import javax.inject.Singleton;
import tortavia.token.DocTvTokenSource;
import tortavia.user.DocTVUserService;

/**
 * The application's graph: the app-wide singletons that the activity, fragment and messaging
 * components take from it. The provision names are those the components call.
 */
@Singleton
@Component(
        modules = {
                app.di2.AppModule.class,
                NetworkModule.class
        }
)
public interface AppModule {
    // The AppDependencies returned here is passed to every view model factory in
    // ActivityInjectorComponent.
    AppDependencies context();

    AnalyticsTracker cache();

    AppInfo logger();

    PermissionRequester analytics();

    ChatService tokenRegistrar();

    PreferencesStore userSession();

    ExecutorService executor();

    AuthDataSource remote();

    DocTvTokenSource source2();

    DocTVUserService client();

    // emailApi() feeds WriterSource, the sender used by the splash and home injections.
    SilexAuthApi emailApi();

    MediQuoApi norroRexApi();

    MeetingDoctorsApi meetingDoctorsApi();

    app.posts.PostRepository reader();

    android.content.SharedPreferences dataSource();
}
