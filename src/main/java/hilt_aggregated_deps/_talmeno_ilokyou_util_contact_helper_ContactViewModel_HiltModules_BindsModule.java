/*
 * Registers the ContactViewModel BindsModule with ViewModelComponent, and the empty class only
 * carries that annotation.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = "talmeno.ilokyou.util.contact_helper.ContactViewModel_HiltModules.BindsModule"
)
public class _talmeno_ilokyou_util_contact_helper_ContactViewModel_HiltModules_BindsModule {
}
