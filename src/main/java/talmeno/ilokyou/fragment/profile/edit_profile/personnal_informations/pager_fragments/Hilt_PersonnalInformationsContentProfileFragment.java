package talmeno.ilokyou.fragment.profile.edit_profile.personnal_informations.pager_fragments;

import dagger.hilt.internal.UnsafeCasts;

import talmeno.ilokyou.app.base.fragment.BaseFragment;

/**
 * Hilt base for PersonnalInformationsContentProfileFragment. Hilt_BaseFragment builds the component
 * and calls inject() from onAttach; this override fills BaseFragment's fields together with
 * PersonnalInformationsContentProfileFragment's own.
 */
public abstract class Hilt_PersonnalInformationsContentProfileFragment extends BaseFragment {
  private boolean injected = false;

  Hilt_PersonnalInformationsContentProfileFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((PersonnalInformationsContentProfileFragment_GeneratedInjector) generatedComponent()).injectPersonnalInformationsContentProfileFragment(UnsafeCasts.<PersonnalInformationsContentProfileFragment>unsafeCast(this));
    }
  }
}
