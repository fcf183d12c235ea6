/*
 * Shows one or two retention offers while a subscription is being cancelled and decides what comes
 * after each one. onViewCreated reads the first offer from the activity-scoped
 * UnsubscribeViewModel and adds the matching offer fragment into this fragment's
 * layoutOfferContainer through the parent fragment manager. Every offer except
 * CHANGEMENT_STATUT_ERREUR gets goToNextStep as its callback. goToNextStep branches on the
 * subscription's trialEnd and on viewModel.offerShow: it opens UnsubscribeFragment3, cancels
 * through viewModel.unsubscribe and then opens UnsubscribeFragmentFinal, or lets promoDestination
 * add the second offer with slide animations. The offer data is read when the view is created and
 * never awaited, so a null actualPromoOffers leaves the container empty.
 */
package talmeno.ilokyou.fragment.subscriptions_payment.unsubscribe

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import talmeno.ilokyou.R
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.FragmentUnsubscribePromo1Binding
import talmeno.ilokyou.entity.InitiateCancelData
import talmeno.ilokyou.fragment.info_fragments.booster_info.BoosterInfoFragment
import talmeno.ilokyou.fragment.info_fragments.booster_info.fromWhichAction
import talmeno.ilokyou.fragment.subscriptions_payment.unsubscribe.UnsubscribeFragment2.PromoOffer.*
import talmeno.ilokyou.fragment.subscriptions_payment.unsubscribe.promo.AccompagnementOffreFragment
import talmeno.ilokyou.fragment.subscriptions_payment.unsubscribe.promo.AugmentationPerimetreOffreFragment
import talmeno.ilokyou.fragment.subscriptions_payment.unsubscribe.promo.AvisExterneFragment
import talmeno.ilokyou.fragment.subscriptions_payment.unsubscribe.promo.ChangeStatusErrorFragment
import talmeno.ilokyou.fragment.subscriptions_payment.unsubscribe.promo.ChangeStatusStopFragment
import talmeno.ilokyou.fragment.subscriptions_payment.unsubscribe.promo.CompletionProfilOffreFragment
import talmeno.ilokyou.fragment.subscriptions_payment.unsubscribe.promo.DemandeReserveProOffreFragment
import talmeno.ilokyou.fragment.subscriptions_payment.unsubscribe.promo.InformationElteTraOffreFragment
import talmeno.ilokyou.fragment.subscriptions_payment.unsubscribe.promo.PresentationLogicielOffreFragment
import talmeno.ilokyou.fragment.subscriptions_payment.unsubscribe.promo.ProlongerPeriodeEssaiOffreFragment
import talmeno.ilokyou.fragment.subscriptions_payment.unsubscribe.promo.WebinaireSpecialProOffreFragment
import talmeno.ilokyou.navigation.addFragment
import talmeno.ilokyou.util.extensions.showError

class UnsubscribePromoFragment : BaseFragment() {

    /**
     * _bind is set in onCreateView and set back to null in onDestroyView.
     */
    var _bind: FragmentUnsubscribePromo1Binding? = null
    /**
     * This throws a NullPointerException whenever _bind is null, that is, before onCreateView and
     * after onDestroyView.
     */
    val bind: FragmentUnsubscribePromo1Binding get() = _bind!!

    /**
     * Scoped to the activity, so actualPromoOffers, offerShow and initiateCancelData are the same
     * instance that other fragments of that activity use through activityViewModels; it outlives
     * this fragment and its view.
     */
    private val viewModel: UnsubscribeViewModel by activityViewModels()

    companion object {
        // Takes no arguments and sets no bundle; everything the fragment needs comes from the
        // activity-scoped view model, so a framework-recreated instance behaves the same.
        fun create() = UnsubscribePromoFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to container
        // itself; _bind is assigned first so that bind succeeds on the next line.
        _bind = FragmentUnsubscribePromo1Binding.inflate(inflater, container, false)
        return bind.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps no view references after the view is gone; the unsubscribe
        // failure callbacks in goToNextStep read _bind rather than bind for this reason.
        _bind = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only the first element of the offer pair is read here; the second is used later by
        // promoDestination. A null pair, or a value with no branch below, falls to else and adds
        // nothing.
        when (viewModel.actualPromoOffers?.first) {
            WEBINAIRE -> {
                // Uses the parent manager, so the offer fragment is a sibling of this fragment,
                // not a child, placed into this fragment's container view by its id;
                // updateResiliationButtonState looks it up again in that same manager.
                val transaction = parentFragmentManager.beginTransaction()
                transaction.add(
                    bind.layoutOfferContainer,
                    WebinaireSpecialProOffreFragment.create {
                        // The offer fragment runs this lambda when the user goes on with
                        // cancelling; goToNextStep may reach promoDestination, which reads bind,
                        // so this fragment's view must still exist then.
                        goToNextStep()
                    },
                    WebinaireSpecialProOffreFragment::class.qualifiedName
                )
                // The class name serves as both tag and back stack name, so a back press pops
                // exactly this add and removes the offer from the container.
                transaction.addToBackStack(WebinaireSpecialProOffreFragment::class.qualifiedName)
                // commitAllowingStateLoss commits even after the activity's state has been saved;
                // the add can then be lost on recreation instead of raising IllegalStateException.
                transaction.commitAllowingStateLoss()
            }
            AVIS_EXTERNE -> {
                val transaction = parentFragmentManager.beginTransaction()
                transaction.add(
                    bind.layoutOfferContainer,
                    AvisExterneFragment.create {
                        goToNextStep()
                    },
                    AvisExterneFragment::class.qualifiedName
                )
                transaction.addToBackStack(AvisExterneFragment::class.qualifiedName)
                transaction.commitAllowingStateLoss()
            }
            COMPLETION_PROFIL -> {
                val transaction = parentFragmentManager.beginTransaction()
                transaction.add(
                    bind.layoutOfferContainer,
                    CompletionProfilOffreFragment.create {
                        goToNextStep()
                    },
                    CompletionProfilOffreFragment::class.qualifiedName
                )
                transaction.addToBackStack(CompletionProfilOffreFragment::class.qualifiedName)
                transaction.commitAllowingStateLoss()
            }
            MODIFICATION_PERIMETRE -> {
                val transaction = parentFragmentManager.beginTransaction()
                transaction.add(
                    bind.layoutOfferContainer,
                    AugmentationPerimetreOffreFragment.create {
                        goToNextStep()
                    },
                    AugmentationPerimetreOffreFragment::class.qualifiedName
                )
                transaction.addToBackStack(AugmentationPerimetreOffreFragment::class.qualifiedName)
                transaction.commitAllowingStateLoss()
            }
            BOOSTER_OFFERT -> {
                val transaction = parentFragmentManager.beginTransaction()
                // The last argument is true only when the current InitiateCancelData has a
                // subscription with a non-null trialEnd; a null value or null subscription gives
                // false, which matches what goToNextStep treats as having no trial end.
                transaction.add(
                    bind.layoutOfferContainer,
                    BoosterInfoFragment.create(
                        fromWhichAction.TERMINATION_TRY,
                        false,null,((viewModel.initiateCancelData.value as InitiateCancelData?)?.subscription?.trialEnd!=null)
                    ) {
                        goToNextStep()
                    },
                    BoosterInfoFragment::class.qualifiedName
                )
                transaction.addToBackStack(BoosterInfoFragment::class.qualifiedName)
                transaction.commitAllowingStateLoss()
            }
            INFORMATION_ELTETRA -> {
                val transaction = parentFragmentManager.beginTransaction()
                transaction.add(
                    bind.layoutOfferContainer,
                    InformationElteTraOffreFragment.create {
                        goToNextStep()
                    },
                    InformationElteTraOffreFragment::class.qualifiedName
                )
                transaction.addToBackStack(InformationElteTraOffreFragment::class.qualifiedName)
                transaction.commitAllowingStateLoss()
            }
            PROLONGER_PERIODE_ESSAI -> {
                val transaction = parentFragmentManager.beginTransaction()
                transaction.add(
                    bind.layoutOfferContainer,
                    ProlongerPeriodeEssaiOffreFragment.create {
                        goToNextStep()
                    },
                    ProlongerPeriodeEssaiOffreFragment::class.qualifiedName
                )
                transaction.addToBackStack(ProlongerPeriodeEssaiOffreFragment::class.qualifiedName)
                transaction.commitAllowingStateLoss()
            }
            // Added with no callback and no addToBackStack, so this offer never calls goToNextStep
            // and no back stack entry is recorded for it.
            CHANGEMENT_STATUT_ERREUR -> {
                val transaction = parentFragmentManager.beginTransaction()
                transaction.add(
                    bind.layoutOfferContainer,
                    ChangeStatusErrorFragment.create(),
                    ChangeStatusErrorFragment::class.qualifiedName
                )
                transaction.commitAllowingStateLoss()
            }
            CHANGEMENT_STATUT_STOP -> {
                val transaction = parentFragmentManager.beginTransaction()
                transaction.add(
                    bind.layoutOfferContainer,
                    ChangeStatusStopFragment.create {
                        goToNextStep()
                    },
                    ChangeStatusStopFragment::class.qualifiedName
                )
                transaction.addToBackStack(ChangeStatusStopFragment::class.qualifiedName)
                transaction.commitAllowingStateLoss()
            }
            ACCOMPAGNEMENT -> {
                val transaction = parentFragmentManager.beginTransaction()
                transaction.add(
                    bind.layoutOfferContainer,
                    AccompagnementOffreFragment.create {
                        goToNextStep()
                    },
                    AccompagnementOffreFragment::class.qualifiedName
                )
                transaction.addToBackStack(AccompagnementOffreFragment::class.qualifiedName)
                transaction.commitAllowingStateLoss()
            }
            DEMANDE_RESERVE_PRO -> {
                val transaction = parentFragmentManager.beginTransaction()
                transaction.add(
                    bind.layoutOfferContainer,
                    DemandeReserveProOffreFragment.create {
                        goToNextStep()
                    },
                    DemandeReserveProOffreFragment::class.qualifiedName
                )
                transaction.addToBackStack(DemandeReserveProOffreFragment::class.qualifiedName)
                transaction.commitAllowingStateLoss()
            }
            PRESENTATION_LOGICIEL -> {
                val transaction = parentFragmentManager.beginTransaction()
                transaction.add(
                    bind.layoutOfferContainer,
                    PresentationLogicielOffreFragment.create {
                        goToNextStep()
                    },
                    PresentationLogicielOffreFragment::class.qualifiedName
                )
                transaction.addToBackStack(PresentationLogicielOffreFragment::class.qualifiedName)
                transaction.commitAllowingStateLoss()
            }
            else ->{}
        }
    }

    private fun goToNextStep() {
        //no trial end, go to step 3
        if ((viewModel.initiateCancelData.value as InitiateCancelData?)?.subscription?.trialEnd == null) {
            // With no trialEnd, including when the value or its subscription is null, offerShow is
            // not consulted: for a pair (WEBINAIRE, AVIS_EXTERNE), finishing the first offer goes
            // straight to UnsubscribeFragment3, never to the second offer.
            parentFragmentManager.addFragment(UnsubscribeFragment3.create())
            // Turns off the loading state of whichever offer fragment the container holds, right
            // after the next screen has been requested.
            updateResiliationButtonState(false)
        }
        else{
            // Only offerShow values 1 and 2 do anything; any other value leaves the user on the
            // current offer with no navigation and no loading change.
            when (viewModel.offerShow) {

                2 -> {
                    // At 2 no further offer is tried; unsubscribe receives a failure lambda first
                    // and a success lambda second.
                    viewModel.unsubscribe(
                        {
                            // On failure the offer's button loading state is reset before the
                            // error is shown on this fragment's root view.
                            _bind?.let { b ->
                                updateResiliationButtonState(false)
                                // Nothing is shown if the error arrives after onDestroyView has
                                // cleared _bind.
                                it.showError(b.root)
                            }
                        },
                        {
                            // The success result is ignored here, so the final screen always gets
                            // null in this branch.
                            parentFragmentManager.addFragment(UnsubscribeFragmentFinal.create(null))
                        }
                    )
                }
                // At 1, the second element of actualPromoOffers chooses between another offer and
                // cancelling: a pair (AVIS_EXTERNE, null) cancels now, while (AVIS_EXTERNE,
                // ACCOMPAGNEMENT) shows AccompagnementOffreFragment.
                1 -> {
                    //show the second offer if there is one, otherwise cancel
                    if (viewModel.actualPromoOffers?.second == null) {
                        // Failure is handled exactly as in the offerShow 2 case.
                        viewModel.unsubscribe(
                            {
                                _bind?.let { b ->
                                    updateResiliationButtonState(false)
                                    it.showError(b.root)
                                }
                            },
                            {
                                // initiateCancelData is read again when the success callback runs,
                                // and the !! throws if its value is null at that moment; if
                                // trialEnd is null by then, the success result is passed to the
                                // final screen, otherwise it gets null.
                                if ((viewModel.initiateCancelData.value as InitiateCancelData?)!!.subscription.trialEnd == null) {
                                    parentFragmentManager.addFragment(
                                        UnsubscribeFragmentFinal.create(it)
                                    )
                                } else {
                                    parentFragmentManager.addFragment(
                                        UnsubscribeFragmentFinal.create(null)
                                    )
                                }
                            }
                        )
                    } else {
                        // Unlike the unsubscribe paths, nothing waits for a result here, so the
                        // loading state is reset at once, before the second offer is added.
                        updateResiliationButtonState(false)
                        promoDestination()
                    }
                }
            }
        }
    }

    /**
     * Adds the fragment for the second element of actualPromoOffers into the same container. Its
     * callback is goToNextStep as well, so what follows depends on trialEnd and offerShow when
     * that callback fires. Because this uses add and not replace, the first offer stays beneath
     * it, and a back press pops the second offer and shows the first again.
     */
    private fun promoDestination() {
        // CHANGEMENT_STATUT_ERREUR has no branch here, so as a second offer it adds nothing, just
        // like a null second element.
        when (viewModel.actualPromoOffers?.second) {
            WEBINAIRE -> {
                val transaction = parentFragmentManager.beginTransaction()
                // The arguments are enter, exit, popEnter and popExit; since this transaction only
                // adds, the new offer slides in from the right and, when popped, slides out to the
                // right.
                transaction.setCustomAnimations(
                    R.anim.slide_in_right,
                    R.anim.slide_out_left,
                    R.anim.slide_in_left,
                    R.anim.slide_out_right
                )
                transaction.add(
                    bind.layoutOfferContainer,
                    WebinaireSpecialProOffreFragment.create {
                        goToNextStep()
                    },
                    WebinaireSpecialProOffreFragment::class.qualifiedName
                )
                transaction.addToBackStack(WebinaireSpecialProOffreFragment::class.qualifiedName)
                transaction.commitAllowingStateLoss()
            }
            AVIS_EXTERNE -> {
                val transaction = parentFragmentManager.beginTransaction()
                transaction.setCustomAnimations(
                    R.anim.slide_in_right,
                    R.anim.slide_out_left,
                    R.anim.slide_in_left,
                    R.anim.slide_out_right
                )
                transaction.add(
                    bind.layoutOfferContainer,
                    AvisExterneFragment.create {
                        goToNextStep()
                    },
                    AvisExterneFragment::class.qualifiedName
                )
                transaction.addToBackStack(AvisExterneFragment::class.qualifiedName)
                transaction.commitAllowingStateLoss()
            }
            COMPLETION_PROFIL -> {
                val transaction = parentFragmentManager.beginTransaction()
                transaction.setCustomAnimations(
                    R.anim.slide_in_right,
                    R.anim.slide_out_left,
                    R.anim.slide_in_left,
                    R.anim.slide_out_right
                )
                transaction.add(
                    bind.layoutOfferContainer,
                    CompletionProfilOffreFragment.create {
                        goToNextStep()
                    },
                    CompletionProfilOffreFragment::class.qualifiedName
                )
                transaction.addToBackStack(CompletionProfilOffreFragment::class.qualifiedName)
                transaction.commitAllowingStateLoss()
            }
            MODIFICATION_PERIMETRE -> {
                val transaction = parentFragmentManager.beginTransaction()
                transaction.setCustomAnimations(
                    R.anim.slide_in_right,
                    R.anim.slide_out_left,
                    R.anim.slide_in_left,
                    R.anim.slide_out_right
                )
                transaction.add(
                    bind.layoutOfferContainer,
                    AugmentationPerimetreOffreFragment.create {
                        goToNextStep()
                    },
                    AugmentationPerimetreOffreFragment::class.qualifiedName
                )
                transaction.addToBackStack(AugmentationPerimetreOffreFragment::class.qualifiedName)
                transaction.commitAllowingStateLoss()
            }
            BOOSTER_OFFERT -> {
                val transaction = parentFragmentManager.beginTransaction()
                transaction.setCustomAnimations(
                    R.anim.slide_in_right,
                    R.anim.slide_out_left,
                    R.anim.slide_in_left,
                    R.anim.slide_out_right
                )
                // Same arguments as for a first booster offer, so the last flag again follows
                // whether trialEnd is set on the current data.
                transaction.add(
                    bind.layoutOfferContainer,
                    BoosterInfoFragment.create(
                        fromWhichAction.TERMINATION_TRY,
                        false, null, ((viewModel.initiateCancelData.value as InitiateCancelData?)?.subscription?.trialEnd!=null)
                    ) {
                        goToNextStep()
                    },
                    BoosterInfoFragment::class.qualifiedName
                )
                transaction.addToBackStack(BoosterInfoFragment::class.qualifiedName)
                transaction.commitAllowingStateLoss()
            }
            INFORMATION_ELTETRA -> {
                val transaction = parentFragmentManager.beginTransaction()
                transaction.setCustomAnimations(
                    R.anim.slide_in_right,
                    R.anim.slide_out_left,
                    R.anim.slide_in_left,
                    R.anim.slide_out_right
                )
                transaction.add(
                    bind.layoutOfferContainer,
                    InformationElteTraOffreFragment.create {
                        goToNextStep()
                    },
                    InformationElteTraOffreFragment::class.qualifiedName
                )
                transaction.addToBackStack(InformationElteTraOffreFragment::class.qualifiedName)
                transaction.commitAllowingStateLoss()
            }
            PROLONGER_PERIODE_ESSAI -> {
                val transaction = parentFragmentManager.beginTransaction()
                transaction.setCustomAnimations(
                    R.anim.slide_in_right,
                    R.anim.slide_out_left,
                    R.anim.slide_in_left,
                    R.anim.slide_out_right
                )
                transaction.add(
                    bind.layoutOfferContainer,
                    ProlongerPeriodeEssaiOffreFragment.create {
                        goToNextStep()
                    },
                    ProlongerPeriodeEssaiOffreFragment::class.qualifiedName
                )
                transaction.addToBackStack(ProlongerPeriodeEssaiOffreFragment::class.qualifiedName)
                transaction.commitAllowingStateLoss()
            }
            // As a second offer, CHANGEMENT_STATUT_STOP gets a callback and a back stack entry
            // like the others; only the error status offer is left out of this method.
            CHANGEMENT_STATUT_STOP -> {
                val transaction = parentFragmentManager.beginTransaction()
                transaction.setCustomAnimations(
                    R.anim.slide_in_right,
                    R.anim.slide_out_left,
                    R.anim.slide_in_left,
                    R.anim.slide_out_right
                )
                transaction.add(
                    bind.layoutOfferContainer,
                    ChangeStatusStopFragment.create {
                        goToNextStep()
                    },
                    ChangeStatusStopFragment::class.qualifiedName
                )
                transaction.addToBackStack(ChangeStatusStopFragment::class.qualifiedName)
                transaction.commitAllowingStateLoss()
            }
            ACCOMPAGNEMENT -> {
                val transaction = parentFragmentManager.beginTransaction()
                transaction.setCustomAnimations(
                    R.anim.slide_in_right,
                    R.anim.slide_out_left,
                    R.anim.slide_in_left,
                    R.anim.slide_out_right
                )
                transaction.add(
                    bind.layoutOfferContainer,
                    AccompagnementOffreFragment.create {
                        goToNextStep()
                    },
                    AccompagnementOffreFragment::class.qualifiedName
                )
                transaction.addToBackStack(AccompagnementOffreFragment::class.qualifiedName)
                transaction.commitAllowingStateLoss()
            }
            DEMANDE_RESERVE_PRO -> {
                val transaction = parentFragmentManager.beginTransaction()
                transaction.setCustomAnimations(
                    R.anim.slide_in_right,
                    R.anim.slide_out_left,
                    R.anim.slide_in_left,
                    R.anim.slide_out_right
                )
                transaction.add(
                    bind.layoutOfferContainer,
                    DemandeReserveProOffreFragment.create {
                        goToNextStep()
                    },
                    DemandeReserveProOffreFragment::class.qualifiedName
                )
                transaction.addToBackStack(DemandeReserveProOffreFragment::class.qualifiedName)
                transaction.commitAllowingStateLoss()
            }
            PRESENTATION_LOGICIEL -> {
                val transaction = parentFragmentManager.beginTransaction()
                transaction.setCustomAnimations(
                    R.anim.slide_in_right,
                    R.anim.slide_out_left,
                    R.anim.slide_in_left,
                    R.anim.slide_out_right
                )
                transaction.add(
                    bind.layoutOfferContainer,
                    PresentationLogicielOffreFragment.create {
                        goToNextStep()
                    },
                    PresentationLogicielOffreFragment::class.qualifiedName
                )
                transaction.addToBackStack(PresentationLogicielOffreFragment::class.qualifiedName)
                transaction.commitAllowingStateLoss()
            }
            else ->{}
        }
    }

    /**
     * Sets the resiliation button's loading state on the offer fragment the parent manager reports
     * for the offer container. The lookup happens at call time, so once a second offer has been
     * added it targets that one. If the container holds ChangeStatusStopFragment,
     * ChangeStatusErrorFragment, another type or nothing, the call does nothing.
     */
    fun updateResiliationButtonState(isLoading: Boolean) {
        // findFragmentById checks the fragments currently added to the parent manager first and,
        // when several share this container id, returns the most recently added; the offers are
        // added to this manager, not to a child manager, so they are found here.
        val currentFragment =
            parentFragmentManager.findFragmentById(R.id.layout_offer_container)

// Check the type of the current fragment and update its resiliation button state
        when (currentFragment) {
            is AvisExterneFragment -> currentFragment.setResiliationButtonLoading(isLoading)
            is WebinaireSpecialProOffreFragment -> currentFragment.setResiliationButtonLoading(
                isLoading
            )

            is CompletionProfilOffreFragment -> currentFragment.setResiliationButtonLoading(
                isLoading
            )

            is AugmentationPerimetreOffreFragment -> currentFragment.setResiliationButtonLoading(
                isLoading
            )

            is BoosterInfoFragment -> currentFragment.setResiliationButtonLoading(isLoading)
            is InformationElteTraOffreFragment -> currentFragment.setResiliationButtonLoading(
                isLoading
            )

            is ProlongerPeriodeEssaiOffreFragment -> currentFragment.setResiliationButtonLoading(
                isLoading
            )

            is AccompagnementOffreFragment -> currentFragment.setResiliationButtonLoading(isLoading)
            is DemandeReserveProOffreFragment -> currentFragment.setResiliationButtonLoading(
                isLoading
            )

            is PresentationLogicielOffreFragment -> currentFragment.setResiliationButtonLoading(
                isLoading
            )
        }
    }
}
