/*
 * Declares the entry point through which Hilt's FragmentComponent injects an AppRatingBottomSheet,
 * since the component implements its single inject method.
 */
package talmeno.ilokyou.fragment.social.app_rating;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = AppRatingBottomSheet.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AppRatingBottomSheet_GeneratedInjector {
  void injectAppRatingBottomSheet(AppRatingBottomSheet appRatingBottomSheet);
}
