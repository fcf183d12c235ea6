/*
 * Declares the entry point that the activity component implements so that Hilt can inject an
 * SV3BActivity. It is installed in ActivityComponent and tied back to SV3BActivity.
 */
package talmeno.ilokyou.activity.sv3b;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SV3BActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SV3BActivity_GeneratedInjector {
    void injectSV3BActivity(SV3BActivity activity);
}
