/*
 * Entry point installed in Hilt's fragment component. Its one method lets the component set the
 * injected members of the CertifMobileStep1Fragment instance it receives.
 */
package talmeno.ilokyou.fragment.certif_mobil;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CertifMobileStep1Fragment.class
)
@InstallIn(
    FragmentComponent.class
)
@GeneratedEntryPoint
public interface CertifMobileStep1Fragment_GeneratedInjector {
  void injectCertifMobileStep1Fragment(CertifMobileStep1Fragment certifMobileStep1Fragment);
}
