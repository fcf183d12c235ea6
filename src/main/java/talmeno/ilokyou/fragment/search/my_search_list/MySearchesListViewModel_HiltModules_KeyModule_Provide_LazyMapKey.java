/*
 * Holds the view model's fully qualified name as the lazy key for the key-set entry, matching the
 * name used by the binds entry.
 */
package talmeno.ilokyou.fragment.search.my_search_list;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class MySearchesListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static MySearchesListViewModel keepFieldType;

  public static String lazyClassKeyName = "talmeno.ilokyou.fragment.search.my_search_list.MySearchesListViewModel";
}
