/*
 * Supplies ProArticleViewModel's fully qualified name as the string form of the BindsModule map
 * entry's lazy class key, and the typed field ties that string to the real class.
 */
package talmeno.ilokyou.fragment.pro_tools.items;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class ProArticleViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static ProArticleViewModel keepFieldType;

  public static String lazyClassKeyName = "talmeno.ilokyou.fragment.pro_tools.items.ProArticleViewModel";
}
