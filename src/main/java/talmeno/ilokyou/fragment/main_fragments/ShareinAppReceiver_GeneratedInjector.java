/*
 * Declares the SingletonComponent entry point that Hilt_ShareinAppReceiver casts its component to
 * in order to inject a ShareinAppReceiver.
 */
package talmeno.ilokyou.fragment.main_fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ShareinAppReceiver.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface ShareinAppReceiver_GeneratedInjector {
  void injectShareinAppReceiver(ShareinAppReceiver ShareInAppReceiver);
}
