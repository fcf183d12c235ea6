package talmeno.ilokyou.activity.subscritions;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the class name used as the lazy map key for SubscriptionsViewModel.
 */
@IdentifierNameString
@DaggerGenerated
public final class SubscriptionsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must match the name in the binds key class, so both maps refer to the same view model.
   */
  public static String lazyClassKeyName = "talmeno.ilokyou.activity.subscritions.SubscriptionsViewModel";

  @KeepFieldType
  static SubscriptionsViewModel keepFieldType;
}
