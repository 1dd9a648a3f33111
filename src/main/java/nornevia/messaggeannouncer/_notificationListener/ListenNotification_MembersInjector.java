/*
 * Fills the appRepository field of a ListenNotification that already exists. A provider passed to
 * create supplies the value. injectMembers asks that provider once per call and stores the result
 * through the static injectAppRepository, which other code can call with a repository it already
 * holds.
 */
package nornevia.messaggeannouncer._notificationListener;

import nornevia.messaggeannouncer._repo.AppRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ListenNotification_MembersInjector implements MembersInjector<ListenNotification> {
  private final Provider<AppRepository> appRepositoryProvider;

  public ListenNotification_MembersInjector(Provider<AppRepository> appRepositoryProvider) {
    this.appRepositoryProvider = appRepositoryProvider;
  }

  public static MembersInjector<ListenNotification> create(
      Provider<AppRepository> appRepositoryProvider) {
    return new ListenNotification_MembersInjector(appRepositoryProvider);
  }

  public static MembersInjector<ListenNotification> create(
      javax.inject.Provider<AppRepository> appRepositoryProvider) {
    return new ListenNotification_MembersInjector(Providers.asDaggerProvider(appRepositoryProvider));
  }

  @Override
  public void injectMembers(ListenNotification instance) {
    // A fresh get happens on every injection, so reuse across instances depends on the provider's
    // binding.
    injectAppRepository(instance, appRepositoryProvider.get());
  }

  public static void injectAppRepository(ListenNotification instance,
      AppRepository appRepository) {
    instance.appRepository = appRepository;
  }
}
