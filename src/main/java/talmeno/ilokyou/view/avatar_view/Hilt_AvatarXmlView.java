/*
 * Base for the Compose-backed AvatarXmlView that injects dependencies during construction. Each
 * constructor calls inject unless the view is in edit mode, such as a layout preview. inject takes
 * the component that componentManager creates on first use, casts it to
 * AvatarXmlView_GeneratedInjector and injects the view. The injected flag makes repeat calls do
 * nothing.
 */
package talmeno.ilokyou.view.avatar_view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.compose.ui.platform.AbstractComposeView;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * @noinspection unused, unchecked
 */
public abstract class Hilt_AvatarXmlView extends AbstractComposeView implements GeneratedComponentManagerHolder {
  private ViewComponentManager componentManager;

  private boolean injected = false;

  Hilt_AvatarXmlView(Context context) {
    super(context);
    // In edit mode nothing is injected, so the injected fields stay unset there.
    if (!isInEditMode()) {
      inject();
    }
  }

  Hilt_AvatarXmlView(Context context, AttributeSet attrs) {
    super(context, attrs);
    if (!isInEditMode()) {
      inject();
    }
  }

  Hilt_AvatarXmlView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    if (!isInEditMode()) {
      inject();
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected ViewComponentManager createComponentManager() {
    return new ViewComponentManager(this, false);
  }

  @Override
  public final ViewComponentManager componentManager() {
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before injecting, so a nested call made during injection does nothing.
      injected = true;
      ((AvatarXmlView_GeneratedInjector) generatedComponent()).injectAvatarXmlView(((AvatarXmlView) UnsafeCasts.unsafeCast(this)));
    }
  }
}
