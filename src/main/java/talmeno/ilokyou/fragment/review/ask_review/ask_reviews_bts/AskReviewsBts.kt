/*
 * Shows a bottom sheet where the user picks conversation contacts and sends them review requests.
 * AskReviewsBts loads the contacts through the activity-scoped AskReviewsBtsViewModel, then shows
 * either an empty state or a searchable, checkable list held by AskReviewsBtsAdapter. The adapter
 * reports selection and filter results back through callbacks that toggle the validate button and
 * the no-result label. After a successful send, the sent contacts leave the list, and the empty
 * state takes over once none remain.
 */
package talmeno.ilokyou.fragment.review.ask_review.ask_reviews_bts

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import talmeno.ilokyou.R
import talmeno.ilokyou.databinding.AskReviewsBottomSheetBinding
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.util.PimpMyToast
import talmeno.ilokyou.util.extensions.ViewUtils
import talmeno.ilokyou.util.extensions.load
import talmeno.ilokyou.util.setOnDebouncedClickListener

class AskReviewsBts : BottomSheetDialogFragment() {
    /**
     * Set only through create; instances built any other way keep true, which picks the "Terminer"
     * label in the empty state.
     */
    private var showFid: Boolean = true
    private val viewModel : AskReviewsBtsViewModel by activityViewModels()
    internal val adapter = AskReviewsBtsAdapter()
    private lateinit var bind : AskReviewsBottomSheetBinding
    /**
     * Used both when the first load returns no contacts and when the last listed contacts have
     * just been sent, so it rebinds the validate button to simply close the sheet.
     */
    internal fun setUpEmptyState() {
        ViewUtils.ensureVisible(bind.layoutEmptyState)
        ViewUtils.ensureGone(bind.layoutAskReview)
        bind.imgEmptyState.load(R.drawable.ic_img_no_full_review)
        bind.tvEmptyState.text = "Vous n'avez actuellement aucune conversation sans évaluation."
        bind.btnValid.btn.text = if(showFid) "Terminer" else "Retour vers mon profil"
        bind.btnValid.isEnabled = true
        bind.btnValid.setOnDebouncedClickListener {
            this.dismissAllowingStateLoss()
        }
        // The loyalty block is hidden here in every case, while the validate button is forced
        // visible so the sheet can be closed.
        ViewUtils.ensureGone(bind.layoutFid)
        ViewUtils.ensureVisible(bind.btnValid)
    }

    companion object {
        fun create(showFid: Boolean = true): AskReviewsBts {
            val bts = AskReviewsBts()
            bts.showFid = showFid
            return bts
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so it is already in place when the dialog is
        // built.
        setStyle(STYLE_NORMAL, R.style.ChocoBottomSheetDialogTheme)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Expanding on show makes the sheet open at full height instead of stopping partway.
        dialog.setOnShowListener { d ->
            (d as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)?.let {
                BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        bind = AskReviewsBottomSheetBinding.inflate(inflater, container, false)
        bind.menuBtnClose.setOnDebouncedClickListener {
            this.dismissAllowingStateLoss()
        }

        // Both callbacks must be assigned before the adapter receives items, so its first report
        // reaches the views.
        adapter.onEmpty = { empty ->
            bind.tvNoResultSearch.isVisible = empty
        }

        adapter.onSelectChange = { someSelected ->
            bind.btnValid.isEnabled = someSelected
        }

        // The button stays disabled until the adapter reports at least one checked item through
        // onSelectChange.
        bind.btnValid.isEnabled = false

        bind.edtSearch.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(editable: Editable?) {
                adapter.filterItems(editable?.toString())
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        })

        // An error shows a toast and closes the sheet; on success, the isAdded check drops results
        // that arrive after the fragment has left its activity.
        viewModel.getContactsForReviews(onError = {
            PimpMyToast(context).error(it)
            this.dismissAllowingStateLoss()
        }) { contacts ->
            if(!isAdded) return@getContactsForReviews
            ViewUtils.ensureGone(bind.loadingView)

            if(contacts.isEmpty()) {
                this.setUpEmptyState()
            } else {
                ViewUtils.ensureGone(bind.layoutEmptyState)
                ViewUtils.ensureVisible(bind.layoutAskReview)

                // When the user is not eligible, the loyalty block and validate button keep
                // whatever visibility the layout gives them.
                if(dataHolder().isEligibleFid) {
                    ViewUtils.ensureVisible(bind.layoutFid)
                    ViewUtils.ensureVisible(bind.btnValid)
                }

                bind.rvChannelUsers.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
                bind.rvChannelUsers.adapter = adapter
                adapter.updateItem(contacts)

                bind.btnValid.setOnDebouncedClickListener { btn ->

                    val selectedList = adapter.items.filter { it.isCheck }
                    if(selectedList.isEmpty()) {
                        PimpMyToast(requireContext()).orangeTopToast("")
                        btn.isLoading(false)
                    }
                    else {
                        // Only the channel ids of checked items are sent; the list holds those
                        // checked when the button was pressed.
                        val requestedFromIds = ArrayList<Long>(selectedList.map{ it.usrChannel.id })
                        // On success, the sent items are removed from the full adapter list. For
                        // example, with 3 contacts and 2 sent, 1 remains, and the button is
                        // disabled until a new selection is made. When none remain, the empty
                        // state is shown.
                        viewModel.post(
                            requestedFromIds,
                            onError = {
                                if(isAdded) {
                                    PimpMyToast(requireContext()).error(it)
                                }
                                btn.isLoading(false)
                            },
                            onSuccess = {
                                if(isAdded) {
                                    PimpMyToast(requireContext()).greenTopToast("Vos demandes d’évaluation ont bien été envoyées.")
                                }
                                val updatedList = adapter.items.toMutableList()
                                updatedList.removeAll(selectedList)
                                adapter.updateItem(updatedList)
                                btn.isLoading(false)
                                btn.isEnabled = false
                                if(updatedList.isEmpty()) {
                                    this.setUpEmptyState()
                                }
                        })
                    }
                }
            }
        }

        // Pro accounts get a different main color on the validate button, applied whatever state
        // the load later selects.
        if(dataHolder().currentUser.pro.isPro()) {
            bind.btnValid.setMainColor(R.color.grape_70)
        }
        return bind.root
    }
}
