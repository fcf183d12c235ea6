/*
 * Hilt entry point in the fragment component; through it the component injects the fields of an
 * OnlyProBts instance.
 */
package talmeno.ilokyou.fragment.messaging;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = OnlyProBts.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface OnlyProBts_GeneratedInjector {
  void injectOnlyProBts(OnlyProBts onlyProBts);
}
