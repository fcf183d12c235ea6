/*
 * Declares the entry point, installed in the activity component, through which the DI component
 * fills the injectable members of a CreateSearchActivity.
 */
package talmeno.ilokyou.activity.create_search;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CreateSearchActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface CreateSearchActivity_GeneratedInjector {
  void injectCreateSearchActivity(CreateSearchActivity createSearchActivity);
}
