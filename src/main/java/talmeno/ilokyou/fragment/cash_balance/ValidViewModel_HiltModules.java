/*
 * Registers ValidViewModel with Hilt's view model lookup in two parts. KeyModule, in the
 * activity-retained component, puts the class into the key set of known view models. BindsModule,
 * in the view model component, maps the same class key to the built instance. Each key is a lazy
 * class key, stored as the class-name string seen in the matching LazyMapKey classes instead of a
 * loaded Class.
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
    topLevelClass = ValidViewModel.class
)
public final class ValidViewModel_HiltModules {
  private ValidViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The true value only records that the key is present.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ValidViewModel.class)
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
    @LazyClassKey(ValidViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ValidViewModel vm);
  }
}
