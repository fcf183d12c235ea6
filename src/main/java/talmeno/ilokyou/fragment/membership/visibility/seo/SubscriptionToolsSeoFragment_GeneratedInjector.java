/*
 * Entry point in the fragment component through which Hilt injects SubscriptionToolsSeoFragment.
 * The component implements injectSubscriptionToolsSeoFragment to fill the fragment's injected
 * members.
 */
package talmeno.ilokyou.fragment.membership.visibility.seo;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SubscriptionToolsSeoFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface SubscriptionToolsSeoFragment_GeneratedInjector {
  void injectSubscriptionToolsSeoFragment(SubscriptionToolsSeoFragment subscriptionToolsSeoFragment);
}
