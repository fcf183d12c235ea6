/*
 * Holds the view model class name that serves as the string map key of the KeyModule entry; the
 * typed field keeps that class referenced for code shrinkers.
 */
package talmeno.ilokyou.fragment.messaging.rendez_vous;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class RendezVousViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static RendezVousViewModel keepFieldType;

  public static String lazyClassKeyName = "talmeno.ilokyou.fragment.messaging.rendez_vous.RendezVousViewModel";
}
