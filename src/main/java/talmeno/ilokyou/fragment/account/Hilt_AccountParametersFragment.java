package talmeno.ilokyou.fragment.account;

import dagger.hilt.internal.UnsafeCasts;

import talmeno.ilokyou.app.base.fragment.BaseFragment;

/**
 * Hilt base for AccountParametersFragment. Hilt_BaseFragment builds the component and calls
 * inject() from onAttach; this override fills BaseFragment's fields together with
 * AccountParametersFragment's own.
 */
public abstract class Hilt_AccountParametersFragment extends BaseFragment {
  private boolean injected = false;

  Hilt_AccountParametersFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((AccountParametersFragment_GeneratedInjector) generatedComponent()).injectAccountParametersFragment(UnsafeCasts.<AccountParametersFragment>unsafeCast(this));
    }
  }
}
