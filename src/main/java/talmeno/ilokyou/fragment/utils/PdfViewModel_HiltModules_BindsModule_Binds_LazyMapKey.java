/*
 * Gives PdfViewModel's class name as a string for BindsModule's lazy class key. The typed static
 * field ties that string to the class it names.
 */
package talmeno.ilokyou.fragment.utils;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class PdfViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static PdfViewModel pdfViewModel;

  public static String lazyClassKeyName = "talmeno.ilokyou.fragment.utils.PdfViewModel";
}
