/*
 * Shows the screen that follows creation of a private search, where the user picks, with two radio
 * buttons that clear each other, whether to also publish the search publicly. The create factory
 * sets the search id and an available-now flag on the instance. onCreateView inflates the binding,
 * may swap the explanation text, and wires the finish button. Accepting calls the activity-shared
 * view model's scheduleToPublic: known API error codes get their own red toast, and success or
 * refusal opens the main activity on the Messenger tab and then the searches list.
 */
package talmeno.ilokyou.fragment.search.create_search

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import talmeno.ilokyou.R
import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.activity.create_search.CreateSearchViewModel
import talmeno.ilokyou.activity.main_activity.MainActivity
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.app.events.FireBaseConfig
import talmeno.ilokyou.databinding.FragmentCreatedPrivateSearchBinding
import talmeno.ilokyou.fragment.search.my_search_list.MySearchesListFragment
import talmeno.ilokyou.util.PimpMyToast
import talmeno.ilokyou.util.string
import talmeno.ilokyou.util.extensions.showError
import talmeno.ilokyou.util.extensions.toEditable
import talmeno.ilokyou.api.ApiErrors

class CreatedPrivateSearchFragment : BaseFragment() {

    /**
     * Id of the created search, passed to scheduleToPublic; it stays empty unless set through
     * create.
     */
    private var uuid: String = ""
    /**
     * When true, onCreateView replaces the first explanation text with one that includes a respond
     * time read from remote config.
     */
    private var availableNowSearch = false

    companion object {
        @JvmStatic
        fun create(uuid: String, availableNowSearch: Boolean): CreatedPrivateSearchFragment {
            val createdPrivateSearchFragment = CreatedPrivateSearchFragment()
            createdPrivateSearchFragment.uuid = uuid
            createdPrivateSearchFragment.availableNowSearch = availableNowSearch
            return createdPrivateSearchFragment
        }
    }

    private lateinit var bind: FragmentCreatedPrivateSearchBinding
    /**
     * Scoped to the host activity, so this fragment gets the same CreateSearchViewModel instance
     * as the activity's other fragments.
     */
    private val viewModel by activityViewModels<CreateSearchViewModel>()


    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bind = FragmentCreatedPrivateSearchBinding.inflate(inflater, container, false)
        // Without the flag, the explanation keeps the text set in the layout.
        if (availableNowSearch) {
            bind.tvFirstExplain.text =
                string(
                    R.string.search_publication_sended_selected_providers_should_reply_in_15_minutes,
                    FireBaseConfig.getIntConfiguration(FireBaseConfig.RemoteConfigValues.ConfigAvailableNowRespondTime)
                )
        }

        viewModel.descToCheck.toEditable()

        // This listener and the next one keep at most one radio checked: checking one unchecks the
        // other, and unchecking one leaves both unchecked.
        bind.radioAccept.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                bind.radioRefuse.isChecked = false
            }
        }

        bind.radioRefuse.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                bind.radioAccept.isChecked = false
            }
        }

        bind.btnFinish.setOnDebouncedClickListener { btn ->
            btn.isLoading(false)

            // Only the accept choice calls the server; a refuse choice or no choice skips straight
            // to navigation.
            if (bind.radioAccept.isChecked) {
                // Judging by their bodies, the first lambda handles a failed request through its
                // apiError and the second handles success.
                viewModel.scheduleToPublic(uuid, {
                    btn.isLoading(false)
                    val toast = PimpMyToast(this@CreatedPrivateSearchFragment.requireContext())
                    // Each branch compares the error code with one known API error, and the first
                    // match picks the toast.
                    when {
                        it.apiError?.code == ApiErrors.SERVICE_PROPOSAL.code -> {
                            toast.redTopToast(
                                "Vous êtes en train de proposer un objet ou un service ?\n" +
                                        "\nSur ElteTra, vos voisins postent des demandes et vous répondez à leurs besoins."
                            )
                        }
                        it.apiError?.code == ApiErrors.ALREADY_POSTED_SEARCH_IN_SAME_CATEGORY.code -> {
                            toast.redTopToast(
                                "Vous avez déjà une demande de la même catégorie publiée sur ElteTra."
                            )
                        }
                        it.apiError?.code == ApiErrors.MAX_PRIVATE_SEARCH_REACHED.code -> {
                            toast.redTopToast(string(R.string.daily_limit_reached))
                        }
                        it.apiError?.code == ApiErrors.SEARCH_MODERATION_FAILED.code -> {
                            toast.redTopToast(
                                "La description de votre demande ne semble pas assez précise. Veuillez la modifier puis réessayez."
                            )
                        }
                        it.apiError?.code == ApiErrors.PARAMETER_WITH_PERSONAL_DETAILS.code -> {
                            toast.redTopToast(
                                "Oups ! Votre description ne doit pas contenir de coordonnées."
                            )
                        }
                        else -> {
                            // Any code not listed above falls through to the generic error display
                            // on the root view.
                            it.showError(bind.root)
                        }
                    }
                }, {
                    btn.isLoading(false)
                    // On success, the main activity opens on the Messenger tab and then the
                    // searches list is started, so the list opens last.
                    startActivity(
                        MainActivity.goBack(
                            requireContext(),
                            MainActivity.Companion.TabSelected.Messenger
                        )
                    )
                    startActivity(
                        NavigatorActivity.newIntent(
                            requireContext(),
                            MySearchesListFragment.Companion.ToDest()
                        )
                    )
                })
            } else {
                // Same two navigations as the success path, without any server call.
                btn.isLoading(false)
                startActivity(
                    MainActivity.goBack(
                        requireContext(),
                        MainActivity.Companion.TabSelected.Messenger
                    )
                )
                startActivity(
                    NavigatorActivity.newIntent(
                        requireContext(),
                        MySearchesListFragment.Companion.ToDest()
                    )
                )
            }
        }
        // The returned root is the view from the binding that onCreateView inflated.
        return bind.root
    }
}
