/*
 * Stateless Dagger factory for the key-set entry, which it gets from KeyModule.provide. Because it
 * holds no state, create returns a single shared instance.
 */
package talmeno.ilokyou.fragment.messaging.messages_center;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MessagesListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MessagesListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MessagesListViewModel_HiltModules.KeyModule.provide();
  }

  // The holder class initializes INSTANCE on the first create call, and class initialization
  // guarantees that happens once, even across threads.
  private static final class InstanceHolder {
    static final MessagesListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MessagesListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
