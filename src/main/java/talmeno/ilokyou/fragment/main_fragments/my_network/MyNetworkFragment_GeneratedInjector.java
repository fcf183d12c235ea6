/*
 * Declares the entry point installed in FragmentComponent whose single method injects dependencies
 * into a MyNetworkFragment instance.
 */
package talmeno.ilokyou.fragment.main_fragments.my_network;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MyNetworkFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MyNetworkFragment_GeneratedInjector {
  void injectMyNetworkFragment(MyNetworkFragment myNetworkFragment);
}
