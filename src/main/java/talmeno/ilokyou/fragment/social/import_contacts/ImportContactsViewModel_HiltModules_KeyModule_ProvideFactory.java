/*
 * Supplies ImportContactsViewModel's key-set entry as a Dagger factory by delegating to
 * KeyModule.provide, which always returns true.
 */
package talmeno.ilokyou.fragment.social.import_contacts;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ImportContactsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The primitive result is boxed into a Boolean to satisfy Factory.
    return provide();
  }

  public static ImportContactsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory holds no state, so one shared instance serves all callers; it is created once,
    // when InstanceHolder is first loaded.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ImportContactsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ImportContactsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ImportContactsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
