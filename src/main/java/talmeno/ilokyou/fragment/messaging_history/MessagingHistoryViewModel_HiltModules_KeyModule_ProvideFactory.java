/*
 * Supplies the KeyModule key-set entry to Dagger as a Factory of Boolean: get calls provide, which
 * forwards to KeyModule.provide() and so always returns true. Because the factory keeps no state,
 * create returns one shared instance from a nested holder class. The JVM initialises that holder
 * on first use.
 */
package talmeno.ilokyou.fragment.messaging_history;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class MessagingHistoryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MessagingHistoryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MessagingHistoryViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final MessagingHistoryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MessagingHistoryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
