/*
 * Supplies the KeySet map entry for AppearanceDfViewModel. provide() forwards to
 * KeyModule.provide(), get() returns that value boxed as a Boolean, and create() hands back one
 * shared factory.
 */
package talmeno.ilokyou.fragment.pro_tools.appearance_df;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class AppearanceDfViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AppearanceDfViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AppearanceDfViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: INSTANCE is built when create() first touches this class, and JVM class
   * initialisation makes that single object visible to every thread.
   */
  private static final class InstanceHolder {
    static final AppearanceDfViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AppearanceDfViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
