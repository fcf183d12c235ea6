/*
 * Builds MessagesListViewModel instances for Dagger, each from a MessagingApi taken from the held
 * provider. Either create overload wraps a provider, and get passes the provider's value to
 * newInstance.
 */
package talmeno.ilokyou.fragment.messaging.messages_center;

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
public final class MessagesListViewModel_Factory implements Factory<MessagesListViewModel> {
  private final Provider<MessagingApi> messagingApiProvider;

  public MessagesListViewModel_Factory(Provider<MessagingApi> messagingApiProvider) {
    this.messagingApiProvider = messagingApiProvider;
  }

  @Override
  public MessagesListViewModel get() {
    // Each call asks the provider again and returns a new view model; the factory caches nothing.
    return newInstance(messagingApiProvider.get());
  }

  public static MessagesListViewModel_Factory create(
      javax.inject.Provider<MessagingApi> messagingApiProvider) {
    // Converts a javax.inject provider to Dagger's provider type first, so both create overloads
    // yield the same factory.
    return new MessagesListViewModel_Factory(Providers.asDaggerProvider(messagingApiProvider));
  }

  public static MessagesListViewModel_Factory create(Provider<MessagingApi> messagingApiProvider) {
    return new MessagesListViewModel_Factory(messagingApiProvider);
  }

  // Static path that builds the view model straight from a given MessagingApi, bypassing any
  // provider.
  public static MessagesListViewModel newInstance(MessagingApi messagingApi) {
    return new MessagesListViewModel(messagingApi);
  }
}
