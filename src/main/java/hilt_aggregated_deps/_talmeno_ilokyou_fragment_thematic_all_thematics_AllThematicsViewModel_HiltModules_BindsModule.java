/*
 * Registers the AllThematicsViewModel BindsModule with ViewModelComponent, and this empty class
 * exists only to carry that annotation.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = "talmeno.ilokyou.fragment.thematic.all_thematics.AllThematicsViewModel_HiltModules.BindsModule"
)
public class _talmeno_ilokyou_fragment_thematic_all_thematics_AllThematicsViewModel_HiltModules_BindsModule {
}
