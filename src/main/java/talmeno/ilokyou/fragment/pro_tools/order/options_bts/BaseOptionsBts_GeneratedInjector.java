/*
 * Hilt entry point in the fragment component through which BaseOptionsBts gets its injected
 * fields.
 */
package talmeno.ilokyou.fragment.pro_tools.order.options_bts;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = BaseOptionsBts.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface BaseOptionsBts_GeneratedInjector {
  /**
   * Called with the fragment instance so that its injected members are filled.
   */
  void injectBaseOptionsBts(BaseOptionsBts baseOptionsBts);
}
