/*
 * Entry point installed in Hilt's fragment component. Calling injectRegisterStep2Fragment on that
 * component fills the given fragment's injected fields.
 */
package talmeno.ilokyou.fragment_offline.register;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RegisterStep2Fragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface RegisterStep2Fragment_GeneratedInjector {
  void injectRegisterStep2Fragment(RegisterStep2Fragment registerStep2Fragment);
}
