/*
 * Holds PasswordViewModel's fully qualified name, used as the lazy class key for KeyModule's
 * key-set entry; the typed field keeps the class so the name stays valid after shrinking.
 */
package talmeno.ilokyou.fragment.account;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class PasswordViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static PasswordViewModel keepFieldType;

  public static String lazyClassKeyName = "talmeno.ilokyou.fragment.account.PasswordViewModel";
}
