package talmeno.ilokyou.fragment.main_fragments.my_network;

import dagger.hilt.internal.UnsafeCasts;

import talmeno.ilokyou.app.base.fragment.BaseFragment;

/**
 * Hilt base for MyNetworkFragment. Hilt_BaseFragment builds the component and calls inject() from
 * onAttach; this override fills BaseFragment's fields together with MyNetworkFragment's own.
 */
public abstract class Hilt_MyNetworkFragment extends BaseFragment {
  private boolean injected = false;

  Hilt_MyNetworkFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((MyNetworkFragment_GeneratedInjector) generatedComponent()).injectMyNetworkFragment(UnsafeCasts.<MyNetworkFragment>unsafeCast(this));
    }
  }
}
