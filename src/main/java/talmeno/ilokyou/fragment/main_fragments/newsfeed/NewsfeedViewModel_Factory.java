/*
 * Dagger factory that builds a NewsfeedViewModel from a news feed API and a messaging API. Each
 * get() call pulls a value from both providers and passes them to newInstance, so the factory
 * keeps no ViewModel of its own. The two create overloads build the same factory and differ only
 * in whether the incoming providers must first be adapted from javax.inject.
 */
package talmeno.ilokyou.fragment.main_fragments.newsfeed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import talmeno.ilokyou.api.services.MessagingApi;
import talmeno.ilokyou.api.services.NewsfeedApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NewsfeedViewModel_Factory implements Factory<NewsfeedViewModel> {
  private final Provider<NewsfeedApi> newsfeedApiProvider;

  private final Provider<MessagingApi> messagingApiProvider;

  public NewsfeedViewModel_Factory(Provider<NewsfeedApi> newsfeedApiProvider,
      Provider<MessagingApi> messagingApiProvider) {
    this.newsfeedApiProvider = newsfeedApiProvider;
    this.messagingApiProvider = messagingApiProvider;
  }

  @Override
  public NewsfeedViewModel get() {
    // Providers are queried in constructor-argument order, news feed API first and messaging API
    // second.
    return newInstance(newsfeedApiProvider.get(), messagingApiProvider.get());
  }

  public static NewsfeedViewModel_Factory create(
      javax.inject.Provider<NewsfeedApi> newsfeedApiProvider,
      javax.inject.Provider<MessagingApi> messagingApiProvider) {
    // Adapts each javax.inject provider to Dagger's Provider type, so the result matches what the
    // other overload builds.
    return new NewsfeedViewModel_Factory(Providers.asDaggerProvider(newsfeedApiProvider), Providers.asDaggerProvider(messagingApiProvider));
  }

  public static NewsfeedViewModel_Factory create(
      Provider<NewsfeedApi> newsfeedApiProvider, Provider<MessagingApi> messagingApiProvider) {
    return new NewsfeedViewModel_Factory(newsfeedApiProvider, messagingApiProvider);
  }

  public static NewsfeedViewModel newInstance(NewsfeedApi newsfeedApi, MessagingApi messagingApi) {
    // Builds a new ViewModel on every call; nothing is cached here.
    return new NewsfeedViewModel(newsfeedApi, messagingApi);
  }
}
