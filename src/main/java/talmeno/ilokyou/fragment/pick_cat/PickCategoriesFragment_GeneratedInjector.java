/*
 * Declares a Hilt entry point in the fragment component, through which that component injects
 * dependencies into a PickCategoriesFragment instance passed to its single method.
 */
package talmeno.ilokyou.fragment.pick_cat;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PickCategoriesFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PickCategoriesFragment_GeneratedInjector {
  void injectPickCategoriesFragment(PickCategoriesFragment pickCategoriesFragment);
}
