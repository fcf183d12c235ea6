/*
 * Entry point installed in Hilt's fragment component. Its one method lets the component fill the
 * injected members of the CertifyMobileFragment instance passed to it.
 */
package talmeno.ilokyou.fragment.certif_mobil;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CertifyMobileFragment.class
)
@InstallIn(
    FragmentComponent.class
)
@GeneratedEntryPoint
public interface CertifyMobileFragment_GeneratedInjector {
  void injectCertifyMobileFragment(CertifyMobileFragment certifyMobileFragment);
}
