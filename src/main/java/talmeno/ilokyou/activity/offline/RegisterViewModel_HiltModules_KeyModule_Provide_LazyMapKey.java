/*
 * Gives the KeyModule key-set entry its RegisterViewModel class key as a string name, so the entry
 * can be keyed without loading the class. The annotated field holds a typed reference to that
 * class.
 */
package talmeno.ilokyou.activity.offline;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class RegisterViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static RegisterViewModel keepFieldType;

  public static String lazyClassKeyName = "talmeno.ilokyou.activity.offline.RegisterViewModel";
}
