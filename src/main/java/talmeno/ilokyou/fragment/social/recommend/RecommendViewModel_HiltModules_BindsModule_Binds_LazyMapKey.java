package talmeno.ilokyou.fragment.social.recommend;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * A generated key that corresponds to the binding for {@link
 * talmeno.ilokyou.fragment.social.recommend.RecommendViewModel}.
 */
@IdentifierNameString
@DaggerGenerated
public final class RecommendViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * This field keeps the class referenced. The class annotation lets shrinkers rewrite
   * lazyClassKeyName on a rename.
   */
  @KeepFieldType
  static RecommendViewModel keepFieldType;

  /**
   * The class identifier for {@link
   * talmeno.ilokyou.fragment.social.recommend.RecommendViewModel}.
   */
  public static String lazyClassKeyName = "talmeno.ilokyou.fragment.social.recommend.RecommendViewModel";
}
