/*
 * Holds the class name string that serves as the lazy map key for the BindsModule binding of
 * ManageReviewViewModel, with a typed field that keeps that class referenced.
 */
package talmeno.ilokyou.fragment.review.manage_review;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class ManageReviewViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "talmeno.ilokyou.fragment.review.manage_review.ManageReviewViewModel"
  ;

  @KeepFieldType
  static ManageReviewViewModel keepFieldType;
}
