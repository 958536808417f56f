package chat.norrorex;

import com.telretra.App;

import dagger.internal.Factory;

import ye.c_2;

/**
 * Injection factory. Each get() builds a new manager from the App the provider returns at that
 * call.
 */
public final class NorrorexChatManagerFactory implements Factory<NorrorexChatManager> {
  private final c_2<App> appProvider;

  public NorrorexChatManagerFactory(c_2<App> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public NorrorexChatManager get() {
    return newInstance(appProvider.get());
  }

  public static NorrorexChatManagerFactory create(c_2<App> appProvider) {
    return new NorrorexChatManagerFactory(appProvider);
  }

  public static NorrorexChatManager newInstance(App app) {
    return new NorrorexChatManager(app);
  }
}
