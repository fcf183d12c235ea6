/*
 * Registers SearchAddressViewModel with Hilt's view-model lookup through two Dagger modules that
 * share one class key. KeyModule, in the activity-retained component, contributes a true entry to
 * the key set that marks the class as a Hilt view model. BindsModule, in the view-model component,
 * binds the same key to the SearchAddressViewModel instance, typed as a ViewModel, so the lookup
 * can create it there.
 */
package talmeno.ilokyou.fragment.utils;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = SearchAddressViewModel.class
)
public final class SearchAddressViewModel_HiltModules {
  private SearchAddressViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(
        SearchAddressViewModel.class
    )
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(
        SearchAddressViewModel.class
    )
    @HiltViewModelMap
    public abstract ViewModel binds(SearchAddressViewModel vm);
  }
}
