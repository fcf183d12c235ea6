/*
 * Declares the FragmentComponent entry point through which Hilt injects the fields of a
 * ShareAVBottomSheet instance.
 */
package talmeno.ilokyou.fragment.main_fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ShareAVBottomSheet.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ShareAVBottomSheet_GeneratedInjector {
  void injectShareAVBottomSheet(ShareAVBottomSheet shareAVBottomSheet);
}
