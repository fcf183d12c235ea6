/*
 * Lets the user choose why a search is being unpublished, then unpublishes it and moves on
 * according to that choice. One radio button is built per DealAction entry, and the checked one is
 * stored in the view model's selectedReason. An observer on that value re-checks the matching
 * button and unlocks the confirm button. Confirming calls viewModel.unpublish; on success a branch
 * on the reason key either opens the review screen, pops this screen, or also starts
 * CreateSearchActivity. A success toast is raised later, from onDestroy, through the showToast
 * flag.
 */
package talmeno.ilokyou.fragment.search.depublished_search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.RadioButton
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.fragment.app.viewModels
import talmeno.ilokyou.R
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.DepublishReasonBinding
import talmeno.ilokyou.entity.searches.SearchDetail
import talmeno.ilokyou.entity.searches.SearchRelation
import talmeno.ilokyou.activity.create_search.CreateSearchActiDestination
import talmeno.ilokyou.activity.create_search.CreateSearchActivity
import talmeno.ilokyou.navigation.Destination
import talmeno.ilokyou.navigation.DestinationType
import talmeno.ilokyou.navigation.replace
import talmeno.ilokyou.util.PimpMyToast
import talmeno.ilokyou.util.dimenPx
import talmeno.ilokyou.util.extensions.enableContent
import talmeno.ilokyou.util.extensions.changeWindowColors
import talmeno.ilokyou.util.setOnDebouncedClickListener

class DepublishReasonFragment : BaseFragment() {

    private val viewModel by viewModels<DepublishReasonViewModel>()

    /**
     * These three fields are assigned only inside create's apply block; searchId stays -1 when no
     * value is given.
     */
    private var searchDetail: SearchDetail? = null
    private var searchId: Long = -1L
    private var answerersUsers: List<SearchRelation>? = null

    /**
     * Each success branch sets this to true, and onDestroy reads it, so the toast shows only after
     * a successful unpublish.
     */
    private var showToast = false

    companion object {
        @JvmStatic
        fun create(
            searchId: Long,
            answerersUsers: List<SearchRelation>? = null,
            searchDetail: SearchDetail? = null
        ) =
            DepublishReasonFragment().apply {
                this.searchId = searchId
                this.answerersUsers = answerersUsers
                this.searchDetail = searchDetail
            }

        /**
         * toFragment calls create without searchDetail, so a fragment built from a Destination has
         * a null searchDetail and need_promote prefills nothing from it.
         */
        @JvmStatic
        fun destination(
            searchId: Long,
            answerersUsers: List<SearchRelation>? = null
        ): Destination =
            object : Destination {
                override val type = DestinationType.Fragment

                override fun toFragment() = create(
                    searchId = searchId, answerersUsers = answerersUsers
                )
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        requireActivity().window.changeWindowColors(R.color.white, R.color.white, true)
        val binding = DepublishReasonBinding.inflate(inflater, container, false)
        val confirmButton = binding.confirmButton
        // Stays disabled until the selectedReason observer sees a non-null reason.
        confirmButton.enableContent(false)

        binding.appBar.setNavigationOnClickListener {
            matomoTracker.trackEvent(category = "Modal", action = "Remove search", name = "Close")
            activity?.onBackPressedDispatcher?.onBackPressed()
        }

        // Clears any children the layout already holds, so the group contains exactly one button
        // per DealAction.
        binding.neighboursRadioGroup.removeAllViews()
        // Reviewing through the app is only possible if at least one answerer can still be reviewed
        val isDealEltetraEnable =
            answerersUsers?.any { it.canLeaveAReview == true } == true
        DealAction.entries.forEachIndexed { index, dealAction ->
            val r = AppCompatRadioButton(binding.neighboursRadioGroup.context).apply {
                val verticalPadding = dimenPx(R.dimen.gu_0_5)
                setPadding(paddingLeft, verticalPadding, paddingRight, verticalPadding)
                text = dealAction.text
                // The key tag lets the observer find a button by the reason's key.
                tag = dealAction.key
                // The check listener maps checkedId straight back to
                // DealAction.entries[checkedId], so each id must equal its entry's position; the
                // third button gets id 2 and maps to entries[2].
                id = index
                // When answerersUsers is null, any() is skipped, the result is null, and == true
                // gives false, so this option is disabled.
                if (dealAction.key == "deal_eltetra" && !isDealEltetraEnable) {
                    enableContent(false)
                }
            }
            binding.neighboursRadioGroup.addView(r, MATCH_PARENT, WRAP_CONTENT)
        }

        viewModel.selectedReason.observe(viewLifecycleOwner) {
            if (it != null) {
                val checkedRadioButton =
                    binding.neighboursRadioGroup.findViewWithTag<RadioButton>(it.key)
                // Checking the button fires the check listener, which sets selectedReason again.
                // The isChecked guard stops the second pass, so the observer does not loop.
                if (checkedRadioButton != null && !checkedRadioButton.isChecked) {
                    checkedRadioButton.isChecked = true
                }
                confirmButton.enableContent(true)
            }
        }

        binding.neighboursRadioGroup.setOnCheckedChangeListener { group, checkedId ->
            viewModel.selectedReason.value = DealAction.entries[checkedId]
        }

        confirmButton.setOnDebouncedClickListener {

            matomoTracker.trackEvent(category = "Modal", action = "Remove search", name = "Continue")

            // The first lambda shows the error message as a toast. The trailing lambda runs on
            // success and branches on the selected key.
            viewModel.unpublish(
                searchId, viewModel.selectedReason.value?.key.orEmpty(),
                { errorMessage ->
                    PimpMyToast(context).error(errorMessage)
                }
            ) {
                when (viewModel.selectedReason.value?.key) {
                    "deal_eltetra" -> {
                        showToast = true
                        // Passes only the answerers who can still be reviewed. Because this is
                        // added to the back stack, this fragment is kept and its onDestroy, with
                        // the toast, waits until it is finally removed.
                        parentFragmentManager.replace(
                            DepublishSelectUserToReviewFragment.create(
                                searchId = searchId,
                                answerersUsers = answerersUsers?.filter { it.canLeaveAReview == true },
                                fromMail = false
                            ),
                            addToBackStack = true
                        )
                    }
                    "deal_outside" -> {
                        showToast = true
                        parentFragmentManager.popBackStack()
                    }
                    "outdated" -> {
                        showToast = true
                        parentFragmentManager.popBackStack()
                    }
                    "need_promote" -> {
                        showToast = true
                        parentFragmentManager.popBackStack()
                        // The new search form is prefilled from searchDetail; each field is null
                        // when searchDetail is absent.
                        startActivity(
                            CreateSearchActivity.newIntent(
                                requireContext(),
                                CreateSearchActiDestination(
                                    startContext = CreateSearchActivity.Companion.StartContext.Unknown,
                                    objectId = searchDetail?.objectId,
                                    description = searchDetail?.description,
                                    durationType = searchDetail?.durationType,
                                    durationTime = searchDetail?.duration,
                                    searchType = searchDetail?.searchType,
                                    price = searchDetail?.price,
                                )
                            )
                        )
                    }
                    else -> {
                        // Any key not matched above only pops this screen.
                        showToast = true
                        parentFragmentManager.popBackStack()
                    }
                }
            }
        }
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // After popBackStack destroys the fragment, the confirmation is shown here, once per
        // destroyed instance.
        if (showToast) {
            PimpMyToast(requireContext()).greenTopToast("Votre demande a été dépubliée.")
        }
    }
}
