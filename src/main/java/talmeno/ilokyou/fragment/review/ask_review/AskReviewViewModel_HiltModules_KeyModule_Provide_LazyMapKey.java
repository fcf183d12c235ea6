/*
 * Holds AskReviewViewModel's fully qualified name as the string key of KeyModule's lazy
 * class-keyed entry; the unused field ties that string to the class.
 */
package talmeno.ilokyou.fragment.review.ask_review;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class AskReviewViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "talmeno.ilokyou.fragment.review.ask_review.AskReviewViewModel";

  @SuppressWarnings("unused")
  @KeepFieldType
  static AskReviewViewModel keepFieldType;
}
