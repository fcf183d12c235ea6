package talmeno.ilokyou.fragment.search.depublished_search;

import dagger.hilt.internal.UnsafeCasts;

import talmeno.ilokyou.app.base.fragment.BaseFragment;

/**
 * Hilt base for DepublishSelectUserToReviewFragment. Hilt_BaseFragment builds the component and
 * calls inject() from onAttach; this override fills BaseFragment's fields together with
 * DepublishSelectUserToReviewFragment's own.
 */
public abstract class Hilt_DepublishSelectUserToReviewFragment extends BaseFragment {
  private boolean injected = false;

  Hilt_DepublishSelectUserToReviewFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((DepublishSelectUserToReviewFragment_GeneratedInjector) generatedComponent()).injectDepublishSelectUserToReviewFragment(UnsafeCasts.<DepublishSelectUserToReviewFragment>unsafeCast(this));
    }
  }
}
