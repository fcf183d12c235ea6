/*
 * Supplies the Boolean for MyNetworkViewModel's key-set entry. get() and the static provide() both
 * return KeyModule.provide(), which is always true. create() returns one shared instance from
 * InstanceHolder, which is initialized lazily on the first call to create().
 */
package talmeno.ilokyou.fragment.main_fragments.my_network;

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
public final class MyNetworkViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MyNetworkViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MyNetworkViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final MyNetworkViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyNetworkViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
