/*
 * Registers the blog details view model for Hilt's view-model lookup. BindsModule lives in the
 * view model component and maps the class key to the built instance. KeyModule lives in the
 * activity-retained component and adds that same key to a key set. Both modules key by a lazy
 * class key held as a name string.
 */
package talmeno.ilokyou.fragment.blog;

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
    topLevelClass = BlogDetailsViewModel.class
)
public final class BlogDetailsViewModel_HiltModules {
  private BlogDetailsViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the concrete type as ViewModel, and its key must equal the one KeyModule adds.
     */
    @Binds
    @IntoMap
    @LazyClassKey(BlogDetailsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BlogDetailsViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only the key's presence in the set matters, so the value is simply true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(BlogDetailsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
