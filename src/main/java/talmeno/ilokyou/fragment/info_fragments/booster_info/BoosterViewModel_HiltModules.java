/*
 * Registers BoosterViewModel with Hilt's view-model lookup in two halves. KeyModule, installed in
 * the activity-retained component, adds the class to the key set of known view models.
 * BindsModule, installed in the view-model component, maps the same class key to the
 * BoosterViewModel binding typed as ViewModel. Both halves must use the same class key so the
 * lookup can match them.
 */
package talmeno.ilokyou.fragment.info_fragments.booster_info;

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
    topLevelClass = BoosterViewModel.class
)
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BoosterViewModel_HiltModules {
  private BoosterViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(
      ActivityRetainedComponent.class
  )
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BoosterViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value itself carries no meaning, because the presence of the entry under the class key
      // is what marks the view model as known.
      return true;
    }
  }

  @dagger.Module
  @InstallIn(
      ViewModelComponent.class
  )
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BoosterViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BoosterViewModel vm);
  }
}
