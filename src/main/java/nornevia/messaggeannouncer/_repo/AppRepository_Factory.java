/*
 * Creates an AppRepository around a TinyDB. get pulls a TinyDB from its provider and hands it to
 * newInstance, which runs the AppRepository constructor.
 */
package nornevia.messaggeannouncer._repo;

import nornevia.messaggeannouncer._prefrences.TinyDB;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AppRepository_Factory implements Factory<AppRepository> {
  private final Provider<TinyDB> tinyDBProvider;

  public AppRepository_Factory(Provider<TinyDB> tinyDBProvider) {
    this.tinyDBProvider = tinyDBProvider;
  }

  @Override
  public AppRepository get() {
    // The TinyDB is fetched on each call, so one repository per call is built here. Sharing
    // depends on the caller's provider wrapping.
    return newInstance(tinyDBProvider.get());
  }

  public static AppRepository_Factory create(javax.inject.Provider<TinyDB> tinyDBProvider) {
    return new AppRepository_Factory(Providers.asDaggerProvider(tinyDBProvider));
  }

  public static AppRepository_Factory create(Provider<TinyDB> tinyDBProvider) {
    return new AppRepository_Factory(tinyDBProvider);
  }

  public static AppRepository newInstance(TinyDB tinyDB) {
    return new AppRepository(tinyDB);
  }
}
