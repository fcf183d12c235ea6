/*
 * Declares a Hilt entry point installed in the fragment component. Calling
 * injectPerimeterSearchesFilterBts on that component fills the injectable fields of the given
 * PerimeterSearchesFilterBts.
 */
package talmeno.ilokyou.fragment.membership.perimeters.perimeter_searches;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = PerimeterSearchesFilterBts.class
)
public interface PerimeterSearchesFilterBts_GeneratedInjector {
  void injectPerimeterSearchesFilterBts(PerimeterSearchesFilterBts perimeterSearchesFilterBts);
}
