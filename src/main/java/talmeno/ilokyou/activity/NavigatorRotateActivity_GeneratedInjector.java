/*
 * Declares the method that ActivityComponent implements to inject a NavigatorRotateActivity, and
 * Hilt_NavigatorRotateActivity calls it through a cast of its component.
 */
package talmeno.ilokyou.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = NavigatorRotateActivity.class
)
public interface NavigatorRotateActivity_GeneratedInjector {
  void injectNavigatorRotateActivity(NavigatorRotateActivity navigatorRotateActivity);
}
