/*
 * Stores MyNetworkViewModel's fully qualified name as a string key, with a @KeepFieldType static
 * field so the type stays referenced.
 */
package talmeno.ilokyou.fragment.main_fragments.my_network;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class MyNetworkViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "talmeno.ilokyou.fragment.main_fragments.my_network.MyNetworkViewModel";

  @KeepFieldType
  static MyNetworkViewModel keepFieldType;
}
