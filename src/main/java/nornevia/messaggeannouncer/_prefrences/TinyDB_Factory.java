/*
 * Creates a TinyDB from an application Context. get fetches the context from its provider and
 * passes it to newInstance, which calls the TinyDB constructor.
 */
package nornevia.messaggeannouncer._prefrences;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class TinyDB_Factory implements Factory<TinyDB> {
  private final Provider<Context> appContextProvider;

  public TinyDB_Factory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  /**
   * No instance is cached here, so every call to get builds a new TinyDB unless the caller wraps
   * this factory in a scoping provider.
   */
  @Override
  public TinyDB get() {
    return newInstance(appContextProvider.get());
  }

  public static TinyDB_Factory create(javax.inject.Provider<Context> appContextProvider) {
    return new TinyDB_Factory(Providers.asDaggerProvider(appContextProvider));
  }

  public static TinyDB_Factory create(Provider<Context> appContextProvider) {
    return new TinyDB_Factory(appContextProvider);
  }

  public static TinyDB newInstance(Context appContext) {
    return new TinyDB(appContext);
  }
}
