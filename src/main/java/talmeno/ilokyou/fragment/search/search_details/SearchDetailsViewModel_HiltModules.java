/*
 * Registers SearchDetailsViewModel with Hilt's view model lookup in two halves. BindsModule is
 * installed in ViewModelComponent and puts the view model into a map keyed by its class, so it can
 * be built on request. KeyModule is installed in ActivityRetainedComponent and adds the same class
 * key to a key set.
 */
package talmeno.ilokyou.fragment.search.search_details;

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
    topLevelClass = SearchDetailsViewModel.class
)
public final class SearchDetailsViewModel_HiltModules {
  private SearchDetailsViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SearchDetailsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SearchDetailsViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SearchDetailsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is always true because it only marks the key as present in the key set.
      return true;
    }
  }
}
