/*
 * Registers the view model with Hilt's view-model lookup in two halves. BindsModule, installed in
 * the view model component, maps the class key to the instance Dagger builds. KeyModule, installed
 * in the activity-retained component, puts the same class key into a key set. Both use a lazy
 * class key, which stores the key as a class name string.
 */
package talmeno.ilokyou.fragment.available_now.tinder_like;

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
    topLevelClass = TinderLikeViewModel.class
)
public final class TinderLikeViewModel_HiltModules {
  private TinderLikeViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes the concrete view model as a plain ViewModel under its class key, which must match
     * the key used in KeyModule.
     */
    @Binds
    @IntoMap
    @LazyClassKey(TinderLikeViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(TinderLikeViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The true value is only a marker, because membership of the key in the set is what counts.
     */
    @Provides
    @IntoMap
    @LazyClassKey(TinderLikeViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
