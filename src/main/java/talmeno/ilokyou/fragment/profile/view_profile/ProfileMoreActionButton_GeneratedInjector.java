/*
 * Declares the hook through which Hilt's fragment component supplies a ProfileMoreActionButton's
 * dependencies; the component implements it and is passed the instance to fill.
 */
package talmeno.ilokyou.fragment.profile.view_profile;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = ProfileMoreActionButton.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ProfileMoreActionButton_GeneratedInjector {
	void injectProfileMoreActionButton(ProfileMoreActionButton profileMoreActionButton);
}
