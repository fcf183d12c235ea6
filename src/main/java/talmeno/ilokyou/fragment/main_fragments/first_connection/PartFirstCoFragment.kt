/*
 * Shows a welcome screen that greets the current user by first name and offers three choices. Each
 * choice logs a tracking event and finishes the host activity. Two of the choices also open
 * MainActivity on a chosen tab. The binding is inflated in onCreateView before setupView reads it.
 * The back-press callback is added on every resume, so the back button does nothing here.
 */
package talmeno.ilokyou.fragment.main_fragments.first_connection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import talmeno.ilokyou.activity.main_activity.MainActivity
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.FragmentFirstCoPartBinding
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.util.setOnDebouncedClickListener

class PartFirstCoFragment: BaseFragment() {

    /**
     * Factory with no arguments; callers get a plain new instance.
     */
    companion object {
        @JvmStatic
        fun create(): PartFirstCoFragment {
            val frag = PartFirstCoFragment()
            return frag
        }
    }

    /**
     * Assigned in onCreateView; setupView and the click listeners rely on it being set first.
     */
    private lateinit var bind: FragmentFirstCoPartBinding

    // Consumes back presses so the user cannot leave this screen with the back button
    private val backDispatcher = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
        }
    }

    /**
     * apply hands back the binding, but onCreateView ignores the result and only uses the side
     * effects on the views.
     */
    private fun setupView() = bind.apply {
        val name = dataHolder().currentUser.firstName

        tvName.text = "Bienvenue $name !"

        tvExplain.text =
            "Nous sommes ravis de vous accueillir parmi nous !\n" +
                    "Alors, $name, par quoi on commence ?"
        layoutPostSearch.setOnDebouncedClickListener {
            matomoTracker.trackEvent("Onboarding part", "Post request", "Click")
            // The host activity is finished first, then MainActivity is started with the
            // search-creation tab selected.
            activity?.finish()
            startActivity(MainActivity.goBack(requireContext(), MainActivity.Companion.TabSelected.BtsCreateSearchPart))
        }

        layoutAnswer.setOnDebouncedClickListener {
            matomoTracker.trackEvent("Onboarding part", "Answer request", "Click")
            activity?.finish()
            startActivity(MainActivity.goBack(requireContext(), MainActivity.Companion.TabSelected.Membership))
        }

        // Ends the onboarding without opening any other screen.
        tvNothingNow.setOnDebouncedClickListener {
            matomoTracker.trackEvent("Onboarding part", "Nothing yet", "Click")
            activity?.finish()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bind = FragmentFirstCoPartBinding.inflate(inflater, container, false)

        setupView()

        return bind.root
    }

    override fun onResume() {
        super.onResume()
        // Added without a lifecycle owner, so it stays on the activity's dispatcher until
        // something removes it.
        activity?.onBackPressedDispatcher?.addCallback(backDispatcher)
    }
}
