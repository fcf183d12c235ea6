/*
 * Supplies the Boolean for PostSondageViewModel's key-set entry. Both get() and the static
 * provide() delegate to KeyModule.provide(), which returns true. create() hands out one shared
 * instance from the nested InstanceHolder, which the JVM initializes only when create() first
 * touches it.
 */
package talmeno.ilokyou.fragment.main_fragments.elements.sondage;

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
public final class PostSondageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PostSondageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PostSondageViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final PostSondageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PostSondageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
