/*
 * Supplies the key-set entry for CreateSearchViewModel as a Factory<Boolean>. The factory keeps no
 * state, so create() always returns one shared instance held in a nested holder class. get()
 * delegates to the static provide(), which forwards to KeyModule.provide().
 */
package talmeno.ilokyou.activity.create_search;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata(
    "dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet"
)
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class CreateSearchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CreateSearchViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CreateSearchViewModel_HiltModules.KeyModule.provide();
  }

  // The holder class delays creating the instance until create() first touches it, and class
  // initialization runs only once, even when first calls happen concurrently.
  private static final class InstanceHolder {
    static final CreateSearchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CreateSearchViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
