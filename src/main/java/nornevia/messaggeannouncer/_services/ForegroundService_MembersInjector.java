/*
 * Sets the appRepository field of a ForegroundService that already exists. Either create overload
 * stores a Dagger provider, adapting a javax.inject one first. injectMembers takes one repository
 * from that provider per call and writes it through the static injectAppRepository.
 */
package nornevia.messaggeannouncer._services;

import nornevia.messaggeannouncer._repo.AppRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ForegroundService_MembersInjector implements MembersInjector<ForegroundService> {
  private final Provider<AppRepository> appRepositoryProvider;

  public ForegroundService_MembersInjector(Provider<AppRepository> appRepositoryProvider) {
    this.appRepositoryProvider = appRepositoryProvider;
  }

  public static MembersInjector<ForegroundService> create(
      Provider<AppRepository> appRepositoryProvider) {
    return new ForegroundService_MembersInjector(appRepositoryProvider);
  }

  public static MembersInjector<ForegroundService> create(
      javax.inject.Provider<AppRepository> appRepositoryProvider) {
    return new ForegroundService_MembersInjector(Providers.asDaggerProvider(appRepositoryProvider));
  }

  @Override
  public void injectMembers(ForegroundService instance) {
    // Whether repeated injections share one repository depends on the provider's binding, because
    // get is called each time.
    injectAppRepository(instance, appRepositoryProvider.get());
  }

  /**
   * Direct field write with no null check, which callers may also use without a provider.
   */
  public static void injectAppRepository(ForegroundService instance,
      AppRepository appRepository) {
    instance.appRepository = appRepository;
  }
}
