/*
 * Supplies KeyModule's key-set entry for PdfViewModel: get() and provide() both delegate to
 * KeyModule.provide(), which returns true. The factory holds no state, so create() hands out one
 * shared instance kept in a nested holder class that the JVM initialises only on first access.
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
public final class PdfViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PdfViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PdfViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final PdfViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PdfViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
