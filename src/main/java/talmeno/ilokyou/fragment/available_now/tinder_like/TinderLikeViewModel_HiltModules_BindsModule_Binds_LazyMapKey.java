/*
 * Holds the view model's class name as the lazy key for the BindsModule entry. The typed field
 * keeps that type through shrinking, and the string must follow any rename or move of the class.
 */
package talmeno.ilokyou.fragment.available_now.tinder_like;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class TinderLikeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "talmeno.ilokyou.fragment.available_now.tinder_like.TinderLikeViewModel";

  @KeepFieldType
  static TinderLikeViewModel keepFieldType;
}
