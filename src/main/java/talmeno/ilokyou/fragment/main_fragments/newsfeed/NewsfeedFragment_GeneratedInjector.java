/*
 * Hilt entry point installed in the fragment component; the generated component implements
 * injectNewsfeedFragment to fill the injected fields of a NewsfeedFragment instance.
 */
package talmeno.ilokyou.fragment.main_fragments.newsfeed;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = NewsfeedFragment.class
)
@GeneratedEntryPoint
public interface NewsfeedFragment_GeneratedInjector {
  void injectNewsfeedFragment(NewsfeedFragment newsfeedFragment);
}
