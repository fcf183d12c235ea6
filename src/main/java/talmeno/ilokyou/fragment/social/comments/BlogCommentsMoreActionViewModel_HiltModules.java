/*
 * Registers BlogCommentsMoreActionViewModel with Hilt's view model lookup. BindsModule is
 * installed in ViewModelComponent and places the view model into a map keyed by its class.
 * KeyModule is installed in ActivityRetainedComponent and records that same class key in a key
 * set. Both use a lazy class key, so the map keys are matched by class name.
 */
package talmeno.ilokyou.fragment.social.comments;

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
    topLevelClass = BlogCommentsMoreActionViewModel.class
)
public final class BlogCommentsMoreActionViewModel_HiltModules {
  private BlogCommentsMoreActionViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BlogCommentsMoreActionViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BlogCommentsMoreActionViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BlogCommentsMoreActionViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The constant true only marks the key as present, and nothing reads it as a real setting.
      return true;
    }
  }
}
