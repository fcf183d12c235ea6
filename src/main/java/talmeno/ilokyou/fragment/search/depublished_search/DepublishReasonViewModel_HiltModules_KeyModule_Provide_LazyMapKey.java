/*
 * Records the view model's fully qualified name as the lazy key for the key-set entry, the same
 * name the binds entry uses, so both maps line up.
 */
package talmeno.ilokyou.fragment.search.depublished_search;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class DepublishReasonViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static DepublishReasonViewModel keepFieldType;

  public static String lazyClassKeyName = "talmeno.ilokyou.fragment.search.depublished_search.DepublishReasonViewModel";
}
