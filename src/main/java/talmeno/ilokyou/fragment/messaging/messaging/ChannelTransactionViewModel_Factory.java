/*
 * Builds ChannelTransactionViewModel instances by fetching a MessagingApi from a held provider on
 * every get call and passing it to the constructor. The two create overloads accept either
 * Dagger's own Provider or a javax.inject Provider, wrapping the latter, so both produce the same
 * kind of factory.
 */
package talmeno.ilokyou.fragment.messaging.messaging;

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
public final class ChannelTransactionViewModel_Factory implements Factory<ChannelTransactionViewModel> {
  /**
   * This provider is asked again on every get call, so any reuse of one MessagingApi depends on
   * the provider's own scoping.
   */
  private final Provider<MessagingApi> apiProvider;

  public ChannelTransactionViewModel_Factory(Provider<MessagingApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ChannelTransactionViewModel get() {
    // Each call builds a new view model; nothing is cached in the factory.
    return newInstance(apiProvider.get());
  }

  public static ChannelTransactionViewModel_Factory create(Provider<MessagingApi> apiProvider) {
    return new ChannelTransactionViewModel_Factory(apiProvider);
  }

  public static ChannelTransactionViewModel_Factory create(
      javax.inject.Provider<MessagingApi> apiProvider) {
    // The javax.inject provider is wrapped so that it fits the single field type held by the
    // constructor.
    return new ChannelTransactionViewModel_Factory(Providers.asDaggerProvider(apiProvider));
  }

  /**
   * Builds the view model straight from a service, with no provider involved.
   */
  public static ChannelTransactionViewModel newInstance(MessagingApi api) {
    return new ChannelTransactionViewModel(api);
  }
}
