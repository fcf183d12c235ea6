/*
 * Holds the class name keying the KeyModule entry that lists OptionReviewViewModel for Hilt's view
 * model factory, without loading the class.
 */
package talmeno.ilokyou.fragment.review.leave_review.leave_review_from_profile;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class OptionReviewViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "talmeno.ilokyou.fragment.review.leave_review.leave_review_from_profile.OptionReviewViewModel";

  /**
   * A typed field keeps the named class alive when unused code is stripped.
   */
  @SuppressWarnings("unused")
  @KeepFieldType
  static OptionReviewViewModel keepFieldType;
}
