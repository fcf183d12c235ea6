/*
 * Declares the entry point, installed in the activity component, through which a
 * SubscriptionsActivity gets its fields; Hilt_SubscriptionsActivity casts its component to this
 * type.
 */
package talmeno.ilokyou.activity.subscritions;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = SubscriptionsActivity.class
)
@GeneratedEntryPoint
public interface SubscriptionsActivity_GeneratedInjector {
  void injectSubscriptionsActivity(SubscriptionsActivity subscriptionsActivity);
}
