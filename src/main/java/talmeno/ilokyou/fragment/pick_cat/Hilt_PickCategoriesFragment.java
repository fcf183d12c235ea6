package talmeno.ilokyou.fragment.pick_cat;

import dagger.hilt.internal.UnsafeCasts;

import talmeno.ilokyou.app.base.fragment.BaseFragment;

/**
 * Hilt base for PickCategoriesFragment. Hilt_BaseFragment builds the component and calls inject()
 * from onAttach; this override fills BaseFragment's fields together with PickCategoriesFragment's
 * own.
 */
public abstract class Hilt_PickCategoriesFragment extends BaseFragment {
  private boolean injected = false;

  Hilt_PickCategoriesFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((PickCategoriesFragment_GeneratedInjector) generatedComponent()).injectPickCategoriesFragment(UnsafeCasts.<PickCategoriesFragment>unsafeCast(this));
    }
  }
}
