/*
 * Declares a Hilt entry point, installed in the fragment component, through which that component
 * injects the dependencies of a LeaveReviewFromDepublishFragment.
 */
package talmeno.ilokyou.fragment.review.leave_review.leave_review_from_depublish;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LeaveReviewFromDepublishFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface LeaveReviewFromDepublishFragment_GeneratedInjector {
  /**
   * Called with the fragment instance so that its injected members are filled from the fragment
   * component.
   */
  void injectLeaveReviewFromDepublishFragment(LeaveReviewFromDepublishFragment leaveReviewFromDepublishFragment);
}
