/*
 * Declares the entry point in the view component through which a SocialBarView has the view-level
 * graph fill its injected members.
 */
package talmeno.ilokyou.view.social_bar;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
@OriginatingElement(
    topLevelClass = SocialBarView.class
)
public interface SocialBarView_GeneratedInjector {
  void injectSocialBarView(SocialBarView socialBarView);
}
