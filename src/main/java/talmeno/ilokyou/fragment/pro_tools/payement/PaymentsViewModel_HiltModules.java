/*
 * Registers PaymentsViewModel with Hilt's view-model lookup through two map contributions keyed by
 * its class. BindsModule, installed in the view-model component, maps the key to the injected
 * PaymentsViewModel viewed as a ViewModel. KeyModule, installed in the activity-retained
 * component, adds the same key to the key set.
 */
package talmeno.ilokyou.fragment.pro_tools.payement;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = PaymentsViewModel.class
)
public final class PaymentsViewModel_HiltModules {
  /**
   * Only the nested modules are used, so the outer holder is never instantiated.
   */
  private PaymentsViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PaymentsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PaymentsViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PaymentsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The key's presence in the set is what counts, and the value is fixed at true.
      return true;
    }
  }
}
