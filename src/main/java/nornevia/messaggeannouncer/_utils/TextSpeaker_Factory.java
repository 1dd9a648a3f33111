/*
 * Builds a TextSpeaker in two steps. The constructor receives a Context, and only afterwards is
 * the appRepository field filled. get calls newInstance with the context from one provider, then
 * passes the new object and a repository from the second provider to
 * TextSpeaker_MembersInjector.injectAppRepository. The create overloads accept either Dagger or
 * javax.inject providers.
 */
package nornevia.messaggeannouncer._utils;

import android.content.Context;

import nornevia.messaggeannouncer._repo.AppRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class TextSpeaker_Factory implements Factory<TextSpeaker> {
  private final Provider<Context> appContextProvider;

  private final Provider<AppRepository> appRepositoryProvider;

  public TextSpeaker_Factory(Provider<Context> appContextProvider,
      Provider<AppRepository> appRepositoryProvider) {
    this.appContextProvider = appContextProvider;
    this.appRepositoryProvider = appRepositoryProvider;
  }

  @Override
  public TextSpeaker get() {
    // The constructor runs before the field is assigned. Anything the TextSpeaker constructor does
    // cannot yet use the repository supplied here.
    TextSpeaker instance = newInstance(appContextProvider.get());
    // Reuses the injector's static setter rather than a MembersInjector instance, so no extra
    // object is needed per build.
    TextSpeaker_MembersInjector.injectAppRepository(instance, appRepositoryProvider.get());
    return instance;
  }

  public static TextSpeaker_Factory create(javax.inject.Provider<Context> appContextProvider,
      javax.inject.Provider<AppRepository> appRepositoryProvider) {
    return new TextSpeaker_Factory(Providers.asDaggerProvider(appContextProvider), Providers.asDaggerProvider(appRepositoryProvider));
  }

  public static TextSpeaker_Factory create(Provider<Context> appContextProvider,
      Provider<AppRepository> appRepositoryProvider) {
    return new TextSpeaker_Factory(appContextProvider, appRepositoryProvider);
  }

  /**
   * Only runs the constructor. A TextSpeaker made here has no repository set until
   * injectAppRepository is called on it.
   */
  public static TextSpeaker newInstance(Context appContext) {
    return new TextSpeaker(appContext);
  }
}
