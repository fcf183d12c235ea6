/*
 * Registers the PdfViewModel BindsModule with ViewModelComponent, and the empty class only carries
 * that annotation.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = "talmeno.ilokyou.fragment.utils.PdfViewModel_HiltModules.BindsModule"
)
public class _talmeno_ilokyou_fragment_utils_PdfViewModel_HiltModules_BindsModule {
}
