/*
 * Declares the entry point through which Hilt's FragmentComponent injects a
 * MySearchDetailMoreActions instance, since installing it there makes that component implement the
 * single inject method.
 */
package talmeno.ilokyou.fragment.search.search_details;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MySearchDetailMoreActions.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MySearchDetailMoreActions_GeneratedInjector {
  void injectMySearchDetailMoreActions(MySearchDetailMoreActions mySearchDetailMoreActions);
}
