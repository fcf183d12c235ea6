package talmeno.ilokyou.fragment.review.leave_review.unreviewed_users;

import dagger.hilt.internal.UnsafeCasts;

import talmeno.ilokyou.app.base.fragment.BaseFragment;

/**
 * Hilt base for UnreviewedUsersFragment. Hilt_BaseFragment builds the component and calls inject()
 * from onAttach; this override fills BaseFragment's fields together with UnreviewedUsersFragment's
 * own.
 */
public abstract class Hilt_UnreviewedUsersFragment extends BaseFragment {
  private boolean injected = false;

  Hilt_UnreviewedUsersFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((UnreviewedUsersFragment_GeneratedInjector) generatedComponent()).injectUnreviewedUsersFragment(UnsafeCasts.<UnreviewedUsersFragment>unsafeCast(this));
    }
  }
}
