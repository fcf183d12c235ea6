/*
 * Entry point installed in Hilt's fragment component. Its one method lets the component fill the
 * injected members of a ValidateKycFragment passed to it.
 */
package talmeno.ilokyou.fragment.cash_balance;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ValidateKycFragment.class
)
@InstallIn(
    FragmentComponent.class
)
@GeneratedEntryPoint
public interface ValidateKycFragment_GeneratedInjector {
  void injectValidateKycFragment(ValidateKycFragment validateKycFragment);
}
