package talmeno.ilokyou.fragment.review.leave_review.leave_review_from_depublish;

import dagger.hilt.internal.UnsafeCasts;

import talmeno.ilokyou.app.base.fragment.BaseFragment;

/**
 * Hilt base for LeaveReviewFromDepublishFragment. Hilt_BaseFragment builds the component and calls
 * inject() from onAttach; this override fills BaseFragment's fields together with
 * LeaveReviewFromDepublishFragment's own.
 */
public abstract class Hilt_LeaveReviewFromDepublishFragment extends BaseFragment {
  private boolean injected = false;

  Hilt_LeaveReviewFromDepublishFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((LeaveReviewFromDepublishFragment_GeneratedInjector) generatedComponent()).injectLeaveReviewFromDepublishFragment(UnsafeCasts.<LeaveReviewFromDepublishFragment>unsafeCast(this));
    }
  }
}
