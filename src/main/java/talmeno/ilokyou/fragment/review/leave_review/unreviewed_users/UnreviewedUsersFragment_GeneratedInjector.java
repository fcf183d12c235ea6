/*
 * Declares a Hilt entry point, installed in the fragment component, through which that component
 * injects an UnreviewedUsersFragment.
 */
package talmeno.ilokyou.fragment.review.leave_review.unreviewed_users;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = UnreviewedUsersFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface UnreviewedUsersFragment_GeneratedInjector {
  /**
   * Called with the fragment so that its injected members are filled.
   */
  void injectUnreviewedUsersFragment(UnreviewedUsersFragment unreviewedUsersFragment);
}
