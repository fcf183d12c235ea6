/*
 * Registers the ButtonFavoriteLayoutViewModel BindsModule with ViewModelComponent, and the empty
 * class only carries that annotation.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = "talmeno.ilokyou.view.favorite_button.ButtonFavoriteLayoutViewModel_HiltModules.BindsModule"
)
public class _talmeno_ilokyou_view_favorite_button_ButtonFavoriteLayoutViewModel_HiltModules_BindsModule {
}
