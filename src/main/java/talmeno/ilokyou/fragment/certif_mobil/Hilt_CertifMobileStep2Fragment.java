package talmeno.ilokyou.fragment.certif_mobil;

import dagger.hilt.internal.UnsafeCasts;

import talmeno.ilokyou.app.base.fragment.BaseFragment;

/**
 * Hilt base for CertifMobileStep2Fragment. Hilt_BaseFragment builds the component and calls
 * inject() from onAttach; this override fills BaseFragment's fields together with
 * CertifMobileStep2Fragment's own.
 */
public abstract class Hilt_CertifMobileStep2Fragment extends BaseFragment {
  private boolean injected = false;

  Hilt_CertifMobileStep2Fragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((CertifMobileStep2Fragment_GeneratedInjector) generatedComponent()).injectCertifMobileStep2Fragment(UnsafeCasts.<CertifMobileStep2Fragment>unsafeCast(this));
    }
  }
}
