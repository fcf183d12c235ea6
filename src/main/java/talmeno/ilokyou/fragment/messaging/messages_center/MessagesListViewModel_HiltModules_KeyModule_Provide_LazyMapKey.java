package talmeno.ilokyou.fragment.messaging.messages_center;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * A class that defines the given @{@link LazyClassKey} annotation value for use in @Provides.
 */
@IdentifierNameString
@DaggerGenerated
public final class MessagesListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must name the same class as the binds key so the key set and the view model map stay in step.
   */
  public static String lazyClassKeyName = "talmeno.ilokyou.fragment.messaging.messages_center.MessagesListViewModel";


  // Fake reference to the @LazyClassKey annotated element for build checking purposes:
  @KeepFieldType
  static MessagesListViewModel keepFieldType;
}
