/*
 * Abstract activity base that wires field injection into the activity lifecycle. The constructor
 * registers a context-available listener; when it fires, inject() casts the activity to its
 * component holder, takes the OfflineActivity injector from the component and runs it on this
 * activity.
 */
package talmeno.ilokyou.activity.offline;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import talmeno.ilokyou.app.base.BaseActivity;

public abstract class Hilt_OfflineActivity extends BaseActivity {
  /**
   * Makes inject() act once: later calls, from the listener or from subclasses, do nothing.
   */
  private boolean injected = false;

  Hilt_OfflineActivity() {
    _initHiltInternal();
  }

  // Injection is deferred until a context is available.
  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        Hilt_OfflineActivity.this.inject();
      }
    });
  }

  @Override
  protected void inject() {
    if (!injected) {
      // Set before the component is asked to inject, so a re-entrant call during injection returns
      // without injecting twice.
      injected = true;
      ((OfflineActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectOfflineActivity(UnsafeCasts.<OfflineActivity>unsafeCast(this));
    }
  }
}
