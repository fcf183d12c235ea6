package talmeno.ilokyou.fragment.certif_mobil;

import dagger.hilt.internal.UnsafeCasts;

import talmeno.ilokyou.app.base.fragment.BaseFragment;

/**
 * Hilt base for CertifyMobileFragment. Hilt_BaseFragment builds the component and calls inject()
 * from onAttach; this override fills BaseFragment's fields together with CertifyMobileFragment's
 * own.
 */
public abstract class Hilt_CertifyMobileFragment extends BaseFragment {
  private boolean injected = false;

  Hilt_CertifyMobileFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((CertifyMobileFragment_GeneratedInjector) generatedComponent()).injectCertifyMobileFragment(UnsafeCasts.<CertifyMobileFragment>unsafeCast(this));
    }
  }
}
