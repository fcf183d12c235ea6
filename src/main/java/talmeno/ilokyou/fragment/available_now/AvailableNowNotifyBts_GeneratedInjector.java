/*
 * Hilt entry point installed in FragmentComponent; through it, the component injects the fields of
 * an AvailableNowNotifyBts instance.
 */
package talmeno.ilokyou.fragment.available_now;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AvailableNowNotifyBts.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface AvailableNowNotifyBts_GeneratedInjector {
  void injectAvailableNowNotifyBts(AvailableNowNotifyBts availableNowNotifyBts);
}
