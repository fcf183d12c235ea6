/*
 * Gives the KeyModule key-set entry its LoginViewModel class key as a string name, so the entry
 * can be keyed without loading the class. The annotated field holds a typed reference to that
 * class.
 */
package talmeno.ilokyou.activity.offline;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class LoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static LoginViewModel keepFieldType;

  public static String lazyClassKeyName = "talmeno.ilokyou.activity.offline.LoginViewModel";
}
