package talmeno.ilokyou.fragment.account;

import dagger.hilt.internal.UnsafeCasts;

import talmeno.ilokyou.app.base.fragment.BaseFragment;

/**
 * Hilt base for AccountSuspendedFragment. Hilt_BaseFragment builds the component and calls inject()
 * from onAttach; this override fills BaseFragment's fields together with AccountSuspendedFragment's
 * own.
 */
public abstract class Hilt_AccountSuspendedFragment extends BaseFragment {
  private boolean injected = false;

  Hilt_AccountSuspendedFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((AccountSuspendedFragment_GeneratedInjector) generatedComponent()).injectAccountSuspendedFragment(UnsafeCasts.<AccountSuspendedFragment>unsafeCast(this));
    }
  }
}
