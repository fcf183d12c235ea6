/*
 * Declares the entry point, installed in ViewComponent, through which Hilt_AvatarXmlView injects
 * AvatarXmlView after casting the view's component to this interface.
 */
package talmeno.ilokyou.view.avatar_view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AvatarXmlView.class
)
@GeneratedEntryPoint
@InstallIn({ViewComponent.class})
public interface AvatarXmlView_GeneratedInjector {
  void injectAvatarXmlView(AvatarXmlView avatarXmlView);
}
