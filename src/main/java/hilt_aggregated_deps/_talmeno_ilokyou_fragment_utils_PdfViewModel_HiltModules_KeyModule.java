/*
 * Registers the PdfViewModel KeyModule with ActivityRetainedComponent, unlike its BindsModule,
 * which targets ViewModelComponent.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityRetainedComponent",
    modules = "talmeno.ilokyou.fragment.utils.PdfViewModel_HiltModules.KeyModule"
)
public class _talmeno_ilokyou_fragment_utils_PdfViewModel_HiltModules_KeyModule {
}
