/*
 * Declares the method that ActivityComponent implements to inject a ForceUpdateActivity, and
 * Hilt_ForceUpdateActivity casts its component to this interface to call it.
 */
package talmeno.ilokyou.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = ForceUpdateActivity.class
)
public interface ForceUpdateActivity_GeneratedInjector {
  void injectForceUpdateActivity(ForceUpdateActivity forceUpdateActivity);
}
