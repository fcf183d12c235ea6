package talmeno.ilokyou.fragment.main_fragments.newsfeed;

import dagger.hilt.internal.UnsafeCasts;

import talmeno.ilokyou.app.base.fragment.BaseFragment;

/**
 * Hilt base for NewsfeedFragment. Hilt_BaseFragment builds the component and calls inject() from
 * onAttach; this override fills BaseFragment's fields together with NewsfeedFragment's own.
 */
public abstract class Hilt_NewsfeedFragment extends BaseFragment {
  private boolean injected = false;

  Hilt_NewsfeedFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((NewsfeedFragment_GeneratedInjector) generatedComponent()).injectNewsfeedFragment(UnsafeCasts.<NewsfeedFragment>unsafeCast(this));
    }
  }
}
