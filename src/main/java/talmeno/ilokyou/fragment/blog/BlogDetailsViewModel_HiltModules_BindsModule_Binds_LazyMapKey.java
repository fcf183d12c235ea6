/*
 * Keeps the blog view model's class name as the lazy key for BindsModule. The field keeps the type
 * through shrinking, and the string must match the class's real name.
 */
package talmeno.ilokyou.fragment.blog;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class BlogDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "talmeno.ilokyou.fragment.blog.BlogDetailsViewModel";

  @KeepFieldType
  static BlogDetailsViewModel keepFieldType;
}
