/*
 * Shows a bottom sheet that lists users from an activity-scoped view model, so the current user
 * can recommend one of them for the search given by searchId. onCreateView inflates the binding
 * and sets up the list. It then starts collectors for the userList flow and for the postResult and
 * sortedUser channels, wires the search box and the adapter callback, and finally calls
 * fetchFav(searchId). Each answer from the view model comes back through one of those three
 * streams and updates the adapter, the visibility of the empty state or the sheet's expansion.
 */
package talmeno.ilokyou.fragment.social.recommend

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import talmeno.ilokyou.R
import talmeno.ilokyou.api.UiState
import talmeno.ilokyou.databinding.RecommandBottomSheetBinding
import talmeno.ilokyou.entity.newsfeed_items.enum_ref.RefTypesAllobjets
import talmeno.ilokyou.entity.utils.ToChangeItem
import talmeno.ilokyou.fragment.social.import_contacts.BottomOffsetDecoration
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.util.Keyboard
import talmeno.ilokyou.util.PimpMyToast
import talmeno.ilokyou.util.extensions.ViewUtils

@AndroidEntryPoint
class RecommendBottomSheet : Hilt_RecommendBottomSheet() {

    companion object {
        /**
         * Sets searchId and askName as plain fields on the new instance; without this call
         * searchId stays -1 and askName keeps its default.
         */
        fun create(searchId: Long, askName: String = "ce Voisins"): RecommendBottomSheet {
            val recommend = RecommendBottomSheet()
            recommend.searchId = searchId
            recommend.askName = askName
            return recommend
        }
    }

    /**
     * Assigned in onCreateView. observe, setListeners and setUpRecycler all read it, so they must
     * run after the inflate.
     */
    lateinit var bind: RecommandBottomSheetBinding
    private var searchId = -1L
    private var askName = "ce Voisins"

    /**
     * Scoped to the host activity, so the same instance and its streams outlive this sheet and are
     * shared with other fragments of that activity.
     */
    private val viewModel: RecommendViewModel by activityViewModels()

    private val adapter = RecommendAdapter()

    /**
     * Run from onDismiss, before the dialog is torn down; a no-op unless the caller replaces it.
     */
    var onCloseBottomSheet: () -> Unit = {}

    /**
     * Each collector runs in the view lifecycle scope, so it is cancelled when the view is
     * destroyed.
     */
    private fun observe() {

        viewLifecycleOwner.lifecycleScope.launch {
            // On Error this shows a toast, hides the keyboard and dismisses allowing state loss,
            // so it works even after state is saved. On Success with users, the list is shown and
            // the sheet is expanded; with an empty list, the empty state is shown and the sheet is
            // collapsed.
            viewModel.userList.collectLatest { state ->
                when (state) {
                    is UiState.Loading -> {}
                    is UiState.Error -> {
                        PimpMyToast(context).error()
                        Keyboard.hide(bind.root)
                        dismissAllowingStateLoss()
                    }

                    is UiState.Success -> {
                        if (state.data.isNotEmpty()) {
                            ViewUtils.ensureVisible(bind.rvContacts)
                            ViewUtils.ensureGone(bind.layoutEmptyState)
                            adapter.updateItem(state.data)
                            (dialog as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)?.let {
                                BottomSheetBehavior.from(it).setState(BottomSheetBehavior.STATE_EXPANDED)
                            }
                        } else {
                            ViewUtils.ensureGone(bind.rvContacts)
                            ViewUtils.ensureVisible(bind.layoutEmptyState)
                            adapter.updateItem(emptyList())
                            (dialog as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)?.let {
                                BottomSheetBehavior.from(it).setState(BottomSheetBehavior.STATE_COLLAPSED)
                            }
                        }
                    }

                    else -> {}
                }
            }
        }

        // A fresh channel replaces any earlier one on the shared view model each time observe
        // runs, so the loop below reads the channel created for this view.
        viewModel.postResult = Channel()

        viewLifecycleOwner.lifecycleScope.launch {

            for (result in viewModel.postResult) {
                when (result) {
                    is UiState.Loading -> {}
                    is UiState.Error -> {
                        PimpMyToast(context).error()
                    }

                    is UiState.Success -> {
                        // The toast names the recommended user and askName. The matching row is
                        // then redrawn, found by equality in adapter.items. A SHARE_CHANGED local
                        // broadcast carries a ToChangeItem for this search, with searchId narrowed
                        // to Int. When data is null, only the keyboard is hidden.
                        result.data?.let {
                            PimpMyToast(context).greenTopToast("Vous avez recommandé ${it.headerItem.userName} à $askName")

                            adapter.notifyItemChanged(adapter.items.indexOf(it))

                            // signaler qu'il y a un changement

                            LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(
                                Intent("SHARE_CHANGED")
                                    .putExtra(
                                        "toChange",
                                        ToChangeItem(
                                            refType = RefTypesAllobjets.SEARCH,
                                            searchId.toInt(),
                                            false,
                                            null
                                        )
                                    )
                            )
                        }

                        Keyboard.hide(bind.root)
                    }

                    else -> {}
                }

            }

        }

        // Replaced for the same reason as postResult. Every filtered list fully replaces the
        // adapter's items.
        viewModel.sortedUser = Channel()
        viewLifecycleOwner.lifecycleScope.launch {
            for (userSortedList in viewModel.sortedUser) {
                adapter.updateItem(userSortedList)
                // No match centres a no-results message; any match restores the left-aligned
                // prompt.
                if (userSortedList.isEmpty()) {
                    bind.tvExplain.gravity = Gravity.CENTER
                    bind.tvExplain.text = "Aucun résultat ne correspond à votre recherche."
                } else {
                    bind.tvExplain.gravity = Gravity.START
                    bind.tvExplain.text =
                        "Vous connaissez un offreur qui pourrait répondre à cette demande ? Recommandez-le !"
                }
            }
        }

    }

    private fun setListeners() {

        // Tapping a row posts a recommendation for this search; the outcome arrives on postResult.
        adapter.submitRecommand = { user ->
            viewModel.postRecommend(
                searchId,
                user.userId
            )
        }

        // Every text change sends the current text, or null, to sortUser; the filtered list comes
        // back through sortedUser.
        bind.edtSearch.doAfterTextChanged {
            viewModel.sortUser(it?.toString())
        }

    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setUpRecycler() {
        bind.rvContacts.apply {
            layoutManager = LinearLayoutManager(bind.root.context, LinearLayoutManager.VERTICAL, false)
            addItemDecoration(BottomOffsetDecoration(150))
            adapter = this@RecommendBottomSheet.adapter
            setNestedScrollingEnabled(true)
        }
        // Starts empty until userList delivers data.
        adapter.updateItem(emptyList())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate because the style must be in place before the dialog is created.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.ChocoBottomSheetDialogThemeKeyboard)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        bind = RecommandBottomSheetBinding.inflate(
            inflater, container, false
        )

        bind.menuBtnClose.setOnDebouncedClickListener {
            Keyboard.hide(bind.root)
            dismiss()
        }

        // setUpRecycler runs first so the adapter is attached before any data arrives. observe
        // runs before fetchFav so the collectors and channels exist before results come back.
        setUpRecycler()
        observe()
        setListeners()

        viewModel.fetchFav(searchId)

        return bind.root
    }

    /**
     * Notifies the caller first, then lets DialogFragment finish dismissing.
     */
    override fun onDismiss(dialog: DialogInterface) {
        onCloseBottomSheet()
        super.onDismiss(dialog)
    }


}
