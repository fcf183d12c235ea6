/*
 * Holds the BlogCommentsMoreActionViewModel class name that serves as the lazy map key for the
 * BindsModule binding, with a typed field that keeps the class referenced.
 */
package talmeno.ilokyou.fragment.social.comments;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class BlogCommentsMoreActionViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "talmeno.ilokyou.fragment.social.comments.BlogCommentsMoreActionViewModel";

  @KeepFieldType
  static BlogCommentsMoreActionViewModel keepFieldType;
}
