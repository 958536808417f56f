package app.di;

import com.telretra.app.presentation.features.access.AccessActivity;
import com.telretra.app.presentation.features.common.CommonActivity;
import com.telretra.app.presentation.features.splash.SplashActivity;

import app.di2.ActivityModule;
import app.di2.ProviderMethods;
import dagger.Component;

/**
 * The activity component: fills the injected fields of each activity from its ActivityModule and
 * the application graph.
 */
@Component(
        dependencies = AppModule.class,
        modules = {
                ActivityModule.class,
                ProviderMethods.class
        }
)
public interface ActivityInjector {
    void injectSplash(SplashActivity activity);

    void injectAccess(AccessActivity activity);

    void injectCommon(CommonActivity activity);

    void injectHome(com.telretra.app.presentation.features.home.HomeActivity activity);
}
