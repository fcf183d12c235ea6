/*
 * Confirmation screen shown after the status change succeeds, inside the new NavigatorActivity. It
 * ignores the back button, so the finish button is the only exit, and that button closes the whole
 * hosting activity. destination() wraps create() as a Fragment-type Destination, which lets
 * NavigatorActivity.newIntent build this screen.
 */
package talmeno.ilokyou.fragment.subscriptions_payment.unsubscribe.scenaris

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.FragmentUnsubscribeChangeStatusValidBinding
import talmeno.ilokyou.navigation.Destination
import talmeno.ilokyou.navigation.DestinationType
import talmeno.ilokyou.util.setOnDebouncedClickListener

/********
 *
 *
 * @brief Fragment de validation (PRO)
 *
 *
 ********/

class
UnsubscribeChangeStatusValidFragment: BaseFragment()
{
    //region VARIABLES

    private lateinit var
    bind: FragmentUnsubscribeChangeStatusValidBinding

    //endregion


    override fun
    onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        // The back callback registered next is bound to viewLifecycleOwner. It is removed when
        // this view is destroyed, and until then it consumes back presses without acting.
        this.bind = FragmentUnsubscribeChangeStatusValidBinding.inflate(inflater, container, false)

        /** override du bouton retour **/
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // Ne rien faire => blocage
        }

        // Finishes the activity rather than popping a fragment, since this screen is its
        // activity's only destination.
        bind.btnFinish.setOnDebouncedClickListener {  activity?.finish() }

        return bind.root
    }


    companion object {
        @JvmStatic
        fun create() = UnsubscribeChangeStatusValidFragment()
        @JvmStatic
        fun destination(): Destination = object : Destination{
            override val type: DestinationType
                get() = DestinationType.Fragment

            override fun toFragment(): Fragment = create()
        }
    }
}
