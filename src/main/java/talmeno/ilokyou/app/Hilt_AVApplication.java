package talmeno.ilokyou.app;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class that makes AVApplication the holder of the singleton component. The component is built
 * on first use, and the application's own injection runs at the start of onCreate.
 */
public abstract class Hilt_AVApplication extends Application implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      // DaggerAVApplication_HiltComponents_SingletonC is written by Dagger from
      // AVApplication_HiltComponents in the same javac run as this file.
      return DaggerAVApplication_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_AVApplication.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    // The flag keeps injection to a single run even if onCreate is reached again.
    if (!injected) {
      injected = true;
      ((AVApplication_GeneratedInjector) generatedComponent()).injectAVApplication(UnsafeCasts.<AVApplication>unsafeCast(this));
    }
  }
}
