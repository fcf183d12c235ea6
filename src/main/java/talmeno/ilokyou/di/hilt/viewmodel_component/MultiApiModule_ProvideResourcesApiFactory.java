/*
 * Supplies a ResourcesApi for injection and combines network access with local persistence. On
 * each get() it resolves an EndpointsDirectory, an HttpClients and three DAOs: a SubCategoryDao, a
 * FlagReasonsDao and a TutorialDao. It passes all five, in that order, to
 * MultiApiModule.provideResourcesApi through the static provideResourcesApi. The constructor, both
 * create overloads and the module call share one parameter order. Adding or reordering a
 * dependency therefore means changing all of them together, or values of the right type reach the
 * wrong parameter.
 */
package talmeno.ilokyou.di.hilt.viewmodel_component;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import talmeno.ilokyou.api.HttpClients;
import talmeno.ilokyou.api.endpointsDirectory.EndpointsDirectory;
import talmeno.ilokyou.api.services.ResourcesApi;
import talmeno.ilokyou.persistence.FlagReasonsDao;
import talmeno.ilokyou.persistence.SubCategoryDao;
import talmeno.ilokyou.persistence.TutorialDao;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MultiApiModule_ProvideResourcesApiFactory implements Factory<ResourcesApi> {
  private final MultiApiModule module;

  private final Provider<EndpointsDirectory> endpointsDirectoryProvider;

  private final Provider<HttpClients> apiProvider;

  /**
   * Supplies the SubCategoryDao that the module receives as its categoriesDao argument.
   */
  private final Provider<SubCategoryDao> categoriesDaoProvider;

  private final Provider<FlagReasonsDao> flagReasonsDaoProvider;

  private final Provider<TutorialDao> tutorialDaoProvider;

  public MultiApiModule_ProvideResourcesApiFactory(MultiApiModule module,
      Provider<EndpointsDirectory> endpointsDirectoryProvider, Provider<HttpClients> apiProvider,
      Provider<SubCategoryDao> categoriesDaoProvider,
      Provider<FlagReasonsDao> flagReasonsDaoProvider,
      Provider<TutorialDao> tutorialDaoProvider) {
    this.module = module;
    this.endpointsDirectoryProvider = endpointsDirectoryProvider;
    this.apiProvider = apiProvider;
    this.categoriesDaoProvider = categoriesDaoProvider;
    this.flagReasonsDaoProvider = flagReasonsDaoProvider;
    this.tutorialDaoProvider = tutorialDaoProvider;
  }

  @Override
  public ResourcesApi get() {
    // All five providers are resolved on every call, left to right. If one provider throws, the
    // providers after it are never asked. No result is kept between calls.
    return provideResourcesApi(module, endpointsDirectoryProvider.get(), apiProvider.get(), categoriesDaoProvider.get(), flagReasonsDaoProvider.get(), tutorialDaoProvider.get());
  }

  public static MultiApiModule_ProvideResourcesApiFactory create(MultiApiModule module,
      javax.inject.Provider<EndpointsDirectory> endpointsDirectoryProvider,
      javax.inject.Provider<HttpClients> apiProvider,
      javax.inject.Provider<SubCategoryDao> categoriesDaoProvider,
      javax.inject.Provider<FlagReasonsDao> flagReasonsDaoProvider,
      javax.inject.Provider<TutorialDao> tutorialDaoProvider) {
    // Each of the five javax.inject providers is wrapped separately, and the wrapped order must
    // match the constructor's parameters.
    return new MultiApiModule_ProvideResourcesApiFactory(module, Providers.asDaggerProvider(endpointsDirectoryProvider), Providers.asDaggerProvider(apiProvider), Providers.asDaggerProvider(categoriesDaoProvider), Providers.asDaggerProvider(flagReasonsDaoProvider), Providers.asDaggerProvider(tutorialDaoProvider));
  }

  public static ResourcesApi provideResourcesApi(MultiApiModule instance,
      EndpointsDirectory endpointsDirectory, HttpClients api, SubCategoryDao categoriesDao,
      FlagReasonsDao flagReasonsDao, TutorialDao tutorialDao) {
    // The module's result is checked for null, and a NullPointerException is thrown instead of
    // injecting null.
    return Preconditions.checkNotNullFromProvides(instance.provideResourcesApi(endpointsDirectory, api, categoriesDao, flagReasonsDao, tutorialDao));
  }

  public static MultiApiModule_ProvideResourcesApiFactory create(MultiApiModule module,
      Provider<EndpointsDirectory> endpointsDirectoryProvider, Provider<HttpClients> apiProvider,
      Provider<SubCategoryDao> categoriesDaoProvider,
      Provider<FlagReasonsDao> flagReasonsDaoProvider,
      Provider<TutorialDao> tutorialDaoProvider) {
    // Overload for dagger.internal providers, which are passed through unchanged.
    return new MultiApiModule_ProvideResourcesApiFactory(module, endpointsDirectoryProvider, apiProvider, categoriesDaoProvider, flagReasonsDaoProvider, tutorialDaoProvider);
  }
}
