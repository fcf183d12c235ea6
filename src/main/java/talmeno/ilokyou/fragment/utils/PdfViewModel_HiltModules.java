/*
 * Registers PdfViewModel with Hilt's view-model lookup through two Dagger modules keyed by the
 * same class. KeyModule is installed in the activity-retained component and adds a true entry to
 * the key set, so the class is known to be a Hilt view model. BindsModule is installed in the
 * view-model component and maps the same key to the PdfViewModel instance, exposed as a ViewModel.
 */
package talmeno.ilokyou.fragment.utils;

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
    topLevelClass = PdfViewModel.class
)
public final class PdfViewModel_HiltModules {
  private PdfViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(
        PdfViewModel.class
    )
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(
        PdfViewModel.class
    )
    @HiltViewModelMap
    public abstract ViewModel binds(PdfViewModel vm);
  }
}
