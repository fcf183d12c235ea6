/*
 * Stores AskReviewsBtsViewModel's fully qualified name as the string key of BindsModule's lazy
 * class-keyed binding; the unused field keeps that string linked to the class.
 */
package talmeno.ilokyou.fragment.review.ask_review.ask_reviews_bts;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class AskReviewsBtsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "talmeno.ilokyou.fragment.review.ask_review.ask_reviews_bts.AskReviewsBtsViewModel";

  @SuppressWarnings("unused")
  @KeepFieldType
  static AskReviewsBtsViewModel keepFieldType;
}
