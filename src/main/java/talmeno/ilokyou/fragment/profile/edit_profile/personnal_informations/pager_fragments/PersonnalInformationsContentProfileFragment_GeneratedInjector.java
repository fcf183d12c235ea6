/*
 * Declares a Hilt entry point installed in the fragment component. Through its single method, that
 * component injects dependencies into a PersonnalInformationsContentProfileFragment.
 */
package talmeno.ilokyou.fragment.profile.edit_profile.personnal_informations.pager_fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = PersonnalInformationsContentProfileFragment.class
)
public interface PersonnalInformationsContentProfileFragment_GeneratedInjector {
  /**
   * Takes the fragment instance whose injectable members the fragment component should fill in.
   */
  void injectPersonnalInformationsContentProfileFragment(
      PersonnalInformationsContentProfileFragment personnalInformationsContentProfileFragment);
}
