package talmeno.ilokyou.fragment.thematic.all_thematics;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 *See {@link dagger.multibindings.LazyClassKey} for more details.
 */
@IdentifierNameString
@DaggerGenerated
public final class AllThematicsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Field is used to ensure, if possible, that the referenced class isn't removed by R8.
  @KeepFieldType
  static AllThematicsViewModel keepFieldType;

  /**
   * The map is keyed by this name rather than by the Class object. It must stay the exact fully
   * qualified name of AllThematicsViewModel.
   */
  public static String lazyClassKeyName = "talmeno.ilokyou.fragment.thematic.all_thematics.AllThematicsViewModel";
}
