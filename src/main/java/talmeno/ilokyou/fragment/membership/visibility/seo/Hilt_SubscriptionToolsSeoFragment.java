package talmeno.ilokyou.fragment.membership.visibility.seo;

import dagger.hilt.internal.UnsafeCasts;

import talmeno.ilokyou.app.base.fragment.BaseFragment;

/**
 * Hilt base for SubscriptionToolsSeoFragment. Hilt_BaseFragment builds the component and calls
 * inject() from onAttach; this override fills BaseFragment's fields together with
 * SubscriptionToolsSeoFragment's own.
 */
public abstract class Hilt_SubscriptionToolsSeoFragment extends BaseFragment {
  private boolean injected = false;

  Hilt_SubscriptionToolsSeoFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((SubscriptionToolsSeoFragment_GeneratedInjector) generatedComponent()).injectSubscriptionToolsSeoFragment(UnsafeCasts.<SubscriptionToolsSeoFragment>unsafeCast(this));
    }
  }
}
