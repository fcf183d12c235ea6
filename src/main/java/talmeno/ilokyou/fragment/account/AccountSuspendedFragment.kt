/*
 * Screen for a suspended account that offers two ways out. onCreateView turns the window colors
 * white, inflates the binding and gives both buttons debounced listeners: contest opens the
 * Global.zenDeskUri page and then closes the app's activities, while logout passes the activity
 * and the injected store to logout.
 */
package talmeno.ilokyou.fragment.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import talmeno.ilokyou.R
import talmeno.ilokyou.app.Global
import talmeno.ilokyou.databinding.AccountSuspendedBinding
import talmeno.ilokyou.navigation.logout
import talmeno.ilokyou.persistence.Store
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.util.extensions.openWebPage
import talmeno.ilokyou.util.extensions.changeWindowColors

@AndroidEntryPoint
class AccountSuspendedFragment : Hilt_AccountSuspendedFragment() {

    /**
     * Hilt sets this when the fragment attaches, so logout can use it.
     */
    @Inject
    lateinit var store: Store

    companion object {

        fun create(): AccountSuspendedFragment = AccountSuspendedFragment()
    }

    private fun contest() {
        openWebPage(Global.zenDeskUri)
        // Runs after the page opens, so this activity and those below it with the same affinity
        // finish and the user does not come back to this screen.
        requireActivity().finishAffinity()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        changeWindowColors(requireActivity().window, R.color.white, R.color.white, false)

        // Inflate the layout for this fragment
        return AccountSuspendedBinding.inflate(inflater, container, false).apply {
            contestButton.setOnDebouncedClickListener {
                contest()
            }
            logoutButton.setOnDebouncedClickListener {
                logout(requireActivity(), store)
            }
        }.root
    }

}
