/*
 * Hooks field injection for NavigatorRotateActivity onto the context-available callback and
 * overrides BaseActivity's inject to run it a single time. It gets the component by an unchecked
 * cast of this to GeneratedComponentManagerHolder, so the superclasses must implement that
 * interface.
 */
package talmeno.ilokyou.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import talmeno.ilokyou.app.base.BaseActivity;

public abstract class Hilt_NavigatorRotateActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_NavigatorRotateActivity() {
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
      // The flag flips before the component call, so any repeated inject call becomes a no-op.
      injected = true;
      ((NavigatorRotateActivity_GeneratedInjector) UnsafeCasts.<GeneratedComponentManagerHolder>unsafeCast(this).generatedComponent()).injectNavigatorRotateActivity(UnsafeCasts.<NavigatorRotateActivity>unsafeCast(this));
    }
  }
}
