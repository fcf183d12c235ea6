/*
 * Holds the view model class name used as the string map key of the KeyModule entry; the typed
 * field keeps that class referenced for code shrinkers.
 */
package talmeno.ilokyou.fragment.messaging_history;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class MessagingHistoryViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static MessagingHistoryViewModel keepFieldType;

  public static String lazyClassKeyName = "talmeno.ilokyou.fragment.messaging_history.MessagingHistoryViewModel";
}
