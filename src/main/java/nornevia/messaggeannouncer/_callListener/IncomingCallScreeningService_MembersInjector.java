/*
 * Sets the appRepository and textSpeaker fields on an IncomingCallScreeningService that already
 * exists. The two create overloads differ only in the provider type they accept, and javax.inject
 * providers are adapted to Dagger's type before construction. injectMembers fetches one value from
 * each provider and hands it to the matching static setter, which callers may also use directly.
 */
package nornevia.messaggeannouncer._callListener;

import nornevia.messaggeannouncer._repo.AppRepository;
import nornevia.messaggeannouncer._utils.TextSpeaker;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class IncomingCallScreeningService_MembersInjector implements MembersInjector<IncomingCallScreeningService> {
  private final Provider<AppRepository> appRepositoryProvider;

  private final Provider<TextSpeaker> textSpeakerProvider;

  public IncomingCallScreeningService_MembersInjector(Provider<AppRepository> appRepositoryProvider,
      Provider<TextSpeaker> textSpeakerProvider) {
    this.appRepositoryProvider = appRepositoryProvider;
    this.textSpeakerProvider = textSpeakerProvider;
  }

  public static MembersInjector<IncomingCallScreeningService> create(
      Provider<AppRepository> appRepositoryProvider, Provider<TextSpeaker> textSpeakerProvider) {
    return new IncomingCallScreeningService_MembersInjector(appRepositoryProvider, textSpeakerProvider);
  }

  /**
   * Adapts both javax.inject providers with Providers.asDaggerProvider, so both fields of this
   * injector keep the Dagger provider type.
   */
  public static MembersInjector<IncomingCallScreeningService> create(
      javax.inject.Provider<AppRepository> appRepositoryProvider,
      javax.inject.Provider<TextSpeaker> textSpeakerProvider) {
    return new IncomingCallScreeningService_MembersInjector(Providers.asDaggerProvider(appRepositoryProvider), Providers.asDaggerProvider(textSpeakerProvider));
  }

  @Override
  public void injectMembers(IncomingCallScreeningService instance) {
    // The repository is set before the speaker. Each setter writes an independent field, so the
    // order has no effect on the result.
    injectAppRepository(instance, appRepositoryProvider.get());
    injectTextSpeaker(instance, textSpeakerProvider.get());
  }

  public static void injectAppRepository(IncomingCallScreeningService instance,
      AppRepository appRepository) {
    instance.appRepository = appRepository;
  }

  /**
   * Assigns the field directly with no check. A null argument leaves the service with a null
   * speaker.
   */
  public static void injectTextSpeaker(IncomingCallScreeningService instance,
      TextSpeaker textSpeaker) {
    instance.textSpeaker = textSpeaker;
  }
}
