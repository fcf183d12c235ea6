/*
 * Supplies KeyModule's key-set entry for SearchAddressViewModel: get() boxes the result of
 * provide(), which forwards to KeyModule.provide() and returns true. Having no fields, the factory
 * is shared: create() returns a single instance from a nested holder class that the JVM
 * initialises lazily on first use.
 */
package talmeno.ilokyou.fragment.utils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SearchAddressViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SearchAddressViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SearchAddressViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final SearchAddressViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SearchAddressViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
