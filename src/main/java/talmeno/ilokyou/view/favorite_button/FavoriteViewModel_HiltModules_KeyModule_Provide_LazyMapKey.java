/*
 * Holds FavoriteViewModel's fully qualified name as the KeyModule lazy class key, with a typed
 * field keeping the class referenced.
 */
package talmeno.ilokyou.view.favorite_button;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class FavoriteViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static FavoriteViewModel keepFieldType;

  public static String lazyClassKeyName = "talmeno.ilokyou.view.favorite_button.FavoriteViewModel";
}
