/*
 * Sets an IconGenerator's colour to the green_50 resource; it holds no state, so one shared object
 * is enough.
 */
package talmeno.ilokyou.fragment.profile.edit_profile.personnal_informations.pager_fragments

import com.eltetra.alloicons.IconGenerator
import talmeno.ilokyou.R

internal object ValidIconBuilder : (IconGenerator) -> Unit {

    override fun invoke(builder: IconGenerator) {
        builder.setColor(R.color.green_50)
    }
}
