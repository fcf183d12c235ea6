/*
 * Declares the entry point, installed in the activity component, whose method fills a
 * PickCategoriesActivity's fields; Hilt_PickCategoriesActivity casts the component to this type to
 * call it.
 */
package talmeno.ilokyou.activity.pick;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = PickCategoriesActivity.class
)
@GeneratedEntryPoint
public interface PickCategoriesActivity_GeneratedInjector {
  void injectPickCategoriesActivity(PickCategoriesActivity pickCategoriesActivity);
}
