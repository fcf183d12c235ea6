/*
 * Declares the entry point that Hilt adds to the fragment component. injectBlogDetailsFragment
 * fills the injected members of the given fragment from that component.
 */
package talmeno.ilokyou.fragment.blog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = BlogDetailsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface BlogDetailsFragment_GeneratedInjector {
  void injectBlogDetailsFragment(BlogDetailsFragment blogDetailsFragment);
}
