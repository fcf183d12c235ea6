/*
 * Builds EditProfileViewModel instances for Dagger. Each get() call pulls a UsersApi and an
 * AccountApi from the two held providers and passes them to newInstance. The two static create
 * overloads accept either javax.inject or Dagger providers and wrap the former, so every path ends
 * in the same constructor call.
 */
package talmeno.ilokyou.fragment.profile.edit_profile.public_profile;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import talmeno.ilokyou.api.services.AccountApi;
import talmeno.ilokyou.api.services.UsersApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EditProfileViewModel_Factory implements Factory<EditProfileViewModel> {
  /**
   * Supplies the first constructor argument. It is read on every get(), not cached here.
   */
  private final Provider<UsersApi> usersApiProvider;

  private final Provider<AccountApi> accApiProvider;

  public EditProfileViewModel_Factory(Provider<UsersApi> usersApiProvider,
      Provider<AccountApi> accApiProvider) {
    this.usersApiProvider = usersApiProvider;
    this.accApiProvider = accApiProvider;
  }

  /**
   * Queries both providers on every call, so each get() builds a new view model. Whether the API
   * objects are shared depends on the providers' own scoping.
   */
  @Override
  public EditProfileViewModel get() {
    return newInstance(usersApiProvider.get(), accApiProvider.get());
  }

  /**
   * Wraps each javax.inject provider with Providers.asDaggerProvider, then uses the same
   * constructor as the Dagger-provider overload.
   */
  public static EditProfileViewModel_Factory create(
      javax.inject.Provider<UsersApi> usersApiProvider,
      javax.inject.Provider<AccountApi> accApiProvider) {
    return new EditProfileViewModel_Factory(Providers.asDaggerProvider(usersApiProvider), Providers.asDaggerProvider(accApiProvider));
  }

  public static EditProfileViewModel_Factory create(
      Provider<UsersApi> usersApiProvider, Provider<AccountApi> accApiProvider) {
    return new EditProfileViewModel_Factory(usersApiProvider, accApiProvider);
  }

  /**
   * Constructs the view model from already resolved dependencies and skips the providers entirely.
   */
  public static EditProfileViewModel newInstance(UsersApi usersApi, AccountApi accApi) {
    return new EditProfileViewModel(usersApi, accApi);
  }
}
