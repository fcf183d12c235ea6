/*
 * Supplies the Boolean for FirstTimeViewModel's key-set entry. get() and the static provide() both
 * forward to KeyModule.provide(), which returns true. create() returns a single shared instance
 * held in InstanceHolder, which is initialized lazily the first time create() reads it.
 */
package talmeno.ilokyou.fragment.main_fragments.first_connection;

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
public final class FirstTimeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FirstTimeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FirstTimeViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final FirstTimeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FirstTimeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
