/*
 * Holds the fully qualified name of PasswordOfflineViewModel as the lazy class key string for the
 * KeyModule key-set entry, with keepFieldType tying it to that type.
 */
package talmeno.ilokyou.fragment_offline.password;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class PasswordOfflineViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "talmeno.ilokyou.fragment_offline.password.PasswordOfflineViewModel";

  @KeepFieldType
  static PasswordOfflineViewModel keepFieldType;
}
