/*
 * Registers SubscriptionsViewModel with Hilt's view-model lookup in two halves. BindsModule binds
 * the view model into a map in the view-model component, keyed by its class. KeyModule adds the
 * same class key to a key set in the activity-retained component. Both use LazyClassKey, whose key
 * names are held as strings in companion LazyMapKey classes.
 */
package talmeno.ilokyou.activity.subscritions;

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
    topLevelClass = SubscriptionsViewModel.class
)
public final class SubscriptionsViewModel_HiltModules {
  /**
   * Private, so this class only groups the nested modules and is never instantiated.
   */
  private SubscriptionsViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(SubscriptionsViewModel.class)
    public abstract ViewModel binds(SubscriptionsViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(SubscriptionsViewModel.class)
    public static boolean provide() {
      // The value is a constant true, so the entries differ only by their class key.
      return true;
    }
  }
}
