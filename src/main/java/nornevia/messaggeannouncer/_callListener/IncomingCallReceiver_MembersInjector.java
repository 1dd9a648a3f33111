/*
 * Sets the appRepository and textSpeaker fields on an IncomingCallReceiver that already exists,
 * using one value from each of two providers. A caller builds the injector with either create
 * overload and then calls injectMembers, which passes each fetched value to the matching static
 * inject method. The static methods can also be called on their own with values the caller already
 * has.
 */
package nornevia.messaggeannouncer._callListener;

import nornevia.messaggeannouncer._repo.AppRepository;
import nornevia.messaggeannouncer._utils.TextSpeaker;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class IncomingCallReceiver_MembersInjector implements MembersInjector<IncomingCallReceiver> {
  private final Provider<AppRepository> appRepositoryProvider;

  private final Provider<TextSpeaker> textSpeakerProvider;

  public IncomingCallReceiver_MembersInjector(Provider<AppRepository> appRepositoryProvider,
      Provider<TextSpeaker> textSpeakerProvider) {
    this.appRepositoryProvider = appRepositoryProvider;
    this.textSpeakerProvider = textSpeakerProvider;
  }

  public static MembersInjector<IncomingCallReceiver> create(
      Provider<AppRepository> appRepositoryProvider, Provider<TextSpeaker> textSpeakerProvider) {
    return new IncomingCallReceiver_MembersInjector(appRepositoryProvider, textSpeakerProvider);
  }

  /**
   * Takes javax.inject providers and wraps each one with Providers.asDaggerProvider, so the
   * instance always holds Dagger provider types whichever overload built it.
   */
  public static MembersInjector<IncomingCallReceiver> create(
      javax.inject.Provider<AppRepository> appRepositoryProvider,
      javax.inject.Provider<TextSpeaker> textSpeakerProvider) {
    return new IncomingCallReceiver_MembersInjector(Providers.asDaggerProvider(appRepositoryProvider), Providers.asDaggerProvider(textSpeakerProvider));
  }

  @Override
  public void injectMembers(IncomingCallReceiver instance) {
    // Each call asks both providers again. Whether two receivers share one repository or speaker
    // depends on how those providers were bound, not on this class.
    injectAppRepository(instance, appRepositoryProvider.get());
    injectTextSpeaker(instance, textSpeakerProvider.get());
  }

  /**
   * Writes straight to the field, so the field must be visible from this package. Null is stored
   * as given.
   */
  public static void injectAppRepository(IncomingCallReceiver instance,
      AppRepository appRepository) {
    instance.appRepository = appRepository;
  }

  public static void injectTextSpeaker(IncomingCallReceiver instance, TextSpeaker textSpeaker) {
    instance.textSpeaker = textSpeaker;
  }
}
