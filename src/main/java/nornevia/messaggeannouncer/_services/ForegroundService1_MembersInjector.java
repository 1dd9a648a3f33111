/*
 * Sets the appRepository field of a ForegroundService1 that already exists. Either create overload
 * stores a Dagger provider, wrapping a javax.inject one when needed. injectMembers fetches a
 * repository from it and assigns it through the static injectAppRepository.
 */
package nornevia.messaggeannouncer._services;

import nornevia.messaggeannouncer._repo.AppRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ForegroundService1_MembersInjector implements MembersInjector<ForegroundService1> {
  private final Provider<AppRepository> appRepositoryProvider;

  public ForegroundService1_MembersInjector(Provider<AppRepository> appRepositoryProvider) {
    this.appRepositoryProvider = appRepositoryProvider;
  }

  public static MembersInjector<ForegroundService1> create(
      Provider<AppRepository> appRepositoryProvider) {
    return new ForegroundService1_MembersInjector(appRepositoryProvider);
  }

  public static MembersInjector<ForegroundService1> create(
      javax.inject.Provider<AppRepository> appRepositoryProvider) {
    return new ForegroundService1_MembersInjector(Providers.asDaggerProvider(appRepositoryProvider));
  }

  @Override
  public void injectMembers(ForegroundService1 instance) {
    // Asks the provider on every call, so injecting two services yields the same repository only
    // if the provider is scoped.
    injectAppRepository(instance, appRepositoryProvider.get());
  }

  /**
   * Assigns the field directly and accepts null unchanged.
   */
  public static void injectAppRepository(ForegroundService1 instance,
      AppRepository appRepository) {
    instance.appRepository = appRepository;
  }
}
