/*
 * Registers the ThematicViewModel KeyModule with ActivityRetainedComponent, while its BindsModule
 * partner goes to ViewModelComponent instead.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityRetainedComponent",
    modules = "talmeno.ilokyou.fragment.thematic.selection_thematic.ThematicViewModel_HiltModules.KeyModule"
)
public class _talmeno_ilokyou_fragment_thematic_selection_thematic_ThematicViewModel_HiltModules_KeyModule {
}
