package talmeno.ilokyou.fragment.cash_balance;

import dagger.hilt.internal.UnsafeCasts;

import talmeno.ilokyou.app.base.fragment.BaseFragment;

/**
 * Hilt base for ValidateKycFragment. Hilt_BaseFragment builds the component and calls inject() from
 * onAttach; this override fills BaseFragment's fields together with ValidateKycFragment's own.
 */
public abstract class Hilt_ValidateKycFragment extends BaseFragment {
  private boolean injected = false;

  Hilt_ValidateKycFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((ValidateKycFragment_GeneratedInjector) generatedComponent()).injectValidateKycFragment(UnsafeCasts.<ValidateKycFragment>unsafeCast(this));
    }
  }
}
