package talmeno.ilokyou.fragment.certif_mobil;

import dagger.hilt.internal.UnsafeCasts;

import talmeno.ilokyou.app.base.fragment.BaseFragment;

/**
 * Hilt base for CertifMobileStep1Fragment. Hilt_BaseFragment builds the component and calls
 * inject() from onAttach; this override fills BaseFragment's fields together with
 * CertifMobileStep1Fragment's own.
 */
public abstract class Hilt_CertifMobileStep1Fragment extends BaseFragment {
  private boolean injected = false;

  Hilt_CertifMobileStep1Fragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((CertifMobileStep1Fragment_GeneratedInjector) generatedComponent()).injectCertifMobileStep1Fragment(UnsafeCasts.<CertifMobileStep1Fragment>unsafeCast(this));
    }
  }
}
