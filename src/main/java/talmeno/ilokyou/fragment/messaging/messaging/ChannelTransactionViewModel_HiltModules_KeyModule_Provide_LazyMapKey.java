/*
 * Gives the full class name that serves as the lazy map key for the KeyModule entry, with a typed
 * field that keeps the class and the string in step under code shrinking.
 */
package talmeno.ilokyou.fragment.messaging.messaging;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class ChannelTransactionViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static ChannelTransactionViewModel keepFieldType;

  public static String lazyClassKeyName = "talmeno.ilokyou.fragment.messaging.messaging.ChannelTransactionViewModel";
}
