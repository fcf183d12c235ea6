/*
 * Registers CashBalanceViewModel with Hilt's view model lookup in two halves. KeyModule, installed
 * in the activity-retained component, adds the class to the key set of known view models.
 * BindsModule, installed in the view model component, maps the same class key to the instance
 * Dagger builds. Both halves use a lazy class key, which is held as the class-name string found in
 * the matching LazyMapKey classes rather than as a loaded Class.
 */
package talmeno.ilokyou.fragment.cash_balance;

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
    topLevelClass = CashBalanceViewModel.class
)
public final class CashBalanceViewModel_HiltModules {
  private CashBalanceViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The returned true only marks the key as present in the key set.
     */
    @Provides
    @IntoMap
    @LazyClassKey(CashBalanceViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CashBalanceViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CashBalanceViewModel vm);
  }
}
