/*
 * Shows one thematic fetched through an activity-scoped ThematicViewModel, splitting its moment
 * searches into two selectable lists plus a horizontal row of related thematics. Selections from
 * either list go to the view model, and a bottom counter and continue button reflect
 * viewModel.selectedItem; continuing replaces this fragment with PostThematicFragment. Leaving by
 * the toolbar, system back, a related thematic or public search creation goes through
 * checkForGenerateDialogue, which asks for confirmation while selections exist. Instances come
 * from create or destination, which set thematicId before onViewCreated triggers the fetch.
 */
package talmeno.ilokyou.fragment.thematic.selection_thematic

import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import talmeno.ilokyou.R
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.api.UiState
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.entity.Thematic
import talmeno.ilokyou.entity.newsfeed_items.enum_ref.RefTypesAllobjets
import talmeno.ilokyou.fragment.main_fragments.elements.mdv.NFThematicsAdapter
import talmeno.ilokyou.fragment.thematic.post_thematic.PostThematicFragment
import talmeno.ilokyou.navigation.Destination
import talmeno.ilokyou.navigation.DestinationType
import talmeno.ilokyou.navigation.replace
import talmeno.ilokyou.util.GenericPopUpDialog
import talmeno.ilokyou.util.PimpMyToast
import talmeno.ilokyou.util.extensions.enableContent
import talmeno.ilokyou.util.extensions.ensureGone
import talmeno.ilokyou.util.extensions.ensureVisible
import talmeno.ilokyou.util.plurals
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.util.string
import talmeno.ilokyou.view.social_bar.broadcasters.SocialShareReceiver
import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.activity.create_search.CreateSearchActiDestination
import talmeno.ilokyou.activity.create_search.CreateSearchActivity
import talmeno.ilokyou.databinding.FragmentThematicBinding
import kotlin.jvm.JvmStatic

class ThematicFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; every method that touches views runs after that point.
     */
    private lateinit var bind: FragmentThematicBinding

    /**
     * Stays -1 unless create() assigns it, and is passed unchanged to fetchThematic.
     */
    private var thematicId: Int = -1
    /**
     * Scoped to the activity, so the moment state and the selection outlive this fragment's view
     * and can be shared with other fragments of the same activity.
     */
    private val viewModel by activityViewModels<ThematicViewModel>()

    /**
     * Both lists use the same adapter type; which one receives services or equipment depends on
     * servicesFirst in onSuccsess.
     */
    private val adapterServices by lazy { ThemacticAdapter() }
    private val adapterTools by lazy { ThemacticAdapter() }
    private val relatedAdapter = NFThematicsAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned ahead of super.onCreate, so any use of it during the base onCreate already sees
        // this value.
        matomoScreen = "Themes"
        super.onCreate(savedInstanceState)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        bind = FragmentThematicBinding.inflate(inflater, container, false)
        // Toolbar navigation reuses the back callback, so it shows the same confirmation dialog as
        // system back.
        bind.appBar.setNavigationOnClickListener {
            backPressedCallback.handleOnBackPressed()
        }
        // Tied to viewLifecycleOwner, so the callback is detached when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,backPressedCallback)
        // Only usable once updateBottomLayout has enabled it, which needs at least one selected
        // item.
        bind.btnValid.setOnDebouncedClickListener {
            matomoTracker.trackEvent("Search post","Continue","Themes")
            parentFragmentManager.replace(PostThematicFragment.create())
        }
        setUpAdapters()
        // First render of the counter from whatever selection the shared view model already holds;
        // with 0 items the button starts disabled.
        updateBottomLayout()

        return bind.root
    }

    override fun onDestroy() {
        // Resets the shared state so the next ThematicFragment in this activity sees Loading and
        // fetches again instead of showing this thematic.
        viewModel.moment.value = UiState.Loading
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fetch starts only once the view exists, because the success branch writes to bind.
        callApi()
    }

    private fun callApi() {
        // Loading shows the spinner, success fills the screen, and error shows a toast and leaves
        // the screen.
        object : ApiCallStateObserver<Thematic>(viewModel.moment) {
            override fun onError(error: CallError) {
                PimpMyToast(requireContext()).error(error)
                // Removed first so the following onBackPressed reaches the previous handler
                // instead of this callback and its quit dialog.
                backPressedCallback.remove()
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }

            override fun onLoading() {
                bind.loadingView.ensureVisible()
            }

            override fun onSuccsess(item: Thematic) {
                bind.appBar.setTitle(item.name)

                // Gestion de l'affichage des listes dans le bon ordre
                if (item.servicesFirst) { //<  == TRUE = Services, FALSE = Equipments
                    bind.tvTitleServicesList.setText(string(R.string.tdm_details_services))
                    bind.tvTitleObjectsList.setText(string(R.string.tdm_details_equipment_rental))

                    val servicesMoment = item.momentSearchesServices
                    val objectsMoment = item.momentSearchesObjects

                    bind.tvTitleServicesList.isVisible = servicesMoment.isNotEmpty()
                    adapterServices.updateItem(item.momentSearchesServices)
                    bind.tvTitleObjectsList.isVisible = objectsMoment.isNotEmpty()
                    adapterTools.updateItem(item.momentSearchesObjects)
                }
                else {
                    bind.tvTitleServicesList.setText(string(R.string.tdm_details_equipment_rental))
                    bind.tvTitleObjectsList.setText(string(R.string.tdm_details_services))

                    val equipmentMoment = item.momentSearchesServices
                    val servicesMoment = item.momentSearchesObjects

                    bind.tvTitleObjectsList.isVisible = equipmentMoment.isNotEmpty()
                    adapterTools.updateItem(item.momentSearchesServices)
                    bind.tvTitleServicesList.isVisible = servicesMoment.isNotEmpty()
                    adapterServices.updateItem(item.momentSearchesObjects)
                }

                // Set on each success, so sharing always uses the currently loaded item.
                bind.appBar.setOnShare {
                    matomoTracker.trackEvent("Themes","Share","Click")
                    shareThematic(item)
                }
                bind.loadingView.ensureGone()

                setUpRelatedThematic(item)
            }

        }

        // Fetches only while Loading; a state already holding a result is reused without a second
        // request.
        if (viewModel.moment.value == UiState.Loading) {
            viewModel.fetchThematic(thematicId)
        }
    }


    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            checkForGenerateDialogue {
                // Removing the callback first lets the dispatched back press reach the previous
                // handler instead of looping back here.
                this.remove()
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
        }
    }
    /**
     * Runs onValid at once when nothing is selected; otherwise Cancel closes the dialog without
     * action and Quit reports postAbandoned before running onValid.
     */
    internal fun checkForGenerateDialogue(onValid: () -> Unit) {
        if (viewModel.selectedItem.isNotEmpty()) {
            GenericPopUpDialog().apply {
                setTitle(this@ThematicFragment.getString(R.string.quit_cta))
                setMessage(this@ThematicFragment.getString(R.string.lost_informations_if_quit))
                addTextViewButton(this@ThematicFragment.getString(R.string.cancel_cta), null) {}
                addTextViewButton(this@ThematicFragment.getString(R.string.quit_cta),R.color.negative) {
                    viewModel.postAbandoned()
                    onValid()
                }
            }.show(parentFragmentManager)
        }
        else onValid()
    }

    private fun setUpAdapters() {
        bind.rvThematicServices.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        bind.rvThematicTools.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)

        bind.rvThematicServices.adapter = adapterServices
        bind.rvThematicTools.adapter = adapterTools
        // Tracking fires only when the tapped item becomes selected, but the view model recount
        // and counter refresh happen on both select and unselect.
        adapterServices.onSelectItem = {
            if (it.itemSelected) matomoTracker.trackEvent("Search post","Add","Themes")
            viewModel.updateSelectedItems()
            updateBottomLayout()
        }
        // Leaves this screen first, with the callback removed so no second dialog appears, then
        // opens search creation with no start context.
        adapterServices.onCreatePublicSearch = {
            matomoTracker.trackEvent("Themes","Open","Public search")
            checkForGenerateDialogue {
                backPressedCallback.remove()
                activity?.onBackPressedDispatcher?.onBackPressed()
                requireContext().startActivity(
                    CreateSearchActiDestination(
                        startContext = CreateSearchActivity.Companion.StartContext.None
                    ).toIntent(requireContext())
                )
            }

        }
        // Same selection handling as the services list, so both lists feed one shared selection
        // count.
        adapterTools.onSelectItem = {
            if (it.itemSelected) matomoTracker.trackEvent("Search post","Add","Themes")
            viewModel.updateSelectedItems()
            updateBottomLayout()
        }
        // Same exit-then-create flow as the services list.
        adapterTools.onCreatePublicSearch = {
            matomoTracker.trackEvent("Themes","Open","Public search")
            checkForGenerateDialogue {
                backPressedCallback.remove()
                activity?.onBackPressedDispatcher?.onBackPressed()
                requireContext().startActivity(
                    CreateSearchActiDestination(
                        startContext = CreateSearchActivity.Companion.StartContext.None
                    ).toIntent(requireContext())
                )
            }

        }
    }

    /**
     * Fills the related row only when the list is non-empty; otherwise the divider, title and list
     * are all hidden.
     */
    private fun setUpRelatedThematic(it:Thematic) {
        if (it.relatedThematics.isNotEmpty()) {
            bind.rvRelatedThematics.layoutManager = LinearLayoutManager(
                requireContext(), RecyclerView.HORIZONTAL, false)

            // After confirmation, opens a new NavigatorActivity hosting another ThematicFragment
            // for that id; this screen is not popped.
            relatedAdapter.onClick = { id ->
                matomoTracker.trackEvent("Themes","Xsell",id.toString())
                checkForGenerateDialogue {
                    startActivity(
                        NavigatorActivity.newIntent(
                            requireContext(), ThematicFragment.destination(id)
                        )
                    )
                }
            }
            // Sharing a related thematic is only tracked here.
            relatedAdapter.onClickShare = {
                matomoTracker.trackEvent("Themes","Share","Xsell")
            }
            bind.rvRelatedThematics.adapter = relatedAdapter
            relatedAdapter.submitList(it.relatedThematics)
        }
        else {
            bind.dvdRelatedThematic.ensureGone()
            bind.tvRelatedThematics.ensureGone()
            bind.rvRelatedThematics.ensureGone()
        }
    }

    /**
     * Shares shareUrl as plain text; the chooser reports the picked target through a broadcast to
     * SocialShareReceiver carrying action, itemId and refType extras.
     */
    private fun shareThematic(thematic: Thematic) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        //we can put text description additional text in intent
        intent.putExtra(Intent.EXTRA_TEXT, thematic.shareUrl)
        // broadcast notified with the target chosen in the share dialog
        val intentShare = Intent(context, SocialShareReceiver::class.java)
        intentShare.putExtra("action", "share")
        intentShare.putExtra("itemId", thematic.id)
        intentShare.putExtra("refType", RefTypesAllobjets.MOMENT)

        // From API 31 a PendingIntent must declare mutability; mutable lets the chooser add the
        // chosen component to the broadcast. The two flags are distinct bits, so adding them
        // equals or-ing them.
        val flags = if (Build.VERSION.SDK_INT >= 31) {
            PendingIntent.FLAG_UPDATE_CURRENT + PendingIntent.FLAG_MUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
        // Reported before the chooser opens, whether or not a target is then picked.
        viewModel.postShare(RefTypesAllobjets.MOMENT,thematic.id)
        // Fixed request code 1 with FLAG_UPDATE_CURRENT reuses one PendingIntent, replacing its
        // extras with those of the latest share.
        val pendingIntent = PendingIntent.getBroadcast(context, 1, intentShare,flags)

        requireContext().startActivity(Intent.createChooser(
            intent,requireContext().resources.getText(R.string.share),
            pendingIntent.intentSender)
        )
    }


    /**
     * For 3 selected items the text is the selection label, " : ", then the plural string for 3;
     * with 0 the continue button is disabled.
     */
    private fun updateBottomLayout() {
        val size = viewModel.selectedItem.size
        bind.tvNumberSearchSelected.text = "${getString(R.string.tdm_details_moments_selected_selection)} : " +
                plurals(
                    requireContext(), R.plurals.tdm_details_moments_selected_counter,
                    size, size
                )

        bind.btnValid.enableContent(size != 0)
    }

    companion object {

        /**
         * Exposed as a static method for Java callers.
         */
        @JvmStatic
        fun create(thematicId:Int) =
            ThematicFragment().apply {
                // Assigned before the fragment is attached, so callApi reads it in onViewCreated.
                this.thematicId = thematicId
            }

        /**
         * Wraps create for navigation; the related-thematic click passes it to
         * NavigatorActivity.newIntent.
         */
        fun destination(thematicId:Int):Destination = object : Destination {
            override fun toFragment(): ThematicFragment = create(thematicId)
            override val type: DestinationType get() = DestinationType.Fragment
        }

    }
}
