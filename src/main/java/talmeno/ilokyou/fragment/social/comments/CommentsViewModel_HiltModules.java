/*
 * Registers CommentsViewModel with Hilt's view model lookup. BindsModule is installed in
 * ViewModelComponent and places the view model into a class-keyed map so it can be created on
 * request. KeyModule is installed in ActivityRetainedComponent and adds the same class key to a
 * key set.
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
    topLevelClass = CommentsViewModel.class
)
public final class CommentsViewModel_HiltModules {
  private CommentsViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CommentsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(CommentsViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CommentsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The true value only marks the key as present.
      return true;
    }
  }
}
