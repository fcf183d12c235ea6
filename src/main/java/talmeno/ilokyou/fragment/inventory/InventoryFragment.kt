/*
 * Shows the two steps of an inventory, one before and one after the service, as status cards, and
 * sends the user into starting, resuming or viewing each step. The create factory or a ToDest
 * destination stores the base item and optional force-open hints on the instance. onCreateView
 * copies the base item into the activity-scoped view model, wires the channel observers and
 * inflates the binding. initView paints both cards from viewModel.before and viewModel.after, then
 * fires any pending force-open request once. Button taps call the view model, and results arriving
 * on its channels either open the next screen through parentFragmentManager.replace or end in
 * checkError.
 */
package talmeno.ilokyou.fragment.inventory

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import com.eltetra.alloicons.IconGenerator
import com.eltetra.alloicons.IconName
import com.google.android.flexbox.FlexboxLayoutManager
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.flow.collectLatest
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import talmeno.ilokyou.R
import talmeno.ilokyou.api.ApiErrors
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.api.UiState
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.FragmentInventoryBinding
import talmeno.ilokyou.fragment.inventory.adapters.InventorySmallItemAdapter
import talmeno.ilokyou.fragment.inventory.models.InventoryBaseItem
import talmeno.ilokyou.fragment.inventory.models.InventoryItem
import talmeno.ilokyou.fragment.inventory.models.InventoryStatus
import talmeno.ilokyou.fragment.inventory.models.InventoryType
import talmeno.ilokyou.fragment.inventory.models.ObservationItem
import talmeno.ilokyou.navigation.Destination
import talmeno.ilokyou.navigation.DestinationType
import talmeno.ilokyou.navigation.replace
import talmeno.ilokyou.util.GenericPopUpDialog
import talmeno.ilokyou.util.extensions.ViewUtils
import talmeno.ilokyou.util.extensions.format_HH_h_mm
import talmeno.ilokyou.util.extensions.isThisMe
import talmeno.ilokyou.util.extensions.observeOnCreate
import talmeno.ilokyou.util.extensions.setTint
import talmeno.ilokyou.util.setOnDebouncedClickListener

@StabilityInferred(parameters = 0)
class InventoryFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; any method that touches it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bind: FragmentInventoryBinding
    /**
     * Scoped to the hosting activity, so its state outlives this fragment when replace swaps in
     * another screen.
     */
    private val viewModel: InventoryViewModel by activityViewModels()

    /**
     * Only carries the value from create to onCreateView, which hands a copy to the view model and
     * then clears it.
     */
    var inventoryBaseItem: InventoryBaseItem? = null
    /**
     * One-shot request: initView opens this inventory id and then resets the field to null, so
     * later initView calls do not reopen it.
     */
    var inventoryForceOpenById: Long? = null
    /**
     * True opens the "before" inventory and false opens the "after" one, if that item exists. Null
     * means nothing to open. Like the id above, it is reset after first use.
     */
    var forceOpenInventoryBeforeOrNull: Boolean? = null

    /**
     * Clears the loading state on both consult buttons, because the error itself does not say
     * which button started the call.
     */
    internal fun checkError(e: CallError) {
        bind.btnConsultAfter.setLoading(false)
        bind.btnConsultBefore.setLoading(false)

        // The expired case gets a blocking dialog: it cannot be cancelled and has no close button,
        // so the only way out is "Ok", which finishes the whole activity. Every other error
        // becomes a toast.
        if (e.apiError?.apiErrorEnum == ApiErrors.MESSAGING_INVENTORY_EXPIRED) {
            matomoTracker.trackEvent("Inventory", "Timeout", "Display")
            val dialog = GenericPopUpDialog().apply {
                setTitle("Temps écoulé")
                setMessage("L’état des lieux n’a pas été signé en moins de 30 minutes. Toutes les observations ont été effacées.\n\nVous pouvez démarrer un nouvel état des lieux.")
                addTextViewButton("Ok", R.color.information) {
                    this@InventoryFragment.activity?.finish()
                }
                setCancelable(false)
                setHideCloseButton(true)
            }
            dialog.show(parentFragmentManager)
        } else {
            pToast.error(e)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initAfter(item: InventoryItem?) {
        // A null item has a null status and falls through to the else branch, so a missing "after"
        // inventory shows as not started.
        when (item?.inventoryStatus) {
            InventoryStatus.Started -> {
                bind.tvStickerAfter.text = "Commencé"
                bind.tvStickerAfter.setTextColor(ContextCompat.getColor(requireContext(), R.color.blue_70))
                bind.layoutStickerAfter.background.setTint(ContextCompat.getColor(requireContext(), R.color.blue_20))
                bind.imgStickerAfter.setImageResource(R.drawable.ic_stopwatch_dp16_regular)
                bind.imgStickerAfter.setTint(R.color.blue_70)

                ViewUtils.ensureGone(bind.layoutStartAfter)
                ViewUtils.ensureVisible(bind.layoutContentAfter)
                ViewUtils.ensureGone(bind.tvExplainAfter)
                bind.btnConsultAfter.text = "Reprendre"
                ViewUtils.ensureGone(bind.tvSignedAfter)
                // While the step is in progress, the archive-date slot shows the remaining time
                // instead of a date.
                bind.tvArchiveDateAfter.text = item.remainingTimeFormatted
                bind.btnConsultAfter.setOnDebouncedClickListener {
                    viewModel.getInventoryForEdit(InventoryType.After, item.id)
                }
                // Runs after tvSignedAfter was hidden above. With no observation left after
                // filtering, it makes tvSignedAfter visible again to show the empty message.
                setUpAfterRecycler(item.observations)
            }
            InventoryStatus.Signed -> {
                bind.tvStickerAfter.text = "Signé"
                bind.tvStickerAfter.setTextColor(ContextCompat.getColor(requireContext(), R.color.green_70))
                bind.layoutStickerAfter.background.setTint(ContextCompat.getColor(requireContext(), R.color.green_20))
                bind.imgStickerAfter.setImageDrawable(
                    IconGenerator(IconName.Check).builder { }.build(requireContext())
                )
                bind.imgStickerAfter.setTint(R.color.green_70)

                // The recycler is set up before tvSignedAfter gets its text. If the list is empty,
                // the signed date below overwrites the empty message. Reversing the two steps
                // would leave the message showing instead of the date.
                setUpAfterRecycler(item.observations)
                ViewUtils.ensureVisible(bind.tvSignedAfter)
                bind.tvSignedAfter.text = item.signedAtFormatted
                ViewUtils.ensureGone(bind.tvExplainAfter)
                ViewUtils.ensureGone(bind.layoutStartAfter)
                ViewUtils.ensureVisible(bind.layoutContentAfter)
                bind.tvArchiveDateAfter.text = item.archivePlannedAtFormatted
                bind.btnConsultAfter.text = "Consulter"
                bind.btnConsultAfter.setOnDebouncedClickListener {
                    viewModel.getInventory(item.id)
                }
            }
            // Archived hides both the start layout and the content, leaving only the explanation
            // text, so no action is offered.
            InventoryStatus.Archived -> {
                bind.tvStickerAfter.text = "Archivé"
                bind.tvStickerAfter.setTextColor(ContextCompat.getColor(requireContext(), R.color.neutral_100))
                bind.layoutStickerAfter.background.setTint(ContextCompat.getColor(requireContext(), R.color.neutral_20))
                bind.imgStickerAfter.setImageResource(R.drawable.ic_inbox_in_dp16_regular)
                bind.imgStickerAfter.setTint(R.color.neutral_100)

                ViewUtils.ensureVisible(bind.tvExplainAfter)
                ViewUtils.ensureGone(bind.layoutStartAfter)
                ViewUtils.ensureGone(bind.layoutContentAfter)
                bind.tvExplainAfter.text =
                    "Cet état des lieux a été réalisé il y a plus de 3 mois. Il est désormais archivé."
            }
            else -> {
                bind.tvStickerAfter.text = "Pas démarré"
                bind.tvStickerAfter.setTextColor(ContextCompat.getColor(requireContext(), R.color.neutral_100))
                bind.layoutStickerAfter.background.setTint(ContextCompat.getColor(requireContext(), R.color.neutral_20))
                bind.imgStickerAfter.setImageResource(R.drawable.ic_triangle_exclamation_dp16_regular)
                bind.imgStickerAfter.setTint(R.color.neutral_100)

                ViewUtils.ensureVisible(bind.layoutStartAfter)
                ViewUtils.ensureGone(bind.layoutContentAfter)
                // The "after" step can only be started once the "before" one is signed
                if (viewModel.before?.inventoryStatus == InventoryStatus.Archived ||
                    viewModel.before?.inventoryStatus == InventoryStatus.Signed
                ) {
                    // Reached when the "before" status is Signed or Archived. Full opacity and a
                    // live listener mark the card as startable, and actualType is set to After
                    // before navigating to the checkbox screen.
                    bind.layoutStartAfter.alpha = 1F
                    bind.layoutStartAfter.setOnDebouncedClickListener {
                        viewModel.actualType = InventoryType.After
                        parentFragmentManager.replace(
                            InventoryCheckBoxesFragment.create(
                                InventoryType.After
                            )
                        )
                    }
                } else {
                    // Dimmed and made inert by clearing its listener. The sticker is hidden so
                    // that only the explanation of why the step is locked remains.
                    bind.layoutStartAfter.alpha = 0.3f
                    bind.layoutStartAfter.setOnClickListener(null)
                    ViewUtils.ensureVisible(bind.tvExplainAfter)
                    bind.tvExplainAfter.text =
                        "Pour accéder à cette étape, l’état des lieux “Avant la prestation” doit être signé par les deux parties."
                    ViewUtils.ensureGone(bind.layoutStickerAfter)

                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initBefore(item: InventoryItem?) {
        when (item?.inventoryStatus) {
            InventoryStatus.Started -> {
                bind.tvStickerBefore.text = "Commencé"
                bind.tvStickerBefore.setTextColor(ContextCompat.getColor(requireContext(), R.color.blue_70))
                bind.layoutStickerBefore.background.setTint(ContextCompat.getColor(requireContext(), R.color.blue_20))
                bind.imgStickerBefore.setImageResource(R.drawable.ic_stopwatch_dp16_regular)
                bind.imgStickerBefore.setTint(R.color.blue_70)
                // For a started inventory that isUserId.isThisMe() rejects, this user cannot
                // resume it. The start layout stays visible with its content disabled, and the
                // text names the other party and the start time formatted by format_HH_h_mm.
                if (!item.userId.isThisMe()) {
                    ViewUtils.ensureVisible(bind.layoutStartBefore)
                    ViewUtils.enableContent(bind.layoutStartBefore, false)
                    ViewUtils.ensureGone(bind.layoutContentBefore)
                    ViewUtils.ensureVisible(bind.tvExplainBefore)
                    bind.tvExplainBefore.text =
                        "Un état des lieux a été initié par ${viewModel.otherDisplayName} à ${item.createdAt.format_HH_h_mm()}. Votre signature sera requise pour le valider."
                } else {
                    ViewUtils.ensureGone(bind.tvExplainBefore)
                    ViewUtils.ensureGone(bind.layoutStartBefore)
                    ViewUtils.ensureVisible(bind.layoutContentBefore)
                    ViewUtils.ensureGone(bind.tvSignedBefore)
                    bind.tvArchiveDateBefore.text = item.remainingTimeFormatted
                    bind.btnConsultBefore.text = "Reprendre"
                    // Resuming goes through getInventoryForEdit. Its result arrives on
                    // inventoryForEditGetter, and a success there opens the add-observations
                    // screen.
                    bind.btnConsultBefore.setOnDebouncedClickListener {
                        viewModel.getInventoryForEdit(InventoryType.Before, item.id)
                    }
                    setUpBeforeRecycler(item.observations)
                }
            }
            InventoryStatus.Signed -> {
                bind.tvStickerBefore.text = "Signé"
                bind.tvStickerBefore.setTextColor(ContextCompat.getColor(requireContext(), R.color.green_70))
                bind.layoutStickerBefore.background.setTint(ContextCompat.getColor(requireContext(), R.color.green_20))
                bind.imgStickerBefore.setImageDrawable(
                    IconGenerator(IconName.Check).builder { }.build(requireContext())
                )
                bind.imgStickerBefore.setTint(R.color.green_70)

                ViewUtils.ensureGone(bind.layoutStartBefore)
                ViewUtils.ensureGone(bind.tvExplainBefore)
                ViewUtils.ensureVisible(bind.layoutContentBefore)
                bind.btnConsultBefore.text = "Consulter"
                // Consulting a signed step calls getInventory instead of the edit request.
                bind.btnConsultBefore.setOnDebouncedClickListener {
                    viewModel.getInventory(item.id)
                }
                // Same ordering as the "after" card: the recycler is set up first, and the signed
                // date written below then replaces any empty-list message in tvSignedBefore.
                setUpBeforeRecycler(item.observations)
                ViewUtils.ensureVisible(bind.tvSignedBefore)
                bind.tvSignedBefore.text = item.signedAtFormatted
                bind.tvArchiveDateBefore.text = item.archivePlannedAtFormatted
            }
            InventoryStatus.Archived -> {
                bind.tvStickerBefore.text = "Archivé"
                bind.tvStickerBefore.setTextColor(ContextCompat.getColor(requireContext(), R.color.neutral_100))
                bind.layoutStickerBefore.background.setTint(ContextCompat.getColor(requireContext(), R.color.neutral_20))
                bind.imgStickerBefore.setImageResource(R.drawable.ic_inbox_in_dp16_regular)
                bind.imgStickerBefore.setTint(R.color.neutral_100)

                ViewUtils.ensureVisible(bind.tvExplainBefore)
                ViewUtils.ensureGone(bind.layoutStartBefore)
                ViewUtils.ensureGone(bind.layoutContentBefore)
                bind.tvExplainBefore.text =
                    "Cet état des lieux a été réalisé il y a plus de 3 mois. Il est désormais archivé."
            }
            else -> {
                bind.tvStickerBefore.text = "Pas démarré"
                bind.tvStickerBefore.setTextColor(ContextCompat.getColor(requireContext(), R.color.neutral_100))
                bind.layoutStickerBefore.background.setTint(ContextCompat.getColor(requireContext(), R.color.neutral_20))
                bind.imgStickerBefore.setImageResource(R.drawable.ic_triangle_exclamation_dp16_regular)
                bind.imgStickerBefore.setTint(R.color.neutral_100)

                ViewUtils.ensureVisible(bind.layoutStartBefore)
                ViewUtils.ensureGone(bind.layoutContentBefore)
                ViewUtils.ensureGone(bind.tvExplainBefore)
                // Unlike the "after" card, starting this step is not gated on any other step and
                // does not set viewModel.actualType.
                bind.layoutStartBefore.setOnDebouncedClickListener {
                    parentFragmentManager.replace(InventoryCheckBoxesFragment.create(InventoryType.Before))
                }
            }
        }
    }

    /**
     * Redraws both cards, then handles the force-open hints. Both hints are checked, so
     * create(item, 42L, true) calls getInventory(42) and then getInventory(before.id) when before
     * exists. Each hint is nulled after it fires.
     */
    fun initView() {
        initBefore(viewModel.before)
        initAfter(viewModel.after)
        inventoryForceOpenById?.let {
            viewModel.getInventory(it)
            inventoryForceOpenById = null
        }
        forceOpenInventoryBeforeOrNull?.let {
            if (it) {
                viewModel.before?.let { before ->
                    viewModel.getInventory(before.id)
                }
            } else {
                viewModel.after?.let { after ->
                    viewModel.getInventory(after.id)
                }
            }
            forceOpenInventoryBeforeOrNull = null
        }
    }

    /**
     * Created on first use and kept for the fragment's lifetime. Repeated setup calls only hand
     * the same adapter a new list.
     */
    private val beforeAdapter: InventorySmallItemAdapter by lazy {
        InventorySmallItemAdapter()
    }

    private val afterAdapter: InventorySmallItemAdapter by lazy {
        InventorySmallItemAdapter()
    }

    /**
     * The add-button placeholder is not listed. With no observation, the message goes into
     * tvSignedAfter; the Signed state writes its date there afterwards.
     */
    private fun setUpAfterRecycler(observations: List<ObservationItem>) {
        // Works on a mutable copy, so the caller's observation list is left untouched by
        // removeAll.
        val list = observations.toMutableList().apply {
            removeAll(SetUpAfterRecyclerFilter)
        }

        if (list.isEmpty()) {
            ViewUtils.ensureGone(bind.rvAfter)
            ViewUtils.ensureVisible(bind.tvSignedAfter)
            bind.tvSignedAfter.text = "Vous n'avez pas encore ajouté d'observation."
        } else {
            ViewUtils.ensureVisible(bind.rvAfter)
            // A new FlexboxLayoutManager is attached each time a non-empty list is shown.
            bind.rvAfter.layoutManager = FlexboxLayoutManager(requireContext())
            bind.rvAfter.adapter = afterAdapter
            afterAdapter.updateItem(
                list
            )
        }
    }

    /**
     * Same filtering as the "after" list; an empty result writes its message into tvSignedBefore,
     * which the Signed state then overwrites with its date.
     */
    private fun setUpBeforeRecycler(observations: List<ObservationItem>) {
        // Copies the list before filtering, as in the "after" variant, so the source observations
        // are never modified.
        val list = observations.toMutableList().apply {
            removeAll(SetUpBeforeRecyclerFilter)
        }

        if (list.isEmpty()) {
            ViewUtils.ensureGone(bind.rvBefore)
            ViewUtils.ensureVisible(bind.tvSignedBefore)
            bind.tvSignedBefore.text = "Vous n'avez pas encore ajouté d'observation."
        } else {
            ViewUtils.ensureVisible(bind.rvBefore)
            bind.rvBefore.layoutManager = FlexboxLayoutManager(requireContext())
            bind.rvBefore.adapter = beforeAdapter
            beforeAdapter.updateItem(
                list
            )
        }
    }

    /**
     * Three collectors: UI actions from actionsFlow, edit results and details results.
     * collectLatest cancels a still-running handleUiState when a newer action arrives.
     */
    private fun setUpObservers() {
        observeOnCreate {
            viewModel.actionsFlow.collectLatest {
                handleUiState(it)
            }
        }
        // A fresh Channel is assigned right before its consumer is registered, so each
        // onCreateView consumes its own channel. A channel element goes to a single receiver, so
        // each result is handled once, and consumeEach cancels the channel when the collector
        // ends.
        viewModel.inventoryForEditGetter = Channel()
        observeOnCreate {
            viewModel.inventoryForEditGetter.consumeEach {
                when (it) {
                    is UiState.Error -> checkError(it.error)
                    UiState.Loading -> {}
                    is UiState.Success -> {
                        bind.btnConsultAfter.setLoading(false)
                        bind.btnConsultBefore.setLoading(false)
                        // Stores a mutable copy of the fetched observations in the shared view
                        // model before switching screens.
                        viewModel.observationsLD.value = it.data.observations.toMutableList()
                        parentFragmentManager.replace(
                            InventoryAddObservationsFragment.create(
                                it.data
                            )
                        )
                    }
                }
            }
        }
        // Same pattern as the edit channel. A success here opens the read-only details screen
        // instead of the editing one.
        viewModel.inventoryDetailsGetter = Channel()
        observeOnCreate {
            viewModel.inventoryDetailsGetter.consumeEach {
                when (it) {
                    is UiState.Error -> checkError(it.error)
                    UiState.Loading -> {}
                    is UiState.Success -> {
                        bind.btnConsultAfter.setLoading(false)
                        bind.btnConsultBefore.setLoading(false)
                        parentFragmentManager.replace(InventoryDetailsFragment.create(it.data))
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate, so the value is already set while the base class's
        // onCreate runs.
        matomoScreen = "Inventory"
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // attachToParent is false; the fragment manager adds the returned root view itself.
        bind = FragmentInventoryBinding.inflate(inflater, container, false)
        // Copying and then clearing the field means a second onCreateView on the same instance
        // does not overwrite the view model's base item.
        inventoryBaseItem?.let {
            viewModel.inventoryBaseItem = it.copy()
        }
        inventoryBaseItem = null
        // Marks the activity result as OK as soon as the view is built, whatever happens on this
        // screen afterwards.
        activity?.setResult(Activity.RESULT_OK)

        // Run on every view creation, which also replaces both result channels in the view model.
        setUpObservers()
        return bind.root
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, including after returning from the screens this fragment opens.
        viewModel.initActionForView()
    }

    companion object {
        /**
         * Extra values are set as plain properties on the new instance rather than as arguments.
         */
        @JvmStatic
        fun create(
            inventoryItem: InventoryBaseItem,
            inventoryForceOpen: Long?,
            forceOpenInventoryBeforeOrNull: Boolean? = null
        ): InventoryFragment {
            // Copies the three parameters onto the new instance. The two force-open fields are
            // consumed later by initView.
            return InventoryFragment().apply {
                inventoryBaseItem = inventoryItem
                inventoryForceOpenById = inventoryForceOpen
                this.forceOpenInventoryBeforeOrNull = forceOpenInventoryBeforeOrNull
            }
        }

        /**
         * A parcelable navigation target that rebuilds this fragment through create. forceOpen
         * maps to forceOpenInventoryBeforeOrNull, and both optional values default to null.
         */
        @Parcelize
        @StabilityInferred(parameters = 1)
        data class ToDest(
            val inventoryItem: InventoryBaseItem,
            val inventoryForceOpen: Long? = null,
            val forceOpen: Boolean? = null
        ) : Destination, Parcelable {
            /**
             * A constant that toFragment does not need, so it is left out of the parcel and is
             * always Fragment.
             */
            @IgnoredOnParcel
            override val type: DestinationType = DestinationType.Fragment

            override fun toFragment(): InventoryFragment {
                return create(inventoryItem, inventoryForceOpen, forceOpen)
            }
        }
    }
}
