/*
 * Entry point installed in Hilt's fragment component. Its one method lets the component set the
 * injected members of the CertifMobileStep2Fragment instance it receives.
 */
package talmeno.ilokyou.fragment.certif_mobil;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CertifMobileStep2Fragment.class
)
@InstallIn(
    FragmentComponent.class
)
@GeneratedEntryPoint
public interface CertifMobileStep2Fragment_GeneratedInjector {
  void injectCertifMobileStep2Fragment(CertifMobileStep2Fragment certifMobileStep2Fragment);
}
