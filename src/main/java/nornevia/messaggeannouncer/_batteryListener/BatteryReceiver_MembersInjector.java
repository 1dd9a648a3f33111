/*
 * Fills BatteryReceiver's appRepository field. injectMembers asks the provider for an
 * AppRepository and writes it through injectAppRepository. The two create overloads accept either
 * a Dagger provider or a javax.inject provider, wrapping the latter with
 * Providers.asDaggerProvider first.
 */
package nornevia.messaggeannouncer._batteryListener;

import nornevia.messaggeannouncer._repo.AppRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class BatteryReceiver_MembersInjector implements MembersInjector<BatteryReceiver> {
  private final Provider<AppRepository> appRepositoryProvider;

  public BatteryReceiver_MembersInjector(Provider<AppRepository> appRepositoryProvider) {
    this.appRepositoryProvider = appRepositoryProvider;
  }

  public static MembersInjector<BatteryReceiver> create(
      Provider<AppRepository> appRepositoryProvider) {
    return new BatteryReceiver_MembersInjector(appRepositoryProvider);
  }

  public static MembersInjector<BatteryReceiver> create(
      javax.inject.Provider<AppRepository> appRepositoryProvider) {
    return new BatteryReceiver_MembersInjector(Providers.asDaggerProvider(appRepositoryProvider));
  }

  @Override
  public void injectMembers(BatteryReceiver instance) {
    // Whether repeated calls yield one shared repository or new ones depends on how the provider
    // is scoped.
    injectAppRepository(instance, appRepositoryProvider.get());
  }

  public static void injectAppRepository(BatteryReceiver instance, AppRepository appRepository) {
    instance.appRepository = appRepository;
  }
}
