/*
 * Shows the first step of cancelling a subscription: a checklist of losses the user must confirm
 * before going on. On creation it asks the activity-scoped view model to manage the given
 * subscription id. On failure it shows an error toast and closes the activity; otherwise it builds
 * the Booster or the Premier checklist. Each row toggles its checkbox and calls checkValid, which
 * enables the continue button only when every box of the shown checklist is ticked. Observed
 * cancellation data fills in the dates and then swaps the loading view for the content.
 */
package talmeno.ilokyou.fragment.subscriptions_payment.unsubscribe

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import java.util.Locale
import kotlin.jvm.JvmStatic
import org.joda.time.format.DateTimeFormat
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.FragmentUnsubscribe1Binding
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.entity.Selection
import talmeno.ilokyou.navigation.addFragment
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.util.PimpMyToast
import talmeno.ilokyou.util.extensions.Formatter
import talmeno.ilokyou.util.extensions.ensureGone
import talmeno.ilokyou.util.extensions.ensureVisible

// Step 1: List of warnings about the subscription
class UnsubscribeFragment1: BaseFragment() {

    private lateinit var bind: FragmentUnsubscribe1Binding
    /**
     * Stays -1 unless create sets it, and is passed unchanged to viewModel.manage.
     */
    private var selectId: Int = -1
    /**
     * Every type other than Booster gets the Premier checklist, here and in checkValid.
     */
    private var selectionType: Selection.Type = Selection.Type.Premier

    /**
     * This is the same instance as in any other fragment of the host activity that uses
     * activityViewModels.
     */
    private val viewModel: UnsubscribeViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        bind = FragmentUnsubscribe1Binding.inflate(inflater, container, false)

        // The first callback reports an error and finishes the activity. The second builds the
        // checklist that matches selectionType.
        viewModel.manage(selectId,
            {
                PimpMyToast(requireContext()).error()
                activity?.finishAfterTransition()
            },
        {
            when (selectionType) {
                Selection.Type.Booster -> initUnsubscribeBooster()
                else -> initUnsubscribePremier()
            }
        })

        bind.btnValid.setOnDebouncedClickListener {
            matomoTracker.trackEvent("Résiliation", "Continuer_renoncements", "click")

            parentFragmentManager
                .addFragment(UnsubscribeFragment2.create())
            // Clears the button's loading state after step two is pushed.
            bind.btnValid.setLoading(false)
        }

        bind.btnCancel.setOnDebouncedClickListener {
            matomoTracker.trackEvent("Résiliation", "Annuler_renoncements", "click")
            activity?.onBackPressedDispatcher?.onBackPressed()
        }

        // A null value is ignored, so the loading view stays visible until real data arrives.
        viewModel.initiateCancelData.observe(viewLifecycleOwner, { data ->
            if (data == null)
                return@observe

            // Without contractTerms, the dates block stays hidden, but the content below is still
            // revealed.
            data.subscription.contractTerms?.let {

                // A trial end takes priority over the contract dates. It is printed with an
                // unpadded day, the full French month name and a four-digit year.
                if (data.subscription.trialEnd != null) {
                    val printFormat = DateTimeFormat.forPattern("d MMMM yyyy").withLocale(Locale.FRENCH)

                    bind.tvTrialDesc.ensureVisible()
                    bind.tvDateForSubscribe.text = "Votre période d’essai gratuite* se termine le ${data.subscription.trialEnd.toString(printFormat)}. Toute résiliation avant cette date entraînera la coupure immédiate du service."
                }
                else {
                    val outPutFormat = Formatter.dd_slash_MM_slash_yyyy
                    bind.tvTrialDesc.ensureGone()

                    // The text is set only when both contractEnd and cancellationDeadline exist.
                    // Otherwise tvDateForSubscribe keeps its layout text, although the layout is
                    // still shown.
                    data.subscription.contractTerms.contractEnd?.let { finDeContrat ->
                        data.subscription.contractTerms.cancellationDeadline?.let { dateLimite ->
                            bind.tvDateForSubscribe.text = "Date de fin d’engagement : ${finDeContrat.toString(outPutFormat)}\nDate limite de résiliation : ${dateLimite.toString(outPutFormat)}"
                        }
                    }
                }

                bind.layoutForSubscribe.ensureVisible()
            }
            bind.nestedScrollView10.ensureVisible()
            bind.loadingView.ensureGone()
        })

        return bind.root
    }

    override fun onResume() {
        super.onResume()
        // Re-syncs the button with the boxes each time the fragment resumes, such as after coming
        // back from step two.
        checkValid()
    }

    /**
     * Shows the Premier checklist and wires its five rows to toggle their boxes and recheck
     * validity.
     */
    private fun initUnsubscribePremier() {
        bind.layoutSelectionPremier.ensureVisible()
        bind.layoutSelectionBooster.ensureGone()

        // For non-pro users on subscription type "sp", the pro tools and market boxes are
        // pre-ticked and hidden. The user then confirms only the three remaining items, which are
        // renumbered. A missing type becomes "" and matches no case.
        if (dataHolder().currentUser.pro.isPro().not()) {
            val initiateValue = viewModel.initiateCancelData.value

            when (initiateValue?.subscription?.subscriptionType ?: "") {
                "sp" -> {
                    bind.cbProTools.isChecked = true
                    bind.cbMarket.isChecked = true

                    bind.layoutProTools.ensureGone()
                    bind.layoutMarket.ensureGone()

                    bind.tv3.text = "2. Bénéficier du référencement prioritaire de votre profil sur les moteurs de recherche (Google ...)*"
                    bind.tv5.text = "3. Afficher plus de 3 photos de réalisations sur votre page profil. Seules les 3 photos les plus anciennes seront conservées."
                }
            }
        }

        bind.layoutGoogle.setOnClickListener {
            // Tapping anywhere on the row flips its checkbox.
            bind.cbGoogle.isChecked = bind.cbGoogle.isChecked.not()
            checkValid()
        }

        bind.layoutMarket.setOnClickListener {
            bind.cbMarket.isChecked = bind.cbMarket.isChecked.not()
            checkValid()
        }

        bind.layoutMessage.setOnClickListener {
            bind.cbMessage.isChecked = bind.cbMessage.isChecked.not()
            checkValid()
        }

        bind.layoutPictures.setOnClickListener {
            bind.cbPicture.isChecked = bind.cbPicture.isChecked.not()
            checkValid()
        }

        bind.layoutProTools.setOnClickListener {
            bind.cbProTools.isChecked = bind.cbProTools.isChecked.not()
            checkValid()
        }
    }

    /**
     * Shows the Booster checklist and wires its three rows the same way.
     */
    private fun initUnsubscribeBooster() {
        bind.layoutSelectionPremier.ensureGone()
        bind.layoutSelectionBooster.ensureVisible()

        bind.layoutHead.setOnClickListener {
            bind.cbHead.isChecked = bind.cbHead.isChecked.not()
            checkValid()
        }

        bind.layoutBoosterBadge.setOnClickListener {
            bind.cbBoosterBadge.isChecked = bind.cbBoosterBadge.isChecked.not()
            checkValid()
        }

        bind.layoutBoosterGoogle.setOnClickListener {
            bind.cbBoosterGoogle.isChecked = bind.cbBoosterGoogle.isChecked.not()
            checkValid()
        }
    }

    /**
     * For Booster, all three booster boxes must be ticked. For any other type, all five Premier
     * boxes must be ticked, and in the "sp" case that includes the two hidden, pre-ticked ones.
     */
    private fun checkValid() {
        bind.btnValid.isEnabled = when(selectionType) {
            Selection.Type.Booster -> {
                bind.cbHead.isChecked && bind.cbBoosterBadge.isChecked && bind.cbBoosterGoogle.isChecked
            }
            else -> {
                bind.cbGoogle.isChecked && bind.cbMarket.isChecked && bind.cbMessage.isChecked && bind.cbPicture.isChecked && bind.cbProTools.isChecked
            }
        }
    }

    companion object {
        // Builds the fragment for the given subscription id and selection type
        @JvmStatic
        fun create(id: Int, selectionType: Selection.Type): UnsubscribeFragment1 = UnsubscribeFragment1().apply {
            // Set before the fragment is attached, so onCreateView reads these values.
            selectId = id
            this.selectionType = selectionType
        }
    }
}
