/*
 * Supplies the true marker for SearchDetailsViewModel's key-set entry. Both get() and provide()
 * delegate to KeyModule.provide(). create() returns a single shared instance from a nested holder
 * class, so that instance is built when the holder is first touched and reused after that.
 */
package talmeno.ilokyou.fragment.search.search_details;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class SearchDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SearchDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SearchDetailsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final SearchDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SearchDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
