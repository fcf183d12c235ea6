package talmeno.ilokyou.fragment.blog;

import dagger.hilt.internal.UnsafeCasts;

import talmeno.ilokyou.app.base.fragment.BaseFragment;

/**
 * Hilt base for BlogDetailsFragment. Hilt_BaseFragment builds the component and calls inject() from
 * onAttach; this override fills BaseFragment's fields together with BlogDetailsFragment's own.
 */
public abstract class Hilt_BlogDetailsFragment extends BaseFragment {
  private boolean injected = false;

  Hilt_BlogDetailsFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((BlogDetailsFragment_GeneratedInjector) generatedComponent()).injectBlogDetailsFragment(UnsafeCasts.<BlogDetailsFragment>unsafeCast(this));
    }
  }
}
