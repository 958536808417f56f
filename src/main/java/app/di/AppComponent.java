/*
 * Dagger component on AppModule, installing ContextModule and ProviderMethods; it declares no
 * methods.
 */
package app.di;

import app.di2.ContextModule;
import app.di2.ProviderMethods;
import dagger.Component;

@Component(
    dependencies = AppModule.class,
    modules = {
        ContextModule.class,
        ProviderMethods.class 
    }
)
public interface AppComponent {
}
