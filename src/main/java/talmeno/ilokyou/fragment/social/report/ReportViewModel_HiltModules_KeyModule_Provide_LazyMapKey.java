/*
 * Carries the ReportViewModel class name used as the string key for the KeyModule entry, with a
 * typed field keeping the class referenced.
 */
package talmeno.ilokyou.fragment.social.report;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class ReportViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "talmeno.ilokyou.fragment.social.report.ReportViewModel";

  @KeepFieldType
  static ReportViewModel keepFieldType;
}
