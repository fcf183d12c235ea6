/*
 * Base class for CreateSearchActivity that asks the activity's DI component to fill its members
 * once a context becomes available.
 */
package talmeno.ilokyou.activity.create_search;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import talmeno.ilokyou.app.base.BaseActivity;

public abstract class Hilt_CreateSearchActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_CreateSearchActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // The listener is registered from the constructor so that it exists before any context becomes
    // available.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    // The flag makes every call after the first do nothing, so members are injected at most once
    // for each activity instance.
    if (!injected) {
      injected = true;
      ((CreateSearchActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectCreateSearchActivity(UnsafeCasts.<CreateSearchActivity>unsafeCast(this));
    }
  }
}
