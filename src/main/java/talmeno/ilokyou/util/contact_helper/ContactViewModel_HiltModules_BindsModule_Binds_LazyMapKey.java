/*
 * Holds the fully qualified class name used as the lazy map key for the view-model binding, plus
 * an unassigned field whose declared type ties that name to ContactViewModel.
 */
package talmeno.ilokyou.util.contact_helper;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class ContactViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "talmeno.ilokyou.util.contact_helper.ContactViewModel";

  @KeepFieldType
  static ContactViewModel keepFieldType;
}
