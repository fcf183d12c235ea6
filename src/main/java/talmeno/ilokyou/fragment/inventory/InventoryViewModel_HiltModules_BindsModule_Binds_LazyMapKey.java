/*
 * Holds the fully qualified class name used as the lazy map key for BindsModule's entry, plus a
 * static field whose declared type keeps InventoryViewModel referenced.
 */
package talmeno.ilokyou.fragment.inventory;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InventoryViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // This must equal InventoryViewModel's fully qualified name; moving or renaming the class means
  // this string must change too.
  public static String lazyClassKeyName = "talmeno.ilokyou.fragment.inventory.InventoryViewModel";

  @KeepFieldType
  static InventoryViewModel keepFieldType;
}
