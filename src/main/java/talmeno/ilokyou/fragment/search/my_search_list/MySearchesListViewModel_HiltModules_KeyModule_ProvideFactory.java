/*
 * Wraps KeyModule.provide as a Factory of Boolean with the key-set qualifier. get and the static
 * provide both return the module's constant, and create always returns the same shared factory.
 */
package talmeno.ilokyou.fragment.search.my_search_list;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata(
    "dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet"
)
@ScopeMetadata
@DaggerGenerated
public final class MySearchesListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MySearchesListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MySearchesListViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * A nested holder means the single instance is built only when create first loads this class,
   * with thread safety from Java class initialization.
   */
  private static final class InstanceHolder {
    static final MySearchesListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MySearchesListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
