/*
 * Names the key of BindsModule's view model binding as a qualified class-name string, so the
 * lookup needs no class loading, while the typed field keeps NeighborTrendViewModel referenced.
 */
package talmeno.ilokyou.fragment.main_fragments.my_network.neighbor_trend;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class NeighborTrendViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "talmeno.ilokyou.fragment.main_fragments.my_network.neighbor_trend.NeighborTrendViewModel";

  @KeepFieldType
  static NeighborTrendViewModel keepFieldType;
}
