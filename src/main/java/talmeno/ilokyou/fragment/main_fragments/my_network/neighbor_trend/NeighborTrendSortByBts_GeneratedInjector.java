/*
 * Declares the entry point, installed in the FragmentComponent, through which Hilt injects the
 * fields of a NeighborTrendSortByBts; the component supplies the implementation of this method.
 */
package talmeno.ilokyou.fragment.main_fragments.my_network.neighbor_trend;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NeighborTrendSortByBts.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface NeighborTrendSortByBts_GeneratedInjector {
  void injectNeighborTrendSortByBts(NeighborTrendSortByBts neighborTrendSortByBts);
}
