/*
 * Fills CallFragment's tinyDB field from a TinyDB provider. The create overloads accept either
 * provider kind and wrap javax.inject.Provider with Providers.asDaggerProvider. injectMembers
 * calls get() on each injection, so whether instances are shared depends on the binding.
 * injectTinyDB writes the field directly, so the field can't be private.
 */
package nornevia.messaggeannouncer._views._fragments;

import nornevia.messaggeannouncer._prefrences.TinyDB;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CallFragment_MembersInjector implements MembersInjector<CallFragment> {
  private final Provider<TinyDB> tinyDBProvider;

  public CallFragment_MembersInjector(Provider<TinyDB> tinyDBProvider) {
    this.tinyDBProvider = tinyDBProvider;
  }

  public static MembersInjector<CallFragment> create(Provider<TinyDB> tinyDBProvider) {
    return new CallFragment_MembersInjector(tinyDBProvider);
  }

  public static MembersInjector<CallFragment> create(
      javax.inject.Provider<TinyDB> tinyDBProvider) {
    return new CallFragment_MembersInjector(Providers.asDaggerProvider(tinyDBProvider));
  }

  @Override
  public void injectMembers(CallFragment instance) {
    injectTinyDB(instance, tinyDBProvider.get());
  }

  public static void injectTinyDB(CallFragment instance, TinyDB tinyDB) {
    instance.tinyDB = tinyDB;
  }
}
