/*
 * Declares the Hilt entry point in the fragment component that injects the fields of a
 * DepublishSelectUserToReviewFragment.
 */
package talmeno.ilokyou.fragment.search.depublished_search;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DepublishSelectUserToReviewFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DepublishSelectUserToReviewFragment_GeneratedInjector {
  /**
   * The fragment component implements this and calls it with the fragment whose fields are to be
   * filled.
   */
  void injectDepublishSelectUserToReviewFragment(
      DepublishSelectUserToReviewFragment depublishSelectUserToReviewFragment);
}
