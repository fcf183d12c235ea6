/*
 * Base class for ShareinAppReceiver that injects its fields the first time onReceive runs.
 * onReceive calls inject, which gets the component for the given context, casts it to the
 * receiver's injector interface, and runs it on this object. A volatile flag and a lock make
 * injection happen at most once, even when several threads enter onReceive.
 */
package talmeno.ilokyou.fragment.main_fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.OnReceiveBytecodeInjectionMarker;
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

@OnReceiveBytecodeInjectionMarker
public abstract class Hilt_ShareinAppReceiver extends BroadcastReceiver {
  /**
   * Volatile so a thread that skips the lock still sees another thread's completed injection.
   */
  private volatile boolean injected = false;

  private final Object injectedLock = new Object();

  protected void inject(Context context) {
    if (injected) {
      return;
    }
    synchronized (injectedLock) {
      // Checked again under the lock because another thread may finish injecting between the first
      // check and acquiring the lock.
      if (injected) {
        return;
      }
      ((ShareinAppReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectShareinAppReceiver(UnsafeCasts.<ShareinAppReceiver>unsafeCast(this));
      // Set only after injection returns, so if injection throws, the next onReceive tries again.
      injected = true;
    }
  }

  @CallSuper
  @Override
  @SuppressWarnings("deprecation")
  public void onReceive(Context context, Intent intent) {
    // CallSuper requires subclasses to call this, so their injected fields are set before they
    // read them.
    inject(context);
  }
}
