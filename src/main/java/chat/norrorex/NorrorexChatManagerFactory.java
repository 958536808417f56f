/*
 * Dagger factory that builds NorrorexChatManager from an App provider, reading the provider on
 * each get call.
 */
package chat.norrorex;

import com.telretra.App;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NorrorexChatManagerFactory implements Factory<NorrorexChatManager> {
  private final Provider<App> appProvider;

  public NorrorexChatManagerFactory(Provider<App> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public NorrorexChatManager get() {
    return newInstance(appProvider.get());
  }

  /**
   * Returns a new factory per call, since it holds a per-instance provider rather than a shared
   * singleton.
   */
  public static NorrorexChatManagerFactory create(Provider<App> appProvider) {
    return new NorrorexChatManagerFactory(appProvider);
  }

  public static NorrorexChatManager newInstance(App app) {
    return new NorrorexChatManager(app);
  }
}
