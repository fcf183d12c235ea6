/*
 * Base activity for SV3BActivity that asks its Hilt activity component to inject it the first time
 * a context becomes available. The constructor registers a context-available listener, and that
 * listener calls inject(). The injected flag makes every later call to inject() do nothing.
 */
package talmeno.ilokyou.activity.sv3b;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import talmeno.ilokyou.app.base.BaseActivity;

/**
 * Represents the base class of {@link SV3BActivity}. Injects the activity once its context
 * becomes available.
 */
public abstract class Hilt_SV3BActivity extends BaseActivity {
    private boolean injected = false;

    Hilt_SV3BActivity() {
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
        // The flag is set before the injector runs, so a second call returns without injecting
        // again, whether it comes from the listener or from another caller of the overridden
        // method.
        if (!injected) {
            injected = true;
            ((SV3BActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this))
                    .generatedComponent()).injectSV3BActivity(
                (SV3BActivity) (UnsafeCasts.<SV3BActivity>unsafeCast(
                    this)));
        }
    }
}
