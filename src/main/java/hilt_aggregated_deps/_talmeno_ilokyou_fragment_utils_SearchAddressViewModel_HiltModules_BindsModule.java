/*
 * Registers the SearchAddressViewModel BindsModule with ViewModelComponent, and the empty class
 * only carries that annotation.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = "talmeno.ilokyou.fragment.utils.SearchAddressViewModel_HiltModules.BindsModule"
)
public class _talmeno_ilokyou_fragment_utils_SearchAddressViewModel_HiltModules_BindsModule {
}
