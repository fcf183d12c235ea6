/*
 * Builds PostSondageViewModel instances for Dagger. get() pulls a NewsfeedApi from the held
 * provider on each call and passes it to newInstance, which calls the view-model constructor. The
 * two create overloads differ only in provider type: the javax.inject one is wrapped with
 * Providers.asDaggerProvider first.
 */
package talmeno.ilokyou.fragment.main_fragments.elements.sondage;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import talmeno.ilokyou.api.services.NewsfeedApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PostSondageViewModel_Factory implements Factory<PostSondageViewModel> {
  private final Provider<NewsfeedApi> newsfeedApiProvider;

  public PostSondageViewModel_Factory(Provider<NewsfeedApi> newsfeedApiProvider) {
    this.newsfeedApiProvider = newsfeedApiProvider;
  }

  @Override
  public PostSondageViewModel get() {
    // The provider is called on every get(), so whether the NewsfeedApi is shared or fresh depends
    // on how that provider is scoped. Each call still builds a new view model.
    return newInstance(newsfeedApiProvider.get());
  }

  public static PostSondageViewModel_Factory create(javax.inject.Provider<NewsfeedApi> newsfeedApiProvider) {
    return new PostSondageViewModel_Factory(Providers.asDaggerProvider(newsfeedApiProvider));
  }

  public static PostSondageViewModel_Factory create(Provider<NewsfeedApi> newsfeedApiProvider) {
    return new PostSondageViewModel_Factory(newsfeedApiProvider);
  }

  public static PostSondageViewModel newInstance(NewsfeedApi newsfeedApi) {
    return new PostSondageViewModel(newsfeedApi);
  }
}
