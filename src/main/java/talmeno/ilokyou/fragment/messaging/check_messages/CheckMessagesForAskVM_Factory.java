/*
 * Builds CheckMessagesForAskVM instances for Dagger, each from a MessagingApi drawn from the held
 * provider. Either create overload wraps a provider, and get passes the provider's value to
 * newInstance.
 */
package talmeno.ilokyou.fragment.messaging.check_messages;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import talmeno.ilokyou.api.services.MessagingApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CheckMessagesForAskVM_Factory implements Factory<CheckMessagesForAskVM> {
  private final Provider<MessagingApi> messagingApiProvider;

  public CheckMessagesForAskVM_Factory(Provider<MessagingApi> messagingApiProvider) {
    this.messagingApiProvider = messagingApiProvider;
  }

  @Override
  public CheckMessagesForAskVM get() {
    // Each call asks the provider again and constructs a new view model; nothing is cached in this
    // factory.
    return newInstance(messagingApiProvider.get());
  }

  // Converts a javax.inject provider to Dagger's provider type before wrapping it, so both
  // overloads end in the same constructor.
  public static CheckMessagesForAskVM_Factory create(
      javax.inject.Provider<MessagingApi> messagingApiProvider) {
    return new CheckMessagesForAskVM_Factory(Providers.asDaggerProvider(messagingApiProvider));
  }

  public static CheckMessagesForAskVM_Factory create(Provider<MessagingApi> messagingApiProvider) {
    return new CheckMessagesForAskVM_Factory(messagingApiProvider);
  }

  // Static path that constructs the view model from a ready MessagingApi, with no provider
  // involved.
  public static CheckMessagesForAskVM newInstance(MessagingApi messagingApi) {
    return new CheckMessagesForAskVM(messagingApi);
  }
}
