/*
 * Declares a Hilt entry point, installed in the fragment component, through which that component
 * injects the dependencies of a LeaveReviewFromUnreviewedUserFragment.
 */
package talmeno.ilokyou.fragment.review.leave_review.leave_review_from_unreviewed_user;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LeaveReviewFromUnreviewedUserFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface LeaveReviewFromUnreviewedUserFragment_GeneratedInjector {
  /**
   * Called with the fragment instance so that its injected members are filled from the fragment
   * component.
   */
  void injectLeaveReviewFromUnreviewedUserFragment(
      LeaveReviewFromUnreviewedUserFragment leaveReviewFromUnreviewedUserFragment);
}
