/*
 * Registers OptionReviewViewModel with Hilt's view-model lookup through two modules that use the
 * same class key. BindsModule, installed in ViewModelComponent, maps that key to the view model as
 * a plain ViewModel. KeyModule, installed in ActivityRetainedComponent, adds the same key to the
 * key set with the value true, so both maps must keep matching keys.
 */
package talmeno.ilokyou.fragment.review.leave_review.leave_review_from_profile;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = OptionReviewViewModel.class
)
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OptionReviewViewModel_HiltModules {
  // The private constructor blocks instantiation, because this class only groups the two nested
  // modules.
  private OptionReviewViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(OptionReviewViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(OptionReviewViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(OptionReviewViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is a constant true; the key it is stored under is what marks the view model as
      // registered.
      return true;
    }
  }
}
