/*
 * Injects dependencies into PickCategoriesActivity once its Context becomes available. The
 * constructor registers a listener, and that listener calls inject, which casts the activity to a
 * component holder and passes it to the entry-point interface's inject method.
 */
package talmeno.ilokyou.activity.pick;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import talmeno.ilokyou.app.base.BaseActivity;

public abstract class Hilt_PickCategoriesActivity extends BaseActivity {
  /**
   * Set before injecting, so later calls to inject do nothing and fields are filled at most once.
   */
  private boolean injected = false;

  Hilt_PickCategoriesActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((PickCategoriesActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectPickCategoriesActivity(UnsafeCasts.<PickCategoriesActivity>unsafeCast(this));
    }
  }
}
