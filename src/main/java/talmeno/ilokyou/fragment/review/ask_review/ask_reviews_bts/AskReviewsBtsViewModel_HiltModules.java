/*
 * Registers AskReviewsBtsViewModel with Hilt's view model lookup through two nested modules keyed
 * by the same class. BindsModule, in the view model component, maps the class to the injected
 * instance; KeyModule, in the activity-retained component, lists the class in the key set that
 * tells Hilt this view model is injectable.
 */
package talmeno.ilokyou.fragment.review.ask_review.ask_reviews_bts;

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
    topLevelClass = AskReviewsBtsViewModel.class
)
@SuppressWarnings({

})
public final class AskReviewsBtsViewModel_HiltModules {
  private AskReviewsBtsViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  @SuppressWarnings({

  })
  public static abstract class BindsModule {
    private BindsModule() {
    }

    // Abstract because Dagger supplies the body: it returns the injected view model itself, typed
    // as ViewModel so it fits the shared map.
    @Binds
    @IntoMap
    @LazyClassKey(AskReviewsBtsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AskReviewsBtsViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  @SuppressWarnings({

  })
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AskReviewsBtsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
