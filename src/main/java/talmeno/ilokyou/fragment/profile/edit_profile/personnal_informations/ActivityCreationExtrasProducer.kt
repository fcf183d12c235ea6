package talmeno.ilokyou.fragment.profile.edit_profile.personnal_informations

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProducer(
    private val extrasProducer : (() ->  CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Falls back to the activity's extras when no producer is given or it yields nothing
        return extrasProducer?.invoke().let {
            if (it != null) {
                it
            } else {
                // Reached only when no producer was given; requireActivity throws
                // IllegalStateException if the fragment is detached.
                fragment.requireActivity().defaultViewModelCreationExtras
            }
        }
    }
}
