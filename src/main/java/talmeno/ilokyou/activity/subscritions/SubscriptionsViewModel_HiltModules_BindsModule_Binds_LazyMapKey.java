package talmeno.ilokyou.activity.subscritions;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the class name used as the lazy map key for SubscriptionsViewModel.
 */
@IdentifierNameString
@DaggerGenerated
public final class SubscriptionsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * This string must equal the view model's fully qualified name, including the package spelling
   * "subscritions".
   */
  public static String lazyClassKeyName = "talmeno.ilokyou.activity.subscritions.SubscriptionsViewModel";

  @KeepFieldType
  static SubscriptionsViewModel keepFieldType;
}
