package talmeno.ilokyou.fragment.membership.perimeters.manage_perimeters;

import dagger.hilt.internal.UnsafeCasts;

import talmeno.ilokyou.app.base.fragment.BaseFragment;

/**
 * Hilt base for ManagePerimetersFragment. Hilt_BaseFragment builds the component and calls inject()
 * from onAttach; this override fills BaseFragment's fields together with ManagePerimetersFragment's
 * own.
 */
public abstract class Hilt_ManagePerimetersFragment extends BaseFragment {
  private boolean injected = false;

  Hilt_ManagePerimetersFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((ManagePerimetersFragment_GeneratedInjector) generatedComponent()).injectManagePerimetersFragment(UnsafeCasts.<ManagePerimetersFragment>unsafeCast(this));
    }
  }
}
