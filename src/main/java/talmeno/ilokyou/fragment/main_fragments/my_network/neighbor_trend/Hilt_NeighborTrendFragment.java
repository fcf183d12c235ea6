package talmeno.ilokyou.fragment.main_fragments.my_network.neighbor_trend;

import dagger.hilt.internal.UnsafeCasts;

import talmeno.ilokyou.app.base.fragment.BaseFragment;

/**
 * Hilt base for NeighborTrendFragment. Hilt_BaseFragment builds the component and calls inject()
 * from onAttach; this override fills BaseFragment's fields together with NeighborTrendFragment's
 * own.
 */
public abstract class Hilt_NeighborTrendFragment extends BaseFragment {
  private boolean injected = false;

  Hilt_NeighborTrendFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((NeighborTrendFragment_GeneratedInjector) generatedComponent()).injectNeighborTrendFragment(UnsafeCasts.<NeighborTrendFragment>unsafeCast(this));
    }
  }
}
