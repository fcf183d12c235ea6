/*
 * Registers ChargeBeViewModel with Hilt's view model support in two halves. BindsModule, installed
 * in ViewModelComponent, maps the view model's class key to the instance Dagger constructs.
 * KeyModule, installed in ActivityRetainedComponent, puts the same class key into the key set with
 * the value true.
 */
package talmeno.ilokyou.fragment.main_fragments.subscriptions;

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
    topLevelClass = ChargeBeViewModel.class
)
public final class ChargeBeViewModel_HiltModules {
  private ChargeBeViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The lazy class key here must match the one on KeyModule.provide, so that the key set and the
     * view model map name the same class.
     */
    @HiltViewModelMap
    @Binds
    @IntoMap
    @LazyClassKey(ChargeBeViewModel.class)
    public abstract ViewModel binds(ChargeBeViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(ChargeBeViewModel.class)
    public static boolean provide() {
      // Only the presence of the key matters, so the value is a constant true.
      return true;
    }
  }
}
