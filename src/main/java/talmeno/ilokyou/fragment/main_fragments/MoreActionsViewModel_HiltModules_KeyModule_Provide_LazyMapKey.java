/*
 * Holds the fully qualified class name used as the lazy map key for KeyModule's key-set entry,
 * plus a static field typed as MoreActionsViewModel that keeps the class referenced.
 */
package talmeno.ilokyou.fragment.main_fragments;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MoreActionsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // This must equal the BindsModule key string and the class's real name; otherwise the two
  // registrations no longer match.
  public static String lazyClassKeyName = "talmeno.ilokyou.fragment.main_fragments.MoreActionsViewModel";

  @KeepFieldType
  static MoreActionsViewModel keepFieldType;
}
