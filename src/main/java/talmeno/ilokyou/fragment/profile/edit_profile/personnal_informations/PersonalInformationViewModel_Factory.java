/*
 * Builds PersonalInformationViewModel instances from three API services, each taken from its own
 * held provider. The graph gets a factory through create and then calls get for each new view
 * model. The get method resolves AccountApi, ProToolsApi and ResourcesApi in that order and passes
 * them to newInstance, which is the constructor path that any caller can also use directly.
 */
package talmeno.ilokyou.fragment.profile.edit_profile.personnal_informations;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import talmeno.ilokyou.api.services.AccountApi;
import talmeno.ilokyou.api.services.ProToolsApi;
import talmeno.ilokyou.api.services.ResourcesApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PersonalInformationViewModel_Factory implements Factory<PersonalInformationViewModel> {
  /**
   * None of the three providers is resolved before get, so each view model receives whatever
   * instance the binding's scope yields at that moment.
   */
  private final Provider<AccountApi> apiProvider;

  private final Provider<ProToolsApi> apiPtProvider;

  private final Provider<ResourcesApi> resourcesApiProvider;

  public PersonalInformationViewModel_Factory(Provider<AccountApi> apiProvider,
      Provider<ProToolsApi> apiPtProvider, Provider<ResourcesApi> resourcesApiProvider) {
    this.apiProvider = apiProvider;
    this.apiPtProvider = apiPtProvider;
    this.resourcesApiProvider = resourcesApiProvider;
  }

  @Override
  public PersonalInformationViewModel get() {
    return newInstance(apiProvider.get(), apiPtProvider.get(), resourcesApiProvider.get());
  }

  /**
   * Wraps each javax.inject provider as Dagger's Provider, then passes all three to the
   * constructor in the same order.
   */
  public static PersonalInformationViewModel_Factory create(
      javax.inject.Provider<AccountApi> apiProvider,
      javax.inject.Provider<ProToolsApi> apiPtProvider,
      javax.inject.Provider<ResourcesApi> resourcesApiProvider) {
    return new PersonalInformationViewModel_Factory(Providers.asDaggerProvider(apiProvider), Providers.asDaggerProvider(apiPtProvider), Providers.asDaggerProvider(resourcesApiProvider));
  }

  public static PersonalInformationViewModel_Factory create(Provider<AccountApi> apiProvider,
      Provider<ProToolsApi> apiPtProvider, Provider<ResourcesApi> resourcesApiProvider) {
    return new PersonalInformationViewModel_Factory(apiProvider, apiPtProvider, resourcesApiProvider);
  }

  public static PersonalInformationViewModel newInstance(AccountApi api, ProToolsApi apiPt,
      ResourcesApi resourcesApi) {
    return new PersonalInformationViewModel(api, apiPt, resourcesApi);
  }
}
