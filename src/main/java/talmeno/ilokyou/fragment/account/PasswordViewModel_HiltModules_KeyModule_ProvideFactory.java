/*
 * Supplies the Boolean for PasswordViewModel's key-set entry by calling KeyModule.provide. The
 * factory holds no state, so create always returns the same shared instance.
 */
package talmeno.ilokyou.fragment.account;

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
public final class PasswordViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PasswordViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PasswordViewModel_HiltModules.KeyModule.provide();
  }

  // The holder class is initialized only on the first create call, and JVM class-initialization
  // rules make that single INSTANCE thread-safe.
  private static final class InstanceHolder {
    static final PasswordViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PasswordViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
