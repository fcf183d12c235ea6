/*
 * Declares the Hilt entry point, installed in FragmentComponent, through which a
 * MySubscriptionsMoreActions instance is passed in to have its injected fields filled.
 */
package talmeno.ilokyou.fragment.main_fragments.subscriptions;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = MySubscriptionsMoreActions.class
)
public interface MySubscriptionsMoreActions_GeneratedInjector {
  void injectMySubscriptionsMoreActions(
      MySubscriptionsMoreActions mySubscriptionsMoreActions);
}
