/*
 * Registers PayedSubscriptionViewModel with Hilt through two nested modules under one class key.
 * BindsModule sits in the view model component and maps the key to the instance that is built when
 * the view model is requested. KeyModule sits in the activity-retained component and maps the same
 * key to true, so the key set is known before any view model component exists. Both modules must
 * use the same class for the two maps to match.
 */
package talmeno.ilokyou.fragment.subscriptions_payment.payed_subscription;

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
    topLevelClass = PayedSubscriptionViewModel.class
)
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PayedSubscriptionViewModel_HiltModules {
  private PayedSubscriptionViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PayedSubscriptionViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PayedSubscriptionViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PayedSubscriptionViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The boolean is the constant true; the entry exists to add this class to the key set.
      return true;
    }
  }
}
