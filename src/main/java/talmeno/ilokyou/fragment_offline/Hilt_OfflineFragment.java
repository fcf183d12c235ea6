package talmeno.ilokyou.fragment_offline;

import dagger.hilt.internal.UnsafeCasts;

import talmeno.ilokyou.app.base.fragment.BaseFragment;

/**
 * Hilt base for OfflineFragment. Hilt_BaseFragment builds the component and calls inject() from
 * onAttach; this override fills BaseFragment's fields together with OfflineFragment's own.
 */
public abstract class Hilt_OfflineFragment extends BaseFragment {
  private boolean injected = false;

  Hilt_OfflineFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((OfflineFragment_GeneratedInjector) generatedComponent()).injectOfflineFragment(UnsafeCasts.<OfflineFragment>unsafeCast(this));
    }
  }
}
