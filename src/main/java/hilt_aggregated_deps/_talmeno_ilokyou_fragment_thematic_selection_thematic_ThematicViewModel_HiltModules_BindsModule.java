/*
 * Registers the ThematicViewModel BindsModule with ViewModelComponent, and this empty class exists
 * only to carry that annotation.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = "talmeno.ilokyou.fragment.thematic.selection_thematic.ThematicViewModel_HiltModules.BindsModule"
)
public class _talmeno_ilokyou_fragment_thematic_selection_thematic_ThematicViewModel_HiltModules_BindsModule {
}
