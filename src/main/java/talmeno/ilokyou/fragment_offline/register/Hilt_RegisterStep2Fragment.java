package talmeno.ilokyou.fragment_offline.register;

import dagger.hilt.internal.UnsafeCasts;

import talmeno.ilokyou.app.base.fragment.BaseFragment;

/**
 * Hilt base for RegisterStep2Fragment. Hilt_BaseFragment builds the component and calls inject()
 * from onAttach; this override fills BaseFragment's fields together with RegisterStep2Fragment's
 * own.
 */
public abstract class Hilt_RegisterStep2Fragment extends BaseFragment {
  private boolean injected = false;

  Hilt_RegisterStep2Fragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((RegisterStep2Fragment_GeneratedInjector) generatedComponent()).injectRegisterStep2Fragment(UnsafeCasts.<RegisterStep2Fragment>unsafeCast(this));
    }
  }
}
