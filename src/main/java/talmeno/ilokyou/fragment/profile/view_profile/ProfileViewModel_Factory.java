/*
 * Builds ProfileViewModel instances for Dagger from three API providers: users, cash balance and
 * reviews. The constructor only stores the providers. Each get call asks every provider for a
 * value, in that order, and hands the values to newInstance, so every call makes a new view model.
 * Whether the APIs inside are shared depends on how each provider is scoped. The two create
 * overloads differ only in the provider type they accept.
 */
package talmeno.ilokyou.fragment.profile.view_profile;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import talmeno.ilokyou.api.services.CashBalanceApi;
import talmeno.ilokyou.api.services.ReviewsApi;
import talmeno.ilokyou.api.services.UsersApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  private final Provider<UsersApi> usersApiProvider;

  private final Provider<CashBalanceApi> apiProvider;

  private final Provider<ReviewsApi> reviewsApiProvider;

  public ProfileViewModel_Factory(Provider<UsersApi> usersApiProvider,
      Provider<CashBalanceApi> apiProvider, Provider<ReviewsApi> reviewsApiProvider) {
    this.usersApiProvider = usersApiProvider;
    this.apiProvider = apiProvider;
    this.reviewsApiProvider = reviewsApiProvider;
  }

  @Override
  public ProfileViewModel get() {
    return newInstance(usersApiProvider.get(), apiProvider.get(), reviewsApiProvider.get());
  }

  public static ProfileViewModel_Factory create(javax.inject.Provider<UsersApi> usersApiProvider,
      javax.inject.Provider<CashBalanceApi> apiProvider,
      javax.inject.Provider<ReviewsApi> reviewsApiProvider) {
    // javax.inject providers are wrapped with Providers.asDaggerProvider, so the constructor needs
    // only the Dagger Provider type.
    return new ProfileViewModel_Factory(Providers.asDaggerProvider(usersApiProvider), Providers.asDaggerProvider(apiProvider), Providers.asDaggerProvider(reviewsApiProvider));
  }

  public static ProfileViewModel_Factory create(Provider<UsersApi> usersApiProvider,
      Provider<CashBalanceApi> apiProvider, Provider<ReviewsApi> reviewsApiProvider) {
    return new ProfileViewModel_Factory(usersApiProvider, apiProvider, reviewsApiProvider);
  }

  // Passes the three APIs straight to the constructor with no provider lookup.
  public static ProfileViewModel newInstance(UsersApi usersApi, CashBalanceApi api,
      ReviewsApi reviewsApi) {
    return new ProfileViewModel(usersApi, api, reviewsApi);
  }
}
