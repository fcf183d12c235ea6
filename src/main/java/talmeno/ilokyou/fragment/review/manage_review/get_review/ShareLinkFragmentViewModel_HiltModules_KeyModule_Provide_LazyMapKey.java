/*
 * Holds the class name string that serves as the lazy map key for the KeyModule set entry of
 * ShareLinkFragmentViewModel, with a typed field that keeps that class referenced by type.
 */
package talmeno.ilokyou.fragment.review.manage_review.get_review;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class ShareLinkFragmentViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "talmeno.ilokyou.fragment.review.manage_review.get_review.ShareLinkFragmentViewModel"
  ;

  @KeepFieldType
  static ShareLinkFragmentViewModel keepFieldType;
}
