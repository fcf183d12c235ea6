/*
 * Registers the AllThematicsViewModel KeyModule with ActivityRetainedComponent, while its
 * BindsModule partner goes to ViewModelComponent instead.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityRetainedComponent",
    modules = "talmeno.ilokyou.fragment.thematic.all_thematics.AllThematicsViewModel_HiltModules.KeyModule"
)
public class _talmeno_ilokyou_fragment_thematic_all_thematics_AllThematicsViewModel_HiltModules_KeyModule {
}
