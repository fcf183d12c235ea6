package talmeno.ilokyou.fragment.social.import_contacts;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * A generated key that corresponds to the binding for {@link
 * talmeno.ilokyou.fragment.social.import_contacts.ImportContactsViewModel}.
 */
@IdentifierNameString
@DaggerGenerated
public final class ImportContactsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * This typed field keeps the class referenced. The class annotation lets shrinkers rewrite
   * lazyClassKeyName if the class is renamed.
   */
  @KeepFieldType
  static ImportContactsViewModel keepFieldType;

  /**
   * The class identifier for {@link
   * talmeno.ilokyou.fragment.social.import_contacts.ImportContactsViewModel}.
   */
  public static String lazyClassKeyName = "talmeno.ilokyou.fragment.social.import_contacts.ImportContactsViewModel";
}
