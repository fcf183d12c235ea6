/*
 * Supplies the true value for ReportViewModel's key-set entry by forwarding to KeyModule.provide,
 * and get boxes that primitive into a Boolean. The factory holds no state, so create returns one
 * shared instance. The nested holder class builds that instance the first time it is touched,
 * relying on Java's class initialization for a single, thread-safe construction.
 */
package talmeno.ilokyou.fragment.social.report;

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
public final class ReportViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ReportViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ReportViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ReportViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReportViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
