/*
 * Entry point installed in the activity component. Hilt_OfflineActivity casts its component to
 * this interface and calls injectOfflineActivity to fill the activity's injected fields.
 */
package talmeno.ilokyou.activity.offline;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = OfflineActivity.class
)
public interface OfflineActivity_GeneratedInjector {
  void injectOfflineActivity(OfflineActivity offlineActivity);
}
