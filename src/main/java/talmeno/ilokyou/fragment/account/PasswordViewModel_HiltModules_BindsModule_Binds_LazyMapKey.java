/*
 * Holds PasswordViewModel's fully qualified name, used as the lazy class key for BindsModule's map
 * entry; the typed field makes the shrinker keep the class, so the string still matches it.
 */
package talmeno.ilokyou.fragment.account;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class PasswordViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static PasswordViewModel keepFieldType;

  public static String lazyClassKeyName = "talmeno.ilokyou.fragment.account.PasswordViewModel";
}
