/*
 * Registers ProArticleViewModel with Hilt's view-model lookup through two modules that share one
 * lazy class key. KeyModule, installed in the activity-retained component, adds that key to the
 * HiltViewModelMap key set. BindsModule, installed in the view-model component, maps the same key
 * to the injected ProArticleViewModel as a plain ViewModel. A lookup only resolves when both
 * entries carry the same key.
 */
package talmeno.ilokyou.fragment.pro_tools.items;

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
    topLevelClass = ProArticleViewModel.class
)
public final class ProArticleViewModel_HiltModules {
  /**
   * The private constructor means the outer class only groups the two nested modules.
   */
  private ProArticleViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ProArticleViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ProArticleViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ProArticleViewModel vm);
  }
}
