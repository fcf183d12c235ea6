/*
 * Registers PersonalInformationViewModel with Hilt's view model lookup through two modules that
 * must use the same class key. BindsModule, installed in the ViewModelComponent, maps the key to
 * the concrete instance typed as ViewModel. KeyModule, installed in the ActivityRetainedComponent,
 * only adds the key to a set, so the class is known to be injectable before any instance is built.
 */
package talmeno.ilokyou.fragment.profile.edit_profile.personnal_informations;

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
    topLevelClass = PersonalInformationViewModel.class
)
public final class PersonalInformationViewModel_HiltModules {
  /**
   * The private constructor means this class only groups the nested modules.
   */
  private PersonalInformationViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PersonalInformationViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PersonalInformationViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value is a marker, and only the key's presence in the set matters.
     */
    @Provides
    @IntoMap
    @LazyClassKey(PersonalInformationViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() { return true; }
  }
}
