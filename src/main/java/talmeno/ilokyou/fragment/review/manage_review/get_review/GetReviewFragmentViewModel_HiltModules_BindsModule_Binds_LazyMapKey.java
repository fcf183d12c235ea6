/*
 * Holds the class name string that serves as the lazy map key for the BindsModule binding of
 * GetReviewFragmentViewModel, with a typed field that keeps that class referenced by type.
 */
package talmeno.ilokyou.fragment.review.manage_review.get_review;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class GetReviewFragmentViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "talmeno.ilokyou.fragment.review.manage_review.get_review.GetReviewFragmentViewModel"
  ;

  @KeepFieldType
  static GetReviewFragmentViewModel keepFieldType;
}
