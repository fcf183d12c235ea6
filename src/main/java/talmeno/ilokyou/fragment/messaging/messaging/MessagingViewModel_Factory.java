/*
 * Builds MessagingViewModel instances from two providers, a MessagingApi and a UsersApi, which are
 * read fresh on each get and passed to the constructor in that order. Each create overload returns
 * a new factory, and the javax.inject form wraps both providers first. newInstance lets callers
 * build the view model straight from the two services.
 */
package talmeno.ilokyou.fragment.messaging.messaging;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import talmeno.ilokyou.api.services.MessagingApi;
import talmeno.ilokyou.api.services.UsersApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MessagingViewModel_Factory implements Factory<MessagingViewModel> {
  /**
   * Both providers are read on every get call, with the messaging provider read before the users
   * provider.
   */
  private final Provider<MessagingApi> apiMessagingProvider;

  private final Provider<UsersApi> usersApiProvider;

  public MessagingViewModel_Factory(Provider<MessagingApi> apiMessagingProvider,
      Provider<UsersApi> usersApiProvider) {
    this.apiMessagingProvider = apiMessagingProvider;
    this.usersApiProvider = usersApiProvider;
  }

  @Override
  public MessagingViewModel get() {
    // Each call builds a new view model; the factory keeps no instance.
    return newInstance(apiMessagingProvider.get(), usersApiProvider.get());
  }

  public static MessagingViewModel_Factory create(Provider<MessagingApi> apiMessagingProvider,
      Provider<UsersApi> usersApiProvider) {
    return new MessagingViewModel_Factory(apiMessagingProvider, usersApiProvider);
  }

  public static MessagingViewModel_Factory create(
      javax.inject.Provider<MessagingApi> apiMessagingProvider,
      javax.inject.Provider<UsersApi> usersApiProvider) {
    // Each provider is wrapped separately, and the argument order of messaging then users is kept.
    return new MessagingViewModel_Factory(Providers.asDaggerProvider(apiMessagingProvider), Providers.asDaggerProvider(usersApiProvider));
  }

  public static MessagingViewModel newInstance(MessagingApi apiMessaging, UsersApi usersApi) {
    return new MessagingViewModel(apiMessaging, usersApi);
  }
}
