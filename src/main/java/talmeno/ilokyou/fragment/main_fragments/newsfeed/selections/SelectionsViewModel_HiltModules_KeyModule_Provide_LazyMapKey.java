/*
 * Supplies the class-name string behind the KeyModule lazy class key, and keepFieldType keeps
 * SelectionsViewModel referenced next to that string.
 */
package talmeno.ilokyou.fragment.main_fragments.newsfeed.selections;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class SelectionsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static SelectionsViewModel keepFieldType;

  public static String lazyClassKeyName = "talmeno.ilokyou.fragment.main_fragments.newsfeed.selections.SelectionsViewModel";
}
