/*
 * Keeps the class name string used as the lazy key for the key-set entry, with a typed field that
 * links that name to ContactViewModel.
 */
package talmeno.ilokyou.util.contact_helper;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class ContactViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "talmeno.ilokyou.util.contact_helper.ContactViewModel";

  @KeepFieldType
  static ContactViewModel keepFieldType;
}
