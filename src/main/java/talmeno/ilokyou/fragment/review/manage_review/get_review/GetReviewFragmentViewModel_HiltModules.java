/*
 * Registers GetReviewFragmentViewModel with Hilt's view model lookup in two parts. KeyModule adds
 * the class key to a key set in the activity-retained component. BindsModule maps the same class
 * key to the view model instance in the view model component. Both use the same lazy class key, so
 * a key found in the set resolves to this binding.
 */
package talmeno.ilokyou.fragment.review.manage_review.get_review;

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
    topLevelClass = GetReviewFragmentViewModel.class
)
public final class GetReviewFragmentViewModel_HiltModules {
  private GetReviewFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(GetReviewFragmentViewModel.class)
    public static boolean provide() {
      // The value is only a marker, because what matters is that the key is present in the set.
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
    @HiltViewModelMap
    @LazyClassKey(GetReviewFragmentViewModel.class)
    public abstract ViewModel binds(GetReviewFragmentViewModel vm);
  }
}
