package talmeno.ilokyou.view.social_bar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base for SocialBarView. Injection runs inside the constructor, before SocialBarView's own
 * initialisers; edit mode skips it, so layout previews build without a component.
 */
public abstract class Hilt_SocialBarView extends ConstraintLayout implements GeneratedComponentManagerHolder {
  private ViewComponentManager componentManager;

  private boolean injected = false;

  Hilt_SocialBarView(Context context) {
    super(context);
    if (!isInEditMode()) {
      inject();
    }
  }

  Hilt_SocialBarView(Context context, AttributeSet attrs) {
    super(context, attrs);
    if (!isInEditMode()) {
      inject();
    }
  }

  Hilt_SocialBarView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    if (!isInEditMode()) {
      inject();
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected ViewComponentManager createComponentManager() {
    // false: no fragment bindings, so the component comes from the activity (ViewC).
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
      injected = true;
      ((SocialBarView_GeneratedInjector) generatedComponent()).injectSocialBarView(UnsafeCasts.<SocialBarView>unsafeCast(this));
    }
  }
}
