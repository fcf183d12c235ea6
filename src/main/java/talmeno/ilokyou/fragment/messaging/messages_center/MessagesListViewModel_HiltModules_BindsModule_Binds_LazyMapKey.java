package talmeno.ilokyou.fragment.messaging.messages_center;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * A class that defines the given @{@link LazyClassKey} annotation value for use in @Binds.
 */
@IdentifierNameString
@DaggerGenerated
public final class MessagesListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Holds the map key as a class name string, so the class is loaded only when its entry is
   * actually used.
   */
  public static String lazyClassKeyName = "talmeno.ilokyou.fragment.messaging.messages_center.MessagesListViewModel";


  // Fake reference to the @LazyClassKey annotated element for build checking purposes:
  @KeepFieldType
  static MessagesListViewModel keepFieldType;
}
