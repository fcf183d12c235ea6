/*
 * Holds the fully qualified class name that serves as the lazy map key for BindsModule's binding.
 * A typed static field keeps the view model class referenced alongside that name.
 */
package talmeno.ilokyou.fragment.main_fragments.subscriptions;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class ChargeBeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  /*package*/ static ChargeBeViewModel keepFieldType;

  public static String lazyClassKeyName = "talmeno.ilokyou.fragment.main_fragments.subscriptions.ChargeBeViewModel";
}
