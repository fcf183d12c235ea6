/*
 * Registers AfterPaymentViewModel with Hilt through two nested modules that share one class key.
 * BindsModule lives in the view model component and adds the instance to the map used to create
 * view models on request. KeyModule lives in the activity-retained component and adds only the
 * key, paired with true, so the key set is available earlier than any view model component.
 */
package talmeno.ilokyou.fragment.subscriptions_payment;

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
    topLevelClass = AfterPaymentViewModel.class
)
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AfterPaymentViewModel_HiltModules {
  private AfterPaymentViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AfterPaymentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AfterPaymentViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AfterPaymentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is the constant true; what this entry contributes is the AfterPaymentViewModel
      // class key.
      return true;
    }
  }
}
