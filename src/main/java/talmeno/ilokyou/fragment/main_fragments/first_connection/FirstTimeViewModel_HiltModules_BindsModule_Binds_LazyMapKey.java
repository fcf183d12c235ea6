/*
 * Records FirstTimeViewModel's fully qualified name as a string key, with a @KeepFieldType static
 * field that keeps the type itself referenced.
 */
package talmeno.ilokyou.fragment.main_fragments.first_connection;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class FirstTimeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "talmeno.ilokyou.fragment.main_fragments.first_connection.FirstTimeViewModel";

  @KeepFieldType
  static FirstTimeViewModel keepFieldType;
}
