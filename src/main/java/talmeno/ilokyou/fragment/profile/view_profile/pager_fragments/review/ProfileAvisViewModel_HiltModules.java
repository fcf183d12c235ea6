/*
 * Registers ProfileAvisViewModel with Hilt's view-model machinery in two parts keyed by the same
 * class. BindsModule, in the view-model component, maps the key to the instance as a ViewModel.
 * KeyModule, in the activity-retained component, puts that key into the key set with a true value.
 * Hilt consults that set to decide whether it builds this class itself. Both parts must keep the
 * same key or the lookup fails.
 */
package talmeno.ilokyou.fragment.profile.view_profile.pager_fragments.review;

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
    topLevelClass = ProfileAvisViewModel.class
)
public final class ProfileAvisViewModel_HiltModules {
  private ProfileAvisViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(
        ProfileAvisViewModel.class
    )
    @HiltViewModelMap
    public abstract ViewModel binds(ProfileAvisViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(
        ProfileAvisViewModel.class
    )
    @HiltViewModelMap.KeySet
    public static boolean provide() {
        return true;
    }
  }
}
