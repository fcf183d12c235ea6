package talmeno.ilokyou.fragment.messaging.check_messages;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * A class that defines the given @{@link LazyClassKey} annotation value for use in @Provides.
 */
@IdentifierNameString
@DaggerGenerated
public final class CheckMessagesForAskVM_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must name the same class as the binds key so the key set and the view model map stay in step.
   */
  public static String lazyClassKeyName = "talmeno.ilokyou.fragment.messaging.check_messages.CheckMessagesForAskVM";


  // Fake reference to the @LazyClassKey annotated element for build checking purposes:
  @KeepFieldType
  static CheckMessagesForAskVM keepFieldType;
}
