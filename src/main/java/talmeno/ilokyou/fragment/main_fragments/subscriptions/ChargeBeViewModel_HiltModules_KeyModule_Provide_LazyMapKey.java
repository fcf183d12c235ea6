/*
 * Holds the fully qualified class name used as the lazy map key for KeyModule's key-set entry. A
 * typed static field keeps ChargeBeViewModel referenced next to that name.
 */
package talmeno.ilokyou.fragment.main_fragments.subscriptions;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class ChargeBeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  /*package*/ static ChargeBeViewModel keepFieldType;

  public static String lazyClassKeyName = "talmeno.ilokyou.fragment.main_fragments.subscriptions.ChargeBeViewModel";
}
