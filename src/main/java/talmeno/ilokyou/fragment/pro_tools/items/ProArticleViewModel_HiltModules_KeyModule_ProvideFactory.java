/*
 * Exposes KeyModule.provide as a Factory<Boolean> for ProArticleViewModel's key-set entry. The
 * factory holds no state, so create always returns one shared instance. That instance is built on
 * first use through the InstanceHolder class, and get() boxes the module's constant true.
 */
package talmeno.ilokyou.fragment.pro_tools.items;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ProArticleViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ProArticleViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ProArticleViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialized only when INSTANCE is first read, so the instance is created
   * lazily and only once.
   */
  private static final class InstanceHolder {
    static final ProArticleViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProArticleViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
