/*
 * Holds the view model class name serving as the string map key of the KeyModule entry; the typed
 * field keeps that class referenced for shrinkers.
 */
package talmeno.ilokyou.fragment.payement_workflow;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class CardsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static CardsViewModel keepFieldType;

  public static String lazyClassKeyName = "talmeno.ilokyou.fragment.payement_workflow.CardsViewModel";
}
