/*
 * Holds the fully qualified class name used as the lazy map key for BindsModule's binding. A typed
 * static field keeps MySubscriptionsViewModel referenced alongside that name.
 */
package talmeno.ilokyou.fragment.main_fragments.subscriptions;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class MySubscriptionsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  /*package*/ static MySubscriptionsViewModel keepFieldType;

  public static String lazyClassKeyName = "talmeno.ilokyou.fragment.main_fragments.subscriptions.MySubscriptionsViewModel";
}
