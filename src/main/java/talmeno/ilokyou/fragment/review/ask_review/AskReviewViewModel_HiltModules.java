/*
 * Registers AskReviewViewModel with Hilt's view model lookup through two nested modules that share
 * one class key. BindsModule, installed in the view model component, maps that class to the
 * instance Dagger injects; KeyModule, installed in the activity-retained component, adds the same
 * class to a key set that marks it as a Hilt view model.
 */
package talmeno.ilokyou.fragment.review.ask_review;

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
    topLevelClass = AskReviewViewModel.class
)
@SuppressWarnings({

})
public final class AskReviewViewModel_HiltModules {
  private AskReviewViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  @SuppressWarnings({

  })
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AskReviewViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AskReviewViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  @SuppressWarnings({

  })
  public static final class KeyModule {
    private KeyModule() {
    }

    // Only the map key matters for this entry; the value is the constant true.
    @Provides
    @IntoMap
    @LazyClassKey(AskReviewViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
