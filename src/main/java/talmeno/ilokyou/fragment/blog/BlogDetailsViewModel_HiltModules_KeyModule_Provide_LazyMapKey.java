/*
 * Keeps the blog view model's class name as the lazy key for KeyModule. The field keeps the type
 * through shrinking, and the string must track the class name.
 */
package talmeno.ilokyou.fragment.blog;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class BlogDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "talmeno.ilokyou.fragment.blog.BlogDetailsViewModel";

  @KeepFieldType
  static BlogDetailsViewModel keepFieldType;
}
