/*
 * Registers the ContactViewModel KeyModule with ActivityRetainedComponent, unlike its BindsModule,
 * which targets ViewModelComponent.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityRetainedComponent",
    modules = "talmeno.ilokyou.util.contact_helper.ContactViewModel_HiltModules.KeyModule"
)
public class _talmeno_ilokyou_util_contact_helper_ContactViewModel_HiltModules_KeyModule {
}
