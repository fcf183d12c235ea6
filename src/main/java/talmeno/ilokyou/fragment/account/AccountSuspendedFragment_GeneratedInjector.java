/*
 * Declares the Hilt entry point, installed in the fragment component, whose single method fills
 * the injected members of an AccountSuspendedFragment instance.
 */
package talmeno.ilokyou.fragment.account;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = AccountSuspendedFragment.class)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface AccountSuspendedFragment_GeneratedInjector {
  void injectAccountSuspendedFragment(AccountSuspendedFragment accountSuspendedFragment);
}
