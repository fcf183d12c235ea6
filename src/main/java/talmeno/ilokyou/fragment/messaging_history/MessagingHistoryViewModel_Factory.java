/*
 * Builds MessagingHistoryViewModel instances for Dagger from a single provider of MessagingApi. On
 * each get call it asks that provider for an api and passes it to newInstance, which calls the
 * view model constructor. The create overload taking a javax.inject provider converts it with
 * Providers.asDaggerProvider; the other overload takes a Dagger provider as it is.
 */
package talmeno.ilokyou.fragment.messaging_history;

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
public final class MessagingHistoryViewModel_Factory implements Factory<MessagingHistoryViewModel> {
  private final Provider<MessagingApi> apiProvider;

  public MessagingHistoryViewModel_Factory(Provider<MessagingApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static MessagingHistoryViewModel_Factory create(
      javax.inject.Provider<MessagingApi> apiProvider) {
    return new MessagingHistoryViewModel_Factory(Providers.asDaggerProvider(apiProvider));
  }

  public static MessagingHistoryViewModel newInstance(MessagingApi api) {
    return new MessagingHistoryViewModel(api);
  }

  public static MessagingHistoryViewModel_Factory create(Provider<MessagingApi> apiProvider) {
    return new MessagingHistoryViewModel_Factory(apiProvider);
  }

  @Override
  public MessagingHistoryViewModel get() {
    // Every call builds a new view model, since nothing is cached in this factory.
    return newInstance(apiProvider.get());
  }
}
