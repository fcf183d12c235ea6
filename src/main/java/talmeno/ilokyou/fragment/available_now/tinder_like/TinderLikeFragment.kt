/*
 * Shows a single search card that asks the user whether to take up a neighbour's urgent request,
 * and lets them refuse or accept it. The card lives in an activity-scoped TinderLikeViewModel.
 * onCreateView either reuses the card cached there or fetches it by searchId, then setUpView fills
 * the views and wires both buttons. Refusing needs a confirmation dialog, clears the cached card
 * and finishes the activity. Accepting initializes messaging and opens the conversation screen.
 */
package talmeno.ilokyou.fragment.available_now.tinder_like

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import talmeno.ilokyou.R
import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.app.events.FireBaseConfig
import talmeno.ilokyou.app.events.FireBaseEvents
import talmeno.ilokyou.databinding.FragmentTinderLikeBinding
import talmeno.ilokyou.fragment.messaging.messaging.MessagingFragment
import talmeno.ilokyou.fragment.messaging.messaging.messaging_models.MessagingItem
import talmeno.ilokyou.util.GenericPopUpDialog
import talmeno.ilokyou.util.extensions.ensureGone
import talmeno.ilokyou.util.extensions.load
import talmeno.ilokyou.util.extensions.showError
import talmeno.ilokyou.util.extensions.showErrorForMessaging
import talmeno.ilokyou.util.setOnDebouncedClickListener

class TinderLikeFragment: BaseFragment() {

    lateinit var bind: FragmentTinderLikeBinding

    /**
     * Scoped to the hosting activity, so every fragment instance in that activity shares the same
     * searchCardResult cache.
     */
    val viewModel: TinderLikeViewModel by activityViewModels()

    private fun setUpView(searchCardResult: TinderSearch) {
        bind.tvExplain.text = "Donnez-vous suite à la demande de ${searchCardResult.userView?.userName} qui a besoin d’une intervention immédiate ?"

        bind.tvTitle.text = searchCardResult.title
        bind.tvBudget.text = searchCardResult.budgetText
        bind.tvCity.text = searchCardResult.location
        bind.tvSearchDescribe.text = searchCardResult.description
        bind.imgSearch.load(searchCardResult.picture)

        searchCardResult.userView?.let {
            bind.headerUserBar.configure(it, false)
        }
        bind.btnRefuse.setOnDebouncedClickListener {
            val dialog = GenericPopUpDialog().apply {

                setTitle("Ne pas donner suite")
                setMessage("Cette demande ne vous intéresse pas ? Nous informerons ${searchCardResult.userView?.firstName} que vous n’avez pas souhaité lui donner suite.")
                addTextViewButton(this@TinderLikeFragment.getString(R.string.cancel_cta), null) {

                }
                addTextViewButton("NE PAS DONNER SUITE", R.color.negative) {
                    FireBaseConfig.logFireBaseEvent(FireBaseEvents.ChannelClose)
                    // refuse takes its error callback first and its success callback last. On
                    // success the cached card is cleared before the activity finishes, so the
                    // shared view model cannot show a refused card again.
                    viewModel.refuse(searchCardResult.channelId, {
                        it.showError(bind.root)
                    }) {
                        viewModel.searchCardResult = null
                        this@TinderLikeFragment.activity?.finish()
                    }
                }
            }
            dialog.show(childFragmentManager)
        }
        bind.btnAccept.setOnDebouncedClickListener {
            // The activity is finished before messaging is opened. A result that is neither a Long
            // nor a MessagingItem just closes the activity with no navigation.
            viewModel.messagingInitializationFetch(searchCardResult.id, {
                activity?.finish()
                // The result is either a channel id or an existing conversation
                if (it is Long) {
                    startActivity(NavigatorActivity.newIntent(requireContext(), MessagingFragment.Companion.ToDestWithId(it, true)))
                } else if (it is MessagingItem) {
                    startActivity(NavigatorActivity.newIntent(requireContext(), MessagingFragment.Companion.ToDestWithMessage(it)))
                }
            }) {
                // If the author has no userName, "Ce voisins" is used as the name in the error.
                it.showErrorForMessaging(bind.root, searchCardResult.id, null, searchCardResult.userView?.userName ?: "Ce voisins")
            }
        }
    }
    /**
     * Stays at -1 unless the fragment is built through create, and -1 is then passed to fetch.
     */
    private var searchId: Long = -1L

    companion object {
        @JvmStatic
        fun create(searchId: Long):TinderLikeFragment {
            return TinderLikeFragment().apply {
                this.searchId = searchId
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bind = FragmentTinderLikeBinding.inflate(inflater, container, false)

        // A card already held by the shared view model is shown straight away with no fetch. Only
        // a null cache triggers fetch by searchId, and a failed fetch shows the error and then
        // finishes the activity.
        viewModel.searchCardResult?.let {
            setUpView(viewModel.searchCardResult!!)
            bind.loadingView.ensureGone()
        } ?: run {
            viewModel.fetch(searchId, {
                it.showError(bind.root)
                activity?.finish()
            }) {
                setUpView(it)
                bind.loadingView.ensureGone()
            }
        }

        return bind.root
    }
}
