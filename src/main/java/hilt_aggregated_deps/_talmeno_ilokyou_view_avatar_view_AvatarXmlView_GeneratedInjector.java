/*
 * Registers the AvatarXmlView injector interface as an entry point of ViewComponent, so that
 * component implements it.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ViewComponent",
    entryPoints = "talmeno.ilokyou.view.avatar_view.AvatarXmlView_GeneratedInjector"
)
public class _talmeno_ilokyou_view_avatar_view_AvatarXmlView_GeneratedInjector {
}
