/*
 * Sets the appRepository field of a TextSpeaker. injectMembers fetches a repository from the
 * stored provider and writes it through the static injectAppRepository. TextSpeaker_Factory.get
 * calls that same static method right after constructing a TextSpeaker.
 */
package nornevia.messaggeannouncer._utils;

import nornevia.messaggeannouncer._repo.AppRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class TextSpeaker_MembersInjector implements MembersInjector<TextSpeaker> {
  private final Provider<AppRepository> appRepositoryProvider;

  public TextSpeaker_MembersInjector(Provider<AppRepository> appRepositoryProvider) {
    this.appRepositoryProvider = appRepositoryProvider;
  }

  public static MembersInjector<TextSpeaker> create(Provider<AppRepository> appRepositoryProvider) {
    return new TextSpeaker_MembersInjector(appRepositoryProvider);
  }

  public static MembersInjector<TextSpeaker> create(
      javax.inject.Provider<AppRepository> appRepositoryProvider) {
    return new TextSpeaker_MembersInjector(Providers.asDaggerProvider(appRepositoryProvider));
  }

  @Override
  public void injectMembers(TextSpeaker instance) {
    // Each call asks the provider again, so calling this twice on one instance may replace its
    // repository with a different object.
    injectAppRepository(instance, appRepositoryProvider.get());
  }

  /**
   * Plain field assignment with no checks. A null repository is stored as given.
   */
  public static void injectAppRepository(TextSpeaker instance, AppRepository appRepository) {
    instance.appRepository = appRepository;
  }
}
