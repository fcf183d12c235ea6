/*
 * Declares the Hilt entry point, installed in the fragment component, through which that component
 * injects the fields of a CreateSearchSelectBts.
 */
package talmeno.ilokyou.fragment.search.create_search;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CreateSearchSelectBts.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CreateSearchSelectBts_GeneratedInjector {
  /**
   * The fragment component supplies the body and is called with the instance to fill.
   */
  void injectCreateSearchSelectBts(CreateSearchSelectBts createSearchSelectBts);
}
