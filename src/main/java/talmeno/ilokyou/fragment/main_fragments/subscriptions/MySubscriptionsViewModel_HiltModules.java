/*
 * Registers MySubscriptionsViewModel with Hilt's view model support. BindsModule, in
 * ViewModelComponent, maps the class key to the instance Dagger constructs. KeyModule, in
 * ActivityRetainedComponent, adds the same class key to the key set with the value true.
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
    topLevelClass = MySubscriptionsViewModel.class
)
public final class MySubscriptionsViewModel_HiltModules {
  private MySubscriptionsViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This lazy class key must equal the one on KeyModule.provide so that the key set and the view
     * model map agree on the class.
     */
    @HiltViewModelMap
    @Binds
    @IntoMap
    @LazyClassKey(MySubscriptionsViewModel.class)
    public abstract ViewModel binds(MySubscriptionsViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(MySubscriptionsViewModel.class)
    public static boolean provide() {
      // Only the key's presence in the set is used, so the value is a fixed true.
      return true;
    }
  }
}
