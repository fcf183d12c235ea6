/*
 * Navigation target that opens the personal information fragment at a given tab, by default the
 * first tab without finishing the activity on save.
 */
package talmeno.ilokyou.fragment.profile.edit_profile.personnal_informations

import talmeno.ilokyou.navigation.Destination
import talmeno.ilokyou.navigation.DestinationType

data class PersonalInformationDestination(val tabPosition: Int = 0, val finishActivityOnSave: Boolean = false) : Destination {
    override val type: DestinationType
        get() = DestinationType.Fragment

    override fun toFragment(): PersonalInformationFragment {
        return PersonalInformationFragment.create(tabPosition, finishActivityOnSave)
    }
}
