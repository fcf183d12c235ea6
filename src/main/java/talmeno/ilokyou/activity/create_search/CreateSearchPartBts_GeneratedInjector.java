/*
 * Declares the entry point, installed in the fragment component, through which the DI component
 * fills the injectable members of a CreateSearchPartBts.
 */
package talmeno.ilokyou.activity.create_search;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CreateSearchPartBts.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CreateSearchPartBts_GeneratedInjector {
  void injectCreateSearchPartBts(CreateSearchPartBts createSearchPartBts);
}
