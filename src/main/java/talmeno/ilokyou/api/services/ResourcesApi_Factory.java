/*
 * Supplies ResourcesApi objects, which need five dependencies: an EndpointsDirectory, an
 * OkHttpClient, a SubCategoryDao, a FlagReasonsDao and a TutorialDao. The factory stores one
 * provider per dependency. Each get() resolves all five and hands them to newInstance, which calls
 * the ResourcesApi constructor with the values in the same order.
 */
package talmeno.ilokyou.api.services;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

import talmeno.ilokyou.api.endpointsDirectory.EndpointsDirectory;
import talmeno.ilokyou.persistence.FlagReasonsDao;
import talmeno.ilokyou.persistence.SubCategoryDao;
import talmeno.ilokyou.persistence.TutorialDao;

@ScopeMetadata
@QualifierMetadata("talmeno.ilokyou.di.hilt.singleton_component.ClientToken")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class ResourcesApi_Factory implements Factory<ResourcesApi> {
  private final Provider<EndpointsDirectory> endpointsDirectoryProvider;

  private final Provider<OkHttpClient> clientProvider;

  // The SubCategoryDao provider is stored as categoriesDaoProvider, and it sits third in every
  // argument list of this class.
  private final Provider<SubCategoryDao> categoriesDaoProvider;

  private final Provider<FlagReasonsDao> flagReasonsDaoProvider;

  private final Provider<TutorialDao> tutorialDaoProvider;

  // The order endpoints, client, SubCategoryDao, FlagReasonsDao, TutorialDao is the same in this
  // constructor, in both create overloads, in get() and in newInstance. Keep it aligned when
  // adding or removing a dependency.
  public ResourcesApi_Factory(Provider<EndpointsDirectory> endpointsDirectoryProvider,
      Provider<OkHttpClient> clientProvider, Provider<SubCategoryDao> categoriesDaoProvider,
      Provider<FlagReasonsDao> flagReasonsDaoProvider, Provider<TutorialDao> tutorialDaoProvider) {
    this.endpointsDirectoryProvider = endpointsDirectoryProvider;
    this.clientProvider = clientProvider;
    this.categoriesDaoProvider = categoriesDaoProvider;
    this.flagReasonsDaoProvider = flagReasonsDaoProvider;
    this.tutorialDaoProvider = tutorialDaoProvider;
  }

  @Override
  public ResourcesApi get() {
    // The providers are queried left to right on every call, so each new ResourcesApi receives
    // whatever the five providers return at that moment. If one provider throws, the later ones
    // are not called and no instance is built.
    return newInstance(endpointsDirectoryProvider.get(), clientProvider.get(), categoriesDaoProvider.get(), flagReasonsDaoProvider.get(), tutorialDaoProvider.get());
  }

  public static ResourcesApi_Factory create(
      javax.inject.Provider<EndpointsDirectory> endpointsDirectoryProvider,
      javax.inject.Provider<OkHttpClient> clientProvider,
      javax.inject.Provider<SubCategoryDao> categoriesDaoProvider,
      javax.inject.Provider<FlagReasonsDao> flagReasonsDaoProvider,
      javax.inject.Provider<TutorialDao> tutorialDaoProvider) {
    // All five javax.inject providers are adapted with Providers.asDaggerProvider before they are
    // stored.
    return new ResourcesApi_Factory(Providers.asDaggerProvider(endpointsDirectoryProvider), Providers.asDaggerProvider(clientProvider), Providers.asDaggerProvider(categoriesDaoProvider), Providers.asDaggerProvider(flagReasonsDaoProvider), Providers.asDaggerProvider(tutorialDaoProvider));
  }

  public static ResourcesApi_Factory create(
      Provider<EndpointsDirectory> endpointsDirectoryProvider,
      Provider<OkHttpClient> clientProvider, Provider<SubCategoryDao> categoriesDaoProvider,
      Provider<FlagReasonsDao> flagReasonsDaoProvider, Provider<TutorialDao> tutorialDaoProvider) {
    return new ResourcesApi_Factory(endpointsDirectoryProvider, clientProvider, categoriesDaoProvider, flagReasonsDaoProvider, tutorialDaoProvider);
  }

  // Builds a ResourcesApi from values that are already resolved, without going through any
  // provider.
  public static ResourcesApi newInstance(EndpointsDirectory endpointsDirectory, OkHttpClient client,
      SubCategoryDao categoriesDao, FlagReasonsDao flagReasonsDao, TutorialDao tutorialDao) {
    return new ResourcesApi(endpointsDirectory, client, categoriesDao, flagReasonsDao, tutorialDao);
  }
}
