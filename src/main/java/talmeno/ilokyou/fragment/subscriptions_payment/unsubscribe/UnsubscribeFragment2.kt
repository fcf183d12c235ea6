/*
 * Runs the reason-selection step of a cancellation flow: it builds radio buttons from either a
 * subscription reason list or a booster reason list, records the chosen reason as question 20 in
 * the view model's qa list, and then calls viewModel.unsubscribe, starts a pause fetch, or pushes
 * the next fragment. Before any choice is made, onCreateView fills viewModel.promoOffers with a
 * map from reason to offers, built for either the trial or the non-trial case and filtered by the
 * promotionals present in initiateCancelData. On validation, getFirstTwoOffers reads that map for
 * the chosen reason. A null first offer leads to UnsubscribeFragment3, and a present one leads to
 * UnsubscribePromoFragment. The answer, selectedRadio and selectedRadioBooster fields are written
 * by the radio and text listeners and read by the validation click, and a back-stack listener
 * enables the button again when the user returns to this screen.
 */
package talmeno.ilokyou.fragment.subscriptions_payment.unsubscribe

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import android.widget.Toast
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import talmeno.ilokyou.R
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.app.events.FireBaseConfig
import talmeno.ilokyou.databinding.FragmentUnsubscribe2Binding
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.entity.Promotional
import talmeno.ilokyou.fragment.subscriptions_payment.unsubscribe.scenaris.UnsubscribeNewJobFragment
import talmeno.ilokyou.navigation.addFragment
import talmeno.ilokyou.util.dimenPx
import talmeno.ilokyou.util.extensions.ViewUtils
import talmeno.ilokyou.util.extensions.tryMap
import talmeno.ilokyou.util.setOnDebouncedClickListener

/**
 * Only one of the two radio groups is filled and shown, chosen by
 * initiateCancelData.cancellationProcess. The shared fields below therefore serve whichever group
 * is active.
 */
class UnsubscribeFragment2 : BaseFragment() {


    /**
     * Assigned in onCreateView. Reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bind: FragmentUnsubscribe2Binding

    /**
     * Scoped to the host activity, so the qa list, selectedReason and offers set here stay
     * available to other fragments of the same activity.
     */
    private val viewModel: UnsubscribeViewModel by activityViewModels()

    /**
     * Sent as the answer to question 20. It holds a reason message, or the typed text when OTHER
     * is chosen, and it is updated by the radio listeners and the text watchers.
     */
    private var answer = ""
    /**
     * Defaults to OTHER, but the validation button stays disabled until a radio is checked, so the
     * click reads a value set by the premier checked-change listener.
     */
    private var selectedRadio = ReasonUnsubscribeSP.OTHER
    /**
     * Same role as selectedRadio, but for the booster group.
     */
    private var selectedRadioBooster = ReasonUnsubscribeBooster.OTHER

    /**
     * Kept so onDestroyView can unregister the exact instance that onCreateView added to the
     * parent FragmentManager.
     */
    private var backStackListener: FragmentManager.OnBackStackChangedListener? = null

    /**
     * Order matters here: the offers map is built first, then the listeners, then one of the two
     * init methods, so the validation click always finds promoOffers and the radio lists ready.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        bind = FragmentUnsubscribe2Binding.inflate(inflater, container, false)
        // Once a validation has stored actualPromoOffers (getFirstTwoOffers always returns a Pair,
        // never null), later calls keep the existing map instead of drawing new shuffled offers.
        if (viewModel.actualPromoOffers == null) {
            // A null trialEnd selects generateNonTrialOffers (at most one offer per reason).
            // Otherwise generateTrialOffers is used (up to two random offers per reason).
            viewModel.promoOffers = if(viewModel.initiateCancelData.value?.subscription?.trialEnd==null)generateNonTrialOffers() else generateTrialOffers()
        }
        bind.btnCancel.setOnDebouncedClickListener(){
            activity?.finish()
        }

        // Runs on every back-stack change, for example when a pushed step is popped. It clears the
        // loading state and enables the button only if either group still has a checked id other
        // than -1.
        backStackListener = FragmentManager.OnBackStackChangedListener {
            bind.btnValidStep2.setLoading(false)
            bind.btnValidStep2.isEnabled =
                bind.radioGroupPremier.checkedRadioButtonId != -1 || bind.radioGroupBooster.checkedRadioButtonId != -1
        }.also { parentFragmentManager.addOnBackStackChangedListener(it) }

        // Starts disabled. Only a checked-change listener or the back-stack listener enables it.
        bind.btnValidStep2.isEnabled = false
        // The same two process values are tested again in the click handler, so both places must
        // change together.
        if (viewModel.initiateCancelData.value?.cancellationProcess == "booster_part" || viewModel.initiateCancelData.value?.cancellationProcess == "booster_pro") {
            initUnsubscribeBooster()
        } else initUnsubscribePremier()

        bind.btnValidStep2.setOnDebouncedClickListener {
            // This is the view model's own mutable list, edited in place rather than copied.
            val qa: MutableList<QuestionAnswer> = viewModel.qa

            val qu1 = QuestionAnswer(
                20,
                "Merci de nous préciser le motif de votre résiliation",
                answer
            )
            // Upsert by id: the first click appends entry 20, and a later click after coming back
            // replaces it at index i. The list therefore never gets a second entry 20 from here.
            val i = qa.indexOfFirst { it.id == 20 }
            if (i == -1) {
                qa.add(qu1)
            } else {
                qa[i] = qu1
            }

            if (viewModel.initiateCancelData.value?.cancellationProcess == "booster_part" || viewModel.initiateCancelData.value?.cancellationProcess == "booster_pro") {

                // For booster OTHER, the free-text field must hold at least 3 characters before
                // the cancellation goes ahead.
                if (selectedRadioBooster == ReasonUnsubscribeBooster.OTHER) {
                    // Parsed as (length ?: 0) < 3, so a null text counts as 0. For example, "ab"
                    // gives 2 < 3 and is rejected.
                    if (bind.tvOtherResil.text?.length ?: 0 < 3) {
                        bind.tvOtherResil.setOnError(true)
                        // An empty or null text gets the required-field message. One or two
                        // characters get the minimum-length message.
                        if (bind.tvOtherResil.text?.isEmpty() ?: true) {
                            bind.tvOtherResil.setErrorText("Ce champ est obligatoire.")
                        } else {
                            bind.tvOtherResil.setErrorText("Ce champ doit comporter au minimum 3 caractères.")
                        }
                        // The button's loading state is cleared before returning, so the user can
                        // correct the text and press again.
                        bind.btnValidStep2.setLoading(false)
                        return@setOnDebouncedClickListener
                    }
                    // Booster cancellations go straight to viewModel.unsubscribe with no offer
                    // step. The two branches differ only in the callback objects they pass.
                    viewModel.unsubscribe(UnsubscribeFragment2OnCreateView3Lambda2(this@UnsubscribeFragment2), UnsubscribeFragment2OnCreateView3Lambda3(this@UnsubscribeFragment2))
                } else {
                    viewModel.unsubscribe(UnsubscribeFragment2OnCreateView3Lambda4(this@UnsubscribeFragment2), UnsubscribeFragment2OnCreateView3Lambda5(this@UnsubscribeFragment2))
                }

            } else {
                // selectedReason must be stored before getFirstTwoOffers runs, because that method
                // reads viewModel.selectedReason to pick the offers.
                viewModel.selectedReason = selectedRadio
                // Always non-null after this line, which is why the branches below can use !! on
                // it.
                viewModel.actualPromoOffers = getFirstTwoOffers()
                when (selectedRadio) {
                    ReasonUnsubscribeSP.NOT_ENOUGH_INTERVENTION -> {
                        // Pro users get a label ending in "(Trial)" when trialEnd is set. Other
                        // users get a separate category and action.
                        if(dataHolder().currentUser.pro.isPro()) matomoTracker.trackEvent("Unsubscribe reason","Click",if(viewModel.initiateCancelData.value?.subscription?.trialEnd!=null)"Ask resiliation - Few searches (Trial)" else "Ask resiliation - Few searches")
                        else matomoTracker.trackEvent("Subscription","Few demand","Click")
                        // A null first offer means the filter left nothing for this reason, so the
                        // offer step is skipped.
                        if (viewModel.actualPromoOffers!!.first == null) {
                            parentFragmentManager.addFragment(
                                UnsubscribeFragment3.create()
                            )
                        } else
                            parentFragmentManager.addFragment(
                                UnsubscribePromoFragment.create()
                            )
                    }

                    ReasonUnsubscribeSP.NOT_CONCURRENT -> {
                        if(dataHolder().currentUser.pro.isPro()) matomoTracker.trackEvent("Unsubscribe reason","Click",if(viewModel.initiateCancelData.value?.subscription?.trialEnd!=null)"Ask resiliation - Other platforms (Trial)" else "Ask resiliation - Other platforms")
                        else matomoTracker.trackEvent("Subscription","Plateform","Click")
                        if (viewModel.actualPromoOffers!!.first == null) {
                            parentFragmentManager.addFragment(
                                UnsubscribeFragment3.create()
                            )
                        } else
                            parentFragmentManager.addFragment(
                                UnsubscribePromoFragment.create()
                            )
                    }

                    ReasonUnsubscribeSP.NOT_ENOUGH_RESPOND -> {
                        if(dataHolder().currentUser.pro.isPro()) matomoTracker.trackEvent("Unsubscribe reason","Click",if(viewModel.initiateCancelData.value?.subscription?.trialEnd!=null)"Ask resiliation - Few answers (Trial)" else "Ask resiliation - Few answers")
                        else matomoTracker.trackEvent("Subscription","Few answer","Click")
                        if (viewModel.actualPromoOffers!!.first == null) {
                            parentFragmentManager.addFragment(
                                UnsubscribeFragment3.create()
                            )
                        } else
                            parentFragmentManager.addFragment(
                                UnsubscribePromoFragment.create()
                            )
                    }

                    ReasonUnsubscribeSP.PRO_NOT_ENOUGH_MONEY -> {
                        matomoTracker.trackEvent("Subscription","Turnover","Click")
                        if (viewModel.actualPromoOffers!!.first == null) {
                            parentFragmentManager.addFragment(
                                UnsubscribeFragment3.create()
                            )
                        } else
                            parentFragmentManager.addFragment(
                                UnsubscribePromoFragment.create()
                            )
                    }
                    ReasonUnsubscribeSP.PRO_NOT_STOP -> {
                        matomoTracker.trackEvent("Subscription","Stop my activity","Click")
                        if (viewModel.actualPromoOffers!!.first == null) {
                            parentFragmentManager.addFragment(
                                UnsubscribeFragment3.create()
                            )
                        } else
                            parentFragmentManager.addFragment(
                                UnsubscribePromoFragment.create()
                            )
                    }
                    ReasonUnsubscribeSP.PRO_AGENDA_FULL -> {
                        matomoTracker.trackEvent("Subscription","Agenda","Click")
                        // Pause is offered only outside a trial, when canPauseSubscription is
                        // true, and either for a non-pro user or a pro listed by isProActivePause.
                        // For example, an unlisted pro falls through to the offer check.
                        if(viewModel.initiateCancelData.value?.subscription?.trialEnd==null&&viewModel.initiateCancelData.value?.canPauseSubscription==true&&(!dataHolder().currentUser.pro.isPro()||isProActivePause)){
                            viewModel.initPauseFetch(UnsubscribeFragment2OnCreateView3Lambda6(this@UnsubscribeFragment2), UnsubscribeFragment2OnCreateView3Lambda7(this@UnsubscribeFragment2))
                        }else if (viewModel.actualPromoOffers!!.first == null) {
                            parentFragmentManager.addFragment(
                                UnsubscribeFragment3.create()
                            )
                        } else
                            parentFragmentManager.addFragment(
                                UnsubscribePromoFragment.create()
                            )
                    }

                    ReasonUnsubscribeSP.PART_NOT_ENOUGH_MONEY -> {
                        matomoTracker.trackEvent("Subscription","Money","Click")
                        if (viewModel.actualPromoOffers!!.first == null) {
                            parentFragmentManager.addFragment(
                                UnsubscribeFragment3.create()
                            )
                        } else
                            parentFragmentManager.addFragment(
                                UnsubscribePromoFragment.create()
                            )
                    }
                    // Appears only in the non-pro list. It always opens UnsubscribeNewJobFragment
                    // and never looks at the offers.
                    ReasonUnsubscribeSP.PART_FOUND_JOB -> {
                        matomoTracker.trackEvent("Subscription","New job","Click")
                        parentFragmentManager.addFragment(
                            UnsubscribeNewJobFragment.create()
                        )
                    }
                    // These reasons are added to the list only when trialEnd is null and
                    // canPauseSubscription is true, so this branch cannot be reached during a
                    // trial.
                    ReasonUnsubscribeSP.PART_PAUSE,ReasonUnsubscribeSP.PRO_PAUSE -> {
                        matomoTracker.trackEvent("Subscription", "Activity", "Click")
                        viewModel.initPauseFetch(UnsubscribeFragment2OnCreateView3Lambda8(this@UnsubscribeFragment2), UnsubscribeFragment2OnCreateView3Lambda9(this@UnsubscribeFragment2))
                    }
                    // OTHER has no entry in either offers map, so it never leads to
                    // UnsubscribePromoFragment.
                    ReasonUnsubscribeSP.OTHER -> {
                        matomoTracker.trackEvent("Subscription","Other","Click")
                        // Same 3-character rule as in the booster branch. A failure returns before
                        // any navigation or cancellation.
                        if (bind.tvOtherResil.text?.length ?: 0 < 3) {
                            bind.tvOtherResil.setOnError(true)
                            if (bind.tvOtherResil.text?.isEmpty() ?: true) {
                                bind.tvOtherResil.setErrorText("Ce champ est obligatoire.")
                            } else {
                                bind.tvOtherResil.setErrorText("Ce champ doit comporter au minimum 3 caractères.")
                            }
                            bind.btnValidStep2.setLoading(false)
                            return@setOnDebouncedClickListener
                        }
                        // During a trial, OTHER cancels at once. Outside a trial, it moves on to
                        // UnsubscribeFragment3.
                        if(viewModel.initiateCancelData.value?.subscription?.trialEnd!=null){
                            viewModel.unsubscribe(UnsubscribeFragment2OnCreateView3Lambda10(this@UnsubscribeFragment2), UnsubscribeFragment2OnCreateView3Lambda11(this@UnsubscribeFragment2))
                        } else
                            parentFragmentManager.addFragment(
                                UnsubscribeFragment3.create()
                            )
                    }
                    ReasonUnsubscribeSP.PRO_ERROR -> {
                        // PRO_ERROR is listed only for pros in trial, but the label still checks
                        // trialEnd.
                        matomoTracker.trackEvent("Unsubscribe reason","Click",if(viewModel.initiateCancelData.value?.subscription?.trialEnd!=null)"Ask resiliation - Not pro (Trial)" else "Ask resiliation - Not pro")
                        if (viewModel.actualPromoOffers!!.first == null) {
                            parentFragmentManager.addFragment(
                                UnsubscribeFragment3.create()
                            )
                        } else
                            parentFragmentManager.addFragment(
                                UnsubscribePromoFragment.create()
                            )
                    }

                    ReasonUnsubscribeSP.PRO_NOT_ENOUGH_TIME -> {
                        // The label always ends in "(Trial)" because PRO_NOT_ENOUGH_TIME appears
                        // only in the pro trial list without an extended period.
                        matomoTracker.trackEvent("Unsubscribe reason","Click","Ask resiliation - Not enough time (Trial)")
                        if (viewModel.actualPromoOffers!!.first == null) {
                            parentFragmentManager.addFragment(
                                UnsubscribeFragment3.create()
                            )
                        } else
                            parentFragmentManager.addFragment(
                                UnsubscribePromoFragment.create()
                            )
                    }

                    ReasonUnsubscribeSP.PRO_NOT_INTERESTING -> {
                        matomoTracker.trackEvent("Unsubscribe reason","Click",if(viewModel.initiateCancelData.value?.subscription?.trialEnd!=null)"Ask resiliation - Not interested (Trial)" else "Ask resiliation - Not interested")
                        if (viewModel.actualPromoOffers!!.first == null) {
                            parentFragmentManager.addFragment(
                                UnsubscribeFragment3.create()
                            )
                        } else
                            parentFragmentManager.addFragment(
                                UnsubscribePromoFragment.create()
                            )
                    }

                    ReasonUnsubscribeSP.PRO_NOT_UNDERSTAND -> {
                        matomoTracker.trackEvent("Unsubscribe reason","Click",if(viewModel.initiateCancelData.value?.subscription?.trialEnd!=null)"Ask resiliation - Dont understand subscription (Trial)" else "Ask resiliation - Dont understand subscription")
                        if (viewModel.actualPromoOffers!!.first == null) {
                            parentFragmentManager.addFragment(
                                UnsubscribeFragment3.create()
                            )
                        } else
                            parentFragmentManager.addFragment(
                                UnsubscribePromoFragment.create()
                            )
                    }
                }
            }
        }

        return bind.root
    }

    override fun onDestroyView() {
        // Each onCreateView registers a new listener. Without this removal, listeners would pile
        // up on the parent FragmentManager and keep running after the view is gone.
        backStackListener?.let { parentFragmentManager.removeOnBackStackChangedListener(it) }
        backStackListener = null
        super.onDestroyView()
    }

    /**
     * Builds the premier radio buttons and wires the checked-change listener and the text watcher
     * that feed answer and selectedRadio.
     */
    private fun initUnsubscribePremier() {

        ViewUtils.ensureVisible(bind.radioGroupPremier)
        ViewUtils.ensureGone(bind.radioGroupBooster)

        // Pros get one of three lists: non-trial, extended trial, or plain trial with 6, 6 and 7
        // reasons. Non-pros get 5 reasons.
        val listRadio: MutableList<ReasonUnsubscribeSP> = if (dataHolder().currentUser.pro.isPro()){
            if(viewModel.initiateCancelData.value?.subscription?.trialEnd==null) arrayListOf(
                ReasonUnsubscribeSP.NOT_ENOUGH_INTERVENTION,
                ReasonUnsubscribeSP.NOT_ENOUGH_RESPOND,
                ReasonUnsubscribeSP.PRO_NOT_ENOUGH_MONEY,
                ReasonUnsubscribeSP.NOT_CONCURRENT,
                ReasonUnsubscribeSP.PRO_NOT_STOP,
                ReasonUnsubscribeSP.PRO_AGENDA_FULL
            ) else if(viewModel.initiateCancelData.value!!.subscription.isTrialPeriodExtended) arrayListOf(
                ReasonUnsubscribeSP.PRO_ERROR,
                ReasonUnsubscribeSP.NOT_ENOUGH_INTERVENTION,
                ReasonUnsubscribeSP.NOT_ENOUGH_RESPOND,
                ReasonUnsubscribeSP.NOT_CONCURRENT,
                ReasonUnsubscribeSP.PRO_NOT_INTERESTING,
                ReasonUnsubscribeSP.PRO_NOT_UNDERSTAND
            ) else  arrayListOf(
                ReasonUnsubscribeSP.PRO_ERROR,
                ReasonUnsubscribeSP.NOT_ENOUGH_INTERVENTION,
                ReasonUnsubscribeSP.NOT_ENOUGH_RESPOND,
                ReasonUnsubscribeSP.PRO_NOT_ENOUGH_TIME,
                ReasonUnsubscribeSP.NOT_CONCURRENT,
                ReasonUnsubscribeSP.PRO_NOT_INTERESTING,
                ReasonUnsubscribeSP.PRO_NOT_UNDERSTAND
            )
        } else arrayListOf(
            ReasonUnsubscribeSP.NOT_ENOUGH_INTERVENTION,
            ReasonUnsubscribeSP.NOT_ENOUGH_RESPOND,
            ReasonUnsubscribeSP.PART_NOT_ENOUGH_MONEY,
            ReasonUnsubscribeSP.NOT_CONCURRENT,
            ReasonUnsubscribeSP.PART_FOUND_JOB
        )

        // The shuffle covers only the base reasons. The pause option is then put first and OTHER
        // last, so neither of them moves.
        listRadio.shuffle()
        // PART_PAUSE is added for non-pros. PRO_PAUSE is added for pros only if isProActivePause,
        // which is computed once when the fragment is constructed.
        if (viewModel.initiateCancelData.value?.subscription?.trialEnd==null&&viewModel.initiateCancelData.value?.canPauseSubscription==true){
            if (!dataHolder().currentUser.pro.isPro()) {
                listRadio.add(0, ReasonUnsubscribeSP.PART_PAUSE)
            } else {
                if(isProActivePause)listRadio.add(0,ReasonUnsubscribeSP.PRO_PAUSE)
            }
        }

        listRadio.add(ReasonUnsubscribeSP.OTHER)

        for ((i, reason) in listRadio.withIndex()) {
            val radioBtn = AppCompatRadioButton(requireContext())
            radioBtn.apply {
                setPadding(0, dimenPx(R.dimen.gu_1), 0, dimenPx(R.dimen.gu_1))
                text = reason.message
                // Each button id equals its index in listRadio, so the checked id passed to the
                // listener maps straight back to listRadio. For example, id 0 is the pause option
                // when one was added.
                id = i
                buttonTintList = ContextCompat.getColorStateList(requireContext(), R.color.neutral_100)

                bind.radioGroupPremier.addView(this, RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT)
            }
        }

        // While OTHER is selected, the typed text becomes the answer. Typing also clears any error
        // shown by the validation click.
        bind.tvOtherResil.doAfterTextChanged {
            bind.tvOtherResil.setOnError(false)
            answer = it?.toString() ?: ""
        }

        // The range check skips ids outside the list, such as -1, but the button is enabled in
        // every case.
        bind.radioGroupPremier.setOnCheckedChangeListener { _, position ->
            if (position in 0..listRadio.lastIndex) {
                bind.tvOtherResil.visibility = if (listRadio[position] == ReasonUnsubscribeSP.OTHER) View.VISIBLE else View.GONE
                // Switching to OTHER reuses any text already typed. Any other reason sends its
                // message.
                answer = if (listRadio[position] == ReasonUnsubscribeSP.OTHER) {
                    bind.tvOtherResil.text?.toString()?:""
                } else {
                    listRadio[position].message
                }
                selectedRadio = listRadio[position]
            }

            bind.btnValidStep2.isEnabled = true
        }
    }

    /**
     * Works like initUnsubscribePremier but with a fixed set of four booster reasons plus OTHER,
     * and it also relabels the button.
     */
    private fun initUnsubscribeBooster() {

        ViewUtils.ensureGone(bind.radioGroupPremier)
        ViewUtils.ensureVisible(bind.radioGroupBooster)

        with(bind.btnValidStep2){
            setText("Continuer")
        }

        val listBoosterRadio = mutableListOf(
            ReasonUnsubscribeBooster.NOT_ENOUGH_INTERVENTION,
            ReasonUnsubscribeBooster.NO_NEED,
            ReasonUnsubscribeBooster.KEEP_ONE_SUB,
            ReasonUnsubscribeBooster.COME_BACK
        )

        // Only the four base reasons are shuffled. OTHER is appended afterwards, so it stays at
        // the last index.
        listBoosterRadio.shuffle()
        listBoosterRadio.add(ReasonUnsubscribeBooster.OTHER)

        for ((i, reason) in listBoosterRadio.withIndex()) {
            val radioBtn = AppCompatRadioButton(requireContext())
            radioBtn.apply {
                setPadding(0, dimenPx(R.dimen.gu_1), 0, dimenPx(R.dimen.gu_1))
                text = reason.message
                id = i
                buttonTintList = ContextCompat.getColorStateList(requireContext(), R.color.neutral_100)

                bind.radioGroupBooster.addView(this, RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT)
            }
        }

        bind.radioGroupBooster.setOnCheckedChangeListener { _, position ->
            if (position in 0..listBoosterRadio.lastIndex) {
                // Unlike the premier listener, this sets the message even for OTHER ("Autre"). The
                // typed text replaces it only once the watcher fires.
                answer = listBoosterRadio[position].message

                bind.tvOtherResil.visibility =
                    if (listBoosterRadio[position] == ReasonUnsubscribeBooster.OTHER) View.VISIBLE else View.GONE
                selectedRadioBooster = listBoosterRadio[position]
            }
            bind.btnValidStep2.isEnabled = true
        }

        // This watcher also clears the button's loading state, which the premier watcher does not
        // do.
        bind.tvOtherResil.doAfterTextChanged {
            bind.tvOtherResil.setOnError(false)
            bind.btnValidStep2.setLoading(false)
            answer = it?.toString() ?: ""
        }

    }

    /**
     * Returns the first two offers mapped to viewModel.selectedReason, padding with null. A reason
     * with no map entry, such as PART_PAUSE, or a null map gives Pair(null, null).
     */
    private fun getFirstTwoOffers(): Pair<PromoOffer?, PromoOffer?> {
        val offers = viewModel.promoOffers
        // For example, a non-trial NOT_ENOUGH_INTERVENTION with the one_month_booster_offered
        // promotional gives Pair(BOOSTER_OFFERT, null). Without that promotional, it gives
        // Pair(null, null).
        return offers?.get(viewModel.selectedReason)?.let { offerList ->
            Pair(offerList.getOrNull(0), offerList.getOrNull(1))
        } ?: Pair(null, null)
    }

    /**
     * Each message is used both as the radio label and as the answer text for question 20.
     */
    enum class ReasonUnsubscribeSP(val message: String) {
        NOT_ENOUGH_INTERVENTION("Je ne reçois pas assez de demandes"),
        NOT_ENOUGH_RESPOND("Je reçois des demandes mais je n’ai pas assez de réponses positives à mes propositions"),
        PRO_NOT_ENOUGH_MONEY("Cela ne me rapporte pas assez de chiffre d’affaires : trop de “petites” interventions"),
        NOT_CONCURRENT("Je suis sur d’autres plateformes plus intéressantes"),
        PRO_NOT_STOP("J’arrête mon activité définitivement"),
        PRO_ERROR("Je ne suis pas un professionnel, c’est une erreur"),
        PRO_NOT_ENOUGH_TIME("Je n’ai pas eu suffisamment de temps pour me faire une opinion"),
        PRO_NOT_INTERESTING("J’ai des demandes, mais elles ne m’intéressent pas"),
        PRO_NOT_UNDERSTAND("Je n’ai pas compris le fonctionnement de l’abonnement Premier"),
        PRO_AGENDA_FULL("Actuellement mon agenda est rempli"),
        PART_NOT_ENOUGH_MONEY("Cela ne me rapporte pas assez d’argent"),
        PART_FOUND_JOB("J'ai trouvé un nouveau travail"),
        PART_PAUSE("Je m'absente ou je mets en pause, je reviendrai après"),
        PRO_PAUSE("Je mets en pause mon activité"),
        OTHER("Autre")
    }

    /**
     * Messages serve as radio labels and answers in the booster flow only.
     */
    enum class ReasonUnsubscribeBooster(val message: String) {
        NOT_ENOUGH_INTERVENTION("Je n’ai pas eu assez de retombées"),
        NO_NEED("Cela m’a apporté beaucoup, je n’ai plus besoin que mon profil soit boosté"),
        KEEP_ONE_SUB("Je paye déjà un abonnement Premier, je préfère ne conserver qu’un seul abonnement"),
        COME_BACK("Je stoppe momentanément, je réactiverai l’option Booster plus tard"),
        OTHER("Autre")
    }

    /**
     * Four offer types are kept only when initiateCancelData lists the matching promotional name.
     * All other offers always pass.
     */
    private fun filterExcludedOffers(offers: List<PromoOffer>): List<PromoOffer> {

        // A null list, whether from a missing value or missing promotionals, counts as not
        // present, so the four gated offers are dropped.
        fun List<Promotional>?.hasPromotional(name: String) = this?.any { it.name == name } ?: false

        return offers.filter { offer ->
            when (offer) {
                PromoOffer.AVIS_EXTERNE -> viewModel.initiateCancelData.value?.promotionals.hasPromotional("external_review")
                PromoOffer.COMPLETION_PROFIL -> viewModel.initiateCancelData.value?.promotionals.hasPromotional("profile_completion")
                PromoOffer.BOOSTER_OFFERT -> viewModel.initiateCancelData.value?.promotionals.hasPromotional("one_month_booster_offered")
                PromoOffer.PROLONGER_PERIODE_ESSAI -> viewModel.initiateCancelData.value?.promotionals.hasPromotional("extend_my_trial_period")
                else -> true
            }
        }
    }

    /**
     * Every non-trial list holds one offer, so take(1) leaves either that offer or nothing,
     * depending on the filter.
     */
    private fun generateNonTrialOffers(): Map<ReasonUnsubscribeSP, List<PromoOffer>> {
        val data = nonTrialReasonOffers.associate {
            // Reasons not listed in nonTrialReasonOffers, such as PART_FOUND_JOB, get no key, and
            // getFirstTwoOffers then returns Pair(null, null) for them.
            Pair(it.reason, filterExcludedOffers(it.offers).take(1))
        }
        return data
    }

    // True when the current user is listed in the remote config allowing pros to pause
    private val isProActivePause = FireBaseConfig.getJsonConfiguration(FireBaseConfig.RemoteConfigValues.CfgActiveProPauseSub).tryMap("activated"){ it.asInt() }.find{ value -> value == dataHolder().currentUser.id}!=null

    /**
     * Draws random offers for each trial reason, so two builds of the map can differ.
     */
    private fun generateTrialOffers(): Map<ReasonUnsubscribeSP, List<PromoOffer>> {
        val data = trialReasonOffers.associate {
            Pair(it.reason, getRandomPromoOffers(it))
        }
        return data
    }

    /**
     * AVIS_EXTERNE, COMPLETION_PROFIL, BOOSTER_OFFERT and PROLONGER_PERIODE_ESSAI depend on
     * promotionals in filterExcludedOffers. The others are never filtered out.
     */
    enum class PromoOffer (val description: String) {
        AVIS_EXTERNE("Avis externe"),
        WEBINAIRE("Webinaire"),
        COMPLETION_PROFIL("Complétion de profil"),
        MODIFICATION_PERIMETRE("Modification de périmètre"),
        BOOSTER_OFFERT("1 mois de booster offert"),
        INFORMATION_ELTETRA("Information sur Eltetra"),
        PROLONGER_PERIODE_ESSAI("Prolonger ma période d'essai"),
        CHANGEMENT_STATUT_ERREUR("Changement de statut erreur"),
        CHANGEMENT_STATUT_STOP("Changement de statut stop"),
        ACCOMPAGNEMENT("Accompagnement"),
        DEMANDE_RESERVE_PRO("Demande réservée aux professionnels"),
        PRESENTATION_LOGICIEL("Présentation du logiciel")
    }

    /**
     * Candidate offers for the trial case. For example, NOT_ENOUGH_INTERVENTION with no
     * promotionals keeps only MODIFICATION_PERIMETRE and so yields one offer.
     */
    val trialReasonOffers = listOf(
        ReasonPromoOffers(ReasonUnsubscribeSP.NOT_ENOUGH_RESPOND, listOf(PromoOffer.AVIS_EXTERNE, PromoOffer.WEBINAIRE, PromoOffer.COMPLETION_PROFIL)),
        ReasonPromoOffers(ReasonUnsubscribeSP.PRO_NOT_INTERESTING, listOf(PromoOffer.WEBINAIRE, PromoOffer.MODIFICATION_PERIMETRE, PromoOffer.DEMANDE_RESERVE_PRO)),
        ReasonPromoOffers(ReasonUnsubscribeSP.NOT_ENOUGH_INTERVENTION, listOf(PromoOffer.AVIS_EXTERNE, PromoOffer.COMPLETION_PROFIL, PromoOffer.MODIFICATION_PERIMETRE, PromoOffer.BOOSTER_OFFERT)),
        ReasonPromoOffers(ReasonUnsubscribeSP.NOT_CONCURRENT, listOf(PromoOffer.WEBINAIRE, PromoOffer.BOOSTER_OFFERT, PromoOffer.INFORMATION_ELTETRA, PromoOffer.PROLONGER_PERIODE_ESSAI)),
        ReasonPromoOffers(ReasonUnsubscribeSP.PRO_ERROR, listOf(PromoOffer.CHANGEMENT_STATUT_ERREUR)),
        ReasonPromoOffers(ReasonUnsubscribeSP.PRO_NOT_ENOUGH_TIME, listOf(PromoOffer.PROLONGER_PERIODE_ESSAI)),
        ReasonPromoOffers(ReasonUnsubscribeSP.PRO_NOT_UNDERSTAND, listOf(PromoOffer.WEBINAIRE, PromoOffer.ACCOMPAGNEMENT))
    )

    /**
     * Candidate offers for the non-trial case, one per reason. PRO_AGENDA_FULL's offer is used
     * only when the pause condition in the click handler fails.
     */
    val nonTrialReasonOffers = listOf(
        ReasonPromoOffers(ReasonUnsubscribeSP.NOT_ENOUGH_INTERVENTION, listOf(PromoOffer.BOOSTER_OFFERT)),
        ReasonPromoOffers(ReasonUnsubscribeSP.NOT_ENOUGH_RESPOND, listOf(PromoOffer.COMPLETION_PROFIL)),
        ReasonPromoOffers(ReasonUnsubscribeSP.PRO_NOT_ENOUGH_MONEY, listOf(PromoOffer.WEBINAIRE)),
        ReasonPromoOffers(ReasonUnsubscribeSP.NOT_CONCURRENT, listOf(PromoOffer.BOOSTER_OFFERT)),
        ReasonPromoOffers(ReasonUnsubscribeSP.PRO_NOT_STOP, listOf(PromoOffer.CHANGEMENT_STATUT_STOP)),
        ReasonPromoOffers(ReasonUnsubscribeSP.PRO_AGENDA_FULL, listOf(PromoOffer.PRESENTATION_LOGICIEL)),
        ReasonPromoOffers(ReasonUnsubscribeSP.PART_NOT_ENOUGH_MONEY, listOf(PromoOffer.BOOSTER_OFFERT))
    )

    /**
     * With two or more offers left, two are picked in random order. For example, NOT_CONCURRENT
     * keeps WEBINAIRE and INFORMATION_ELTETRA if both promotionals are absent, then returns
     * them shuffled. One offer is returned as is, and none gives an empty list.
     */
    private fun getRandomPromoOffers(reasonOffers: ReasonPromoOffers): List<PromoOffer> {
        val offers = filterExcludedOffers(reasonOffers.offers)
        // The list is shuffled again each time generateTrialOffers runs, so the chosen pair and
        // its order can change.
        return if (offers.size >= 2) offers.shuffled().take(2) else offers
    }

    /**
     * Factory that creates the fragment with no arguments. All of its inputs come from the
     * activity-scoped view model.
     */
    companion object {
        @JvmStatic
        fun create() = UnsubscribeFragment2()
    }
}
