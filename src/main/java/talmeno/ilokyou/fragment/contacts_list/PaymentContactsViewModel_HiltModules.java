/*
 * Registers PaymentContactsViewModel with Hilt's view model map in two halves that use the same
 * lazy class key. KeyModule is installed in the activity-retained component and only marks the
 * class as a known Hilt view model. BindsModule is installed in the view model component and maps
 * that key to the injected instance.
 */
package talmeno.ilokyou.fragment.contacts_list;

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
    topLevelClass = PaymentContactsViewModel.class
)
public final class PaymentContactsViewModel_HiltModules {
  private PaymentContactsViewModel_HiltModules() {
  }

  @InstallIn(ActivityRetainedComponent.class)
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value true carries no meaning; only the presence of the key in the key set matters.
     */
    @Provides
    @IntoMap
    @LazyClassKey(PaymentContactsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @InstallIn(ViewModelComponent.class)
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binding to the ViewModel supertype lets one map hold every view model under a single value
     * type.
     */
    @Binds
    @IntoMap
    @LazyClassKey(PaymentContactsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PaymentContactsViewModel vm);
  }
}
