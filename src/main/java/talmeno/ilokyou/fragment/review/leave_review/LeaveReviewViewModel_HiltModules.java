/*
 * Registers LeaveReviewViewModel with Hilt's view model lookup through two nested modules under
 * one class key. BindsModule, in the view model component, maps the class to the injected
 * instance; KeyModule, in the activity-retained component, adds the class to the key set Hilt
 * checks to know the view model is one it can create.
 */
package talmeno.ilokyou.fragment.review.leave_review;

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
    topLevelClass = LeaveReviewViewModel.class
)
@SuppressWarnings({

})
public final class LeaveReviewViewModel_HiltModules {
  private LeaveReviewViewModel_HiltModules() {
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
    @LazyClassKey(LeaveReviewViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(LeaveReviewViewModel vm);
  }

  // Installed in the activity-retained component so the key set is available there, outside any
  // single view model's component.
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  @SuppressWarnings({

  })
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LeaveReviewViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
