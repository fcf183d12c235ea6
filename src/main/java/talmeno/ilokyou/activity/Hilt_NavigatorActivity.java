/*
 * Hooks field injection for NavigatorActivity onto the context-available callback and overrides
 * BaseActivity's inject so that it runs only once. The component comes from an unchecked cast of
 * this to GeneratedComponentManagerHolder, so the inheritance chain must implement that interface.
 */
package talmeno.ilokyou.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import talmeno.ilokyou.app.base.BaseActivity;

public abstract class Hilt_NavigatorActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_NavigatorActivity() {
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
      // The flag is set first, so later calls from the listener or from BaseActivity return
      // without injecting again.
      injected = true;
      ((NavigatorActivity_GeneratedInjector) UnsafeCasts.<GeneratedComponentManagerHolder>unsafeCast(this).generatedComponent()).injectNavigatorActivity(UnsafeCasts.<NavigatorActivity>unsafeCast(this));
    }
  }
}
