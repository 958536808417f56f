package app.di;

import app.di2.ContextModule;
import app.di2.ProviderMethods;
import dagger.internal.Preconditions;

/**
 * The dialog-fragment component, kept by hand like the other Dagger components. AppComponent
 * declares no inject method, so it only holds its modules and the application graph.
 */
public final class AppComponentBuilder implements AppComponent {
  public final ContextModule contextModule;
  public final ProviderMethods providerMethods;
  public final AppModule applicationComponent;

  public AppComponentBuilder(ContextModule contextModule, ProviderMethods providerMethods,
      AppModule applicationComponent) {
    this.contextModule = contextModule;
    this.providerMethods = providerMethods;
    this.applicationComponent = applicationComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    public ContextModule contextModule;
    public ProviderMethods providerMethods;
    public AppModule applicationComponent;

    public AppComponent build() {
      Preconditions.checkBuilderRequirement(contextModule, ContextModule.class);
      if (providerMethods == null) {
        this.providerMethods = new ProviderMethods();
      }
      Preconditions.checkBuilderRequirement(applicationComponent, AppModule.class);
      return new AppComponentBuilder(contextModule, providerMethods, applicationComponent);
    }
  }
}
