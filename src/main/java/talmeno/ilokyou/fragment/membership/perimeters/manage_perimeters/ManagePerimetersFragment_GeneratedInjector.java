/*
 * Entry point in the fragment component through which ManagePerimetersFragment asks Hilt to fill
 * its injected fields. The component implements the single method, so the fragment needs no
 * reference to the component's concrete type.
 */
package talmeno.ilokyou.fragment.membership.perimeters.manage_perimeters;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ManagePerimetersFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public interface ManagePerimetersFragment_GeneratedInjector {
  void injectManagePerimetersFragment(ManagePerimetersFragment managePerimetersFragment);
}
