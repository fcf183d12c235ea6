/*
 * Registers the FavoriteViewModel KeyModule with ActivityRetainedComponent, unlike its
 * BindsModule, which targets ViewModelComponent.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityRetainedComponent",
    modules = "talmeno.ilokyou.view.favorite_button.FavoriteViewModel_HiltModules.KeyModule"
)
public class _talmeno_ilokyou_view_favorite_button_FavoriteViewModel_HiltModules_KeyModule {
}
