/*
 * Holds the CommentsViewModel class name used as the lazy map key for the BindsModule binding, and
 * a typed field that keeps the class referenced.
 */
package talmeno.ilokyou.fragment.social.comments;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class CommentsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "talmeno.ilokyou.fragment.social.comments.CommentsViewModel";

  @KeepFieldType
  static CommentsViewModel keepFieldType;
}
