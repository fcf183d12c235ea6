/*
 * Shows an editable preview of either a printable business card or a prospect flyer, chosen by
 * isProspect, together with a checklist of which profile fields are filled in. Data flows one way:
 * onCreate and onResume call fetch on the activity-scoped BusinessCardDetailViewModel, its
 * accountBusinessInfo LiveData feeds the observer set in onViewCreated, and that observer redraws
 * the preview and re-wires the click listeners. Visibility and enabled state then depend on the
 * current user's membership access level through updateViewByMembershipStatus, which runs on every
 * resume. Screens reached from here set needRefresh or come back through actResult, and either
 * path leads to a new fetch. The selected pictures live in viewModel.selectedPics, so they are
 * shared with any other fragment of the same activity that uses that view model.
 */
package talmeno.ilokyou.fragment.membership.visibility.business_card

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import com.eltetra.alloicons.IconGenerator
import com.eltetra.alloicons.IconName
import net.glxn.qrgen.android.QRCode
import timber.log.Timber
import talmeno.ilokyou.R
import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.activity.main_activity.MainActivity
import talmeno.ilokyou.activity.subscritions.SubscriptionsActivity
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.app.events.FireBaseConfig
import talmeno.ilokyou.databinding.FragmentBusinessCardEditionBinding
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.entity.SearchCategory
import talmeno.ilokyou.entity.Selection
import talmeno.ilokyou.entity.legacy.MemberShipAccessLevel
import talmeno.ilokyou.entity.newsfeed_items.GalleryPicture
import talmeno.ilokyou.entity.pro_tools.AccountBusinessInfo
import talmeno.ilokyou.fragment.info_fragments.price_list.OfferMyServicesDestination
import talmeno.ilokyou.fragment.main_fragments.subscriptions.ManageSubsFragment
import talmeno.ilokyou.fragment.main_fragments.subscriptions.MySubscriptionsViewModel
import talmeno.ilokyou.fragment.profile.edit_profile.public_profile.EditGalleryPhotoDestination
import talmeno.ilokyou.fragment.profile.edit_profile.public_profile.EditProfileFragmentDestination
import talmeno.ilokyou.fragment.subscriptions_payment.SubscriptionsFragment.Companion.SubscriptionsFragData
import talmeno.ilokyou.navigation.replace
import talmeno.ilokyou.util.GenericPopUpDialog
import talmeno.ilokyou.util.extensions.ImageBuilder
import talmeno.ilokyou.util.extensions.activityForResult
import talmeno.ilokyou.util.extensions.capitalize
import talmeno.ilokyou.util.extensions.enableContent
import talmeno.ilokyou.util.extensions.ensureGone
import talmeno.ilokyou.util.extensions.ensureInvisible
import talmeno.ilokyou.util.extensions.ensureVisible
import talmeno.ilokyou.util.extensions.load
import talmeno.ilokyou.util.extensions.toAvString
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.util.string

/**
 * Both view models are activity-scoped, so the fetched account and picture selection outlive this
 * fragment instance and are shared with sibling fragments such as the detail screen opened by
 * btnPrint.
 */
class BusinessCardEditionFragment : BaseFragment() {

    companion object {

        /**
         * isProspect is set as a plain property rather than put in arguments, so a fragment
         * rebuilt by the system after process death starts with the default false.
         */
        @JvmStatic
        fun create(isProspect: Boolean): BusinessCardEditionFragment {

            val fragment = BusinessCardEditionFragment().apply {
                this.isProspect = isProspect
            }

            return fragment
        }
    }

    /**
     * Selects the flyer layout (true) or the business card layout (false) everywhere in this
     * class, including the tracking labels and the fetch and patch calls.
     */
    internal var isProspect: Boolean = false
    internal lateinit var bind: FragmentBusinessCardEditionBinding

    private var account: AccountBusinessInfo? = null
    /**
     * Set just before this fragment opens another screen, so the next onResume knows the data may
     * have changed and fetches it again.
     */
    private var needRefresh = false
    private var bts: SelectGalPicBottom? = null
    /**
     * Set by onResume when it starts a fetch and cleared by the observer when the result arrives.
     */
    internal var refreshPics = false

    internal val viewModel by activityViewModels<BusinessCardDetailViewModel>()
    private val viewModelSub by activityViewModels<MySubscriptionsViewModel>()
    /**
     * Guard for the rating checkbox: false while a patch request is in flight, so toggling again
     * or reverting the box does not send another request.
     */
    internal var enableLIstener: Boolean = true

    /**
     * Result of the subscription and manage-subscription screens launched from
     * updateViewByMembershipStatus.
     */
    private val actResult: ActivityResultLauncher<Intent> = activityForResult { activityResult ->
        when (activityResult.resultCode) {
            // These three codes mean the membership may have changed, so the cached preview bitmap
            // is dropped and the account is fetched again. Any other code sends the user to the
            // news feed when the host is MainActivity.
            Activity.RESULT_OK, 1550, 666 -> {
                viewModel.lockListeners = true
                viewModel.viewBitMap = null
                viewModel.fetch(isProspect)
            }
            else -> {
                (activity as? MainActivity)?.showNewsFeed(0)
            }
        }
    }

    /**
     * A null Uri is ignored. Otherwise the picture is opened in the gallery-photo editor, which
     * replaces this fragment.
     */
    internal fun onFile(file: Uri?) {
        file?.let {
            // Marks the data as stale so onResume fetches again when the user comes back from the
            // editor.
            needRefresh = true

            activity?.setResult(666)

            EditGalleryPhotoDestination(requireContext(), listOf(file)
                ,SearchCategory.SERVICE, 50).toFragment()
                .apply {
                    // Once the editor succeeds, back is pressed to leave the editor screen and
                    // return here.
                    onSuccess = {
                        this@BusinessCardEditionFragment.activity?.onBackPressedDispatcher?.onBackPressed()
                    }
                }.let {
                    parentFragmentManager.replace(it)
                }
        }
    }

    /**
     * Asks for confirmation before resuming the paused subscription with the given id. The dialog
     * can only be closed through its two buttons.
     */
    private fun popupReactivateSubscription(id: Long) {
        GenericPopUpDialog().apply {
            title = "Réactiver mon abonnement"
            message = "Votre abonnement sera réactivé immédiatement et la facturation reprendra à compter de ce jour."
            hideCloseButton = true
            isCancelable = false

            addTextViewButton(this@BusinessCardEditionFragment.getString(R.string.cancel_cta)) { }
            addTextViewButton("Confirmer", R.color.information) {
                // resumePauseFetch gets two callbacks: the first fetches the account again, and
                // the second refreshes the membership-dependent views and closes the dialog.
                viewModelSub.resumePauseFetch(id,
                        { this@BusinessCardEditionFragment.viewModel.fetch(this@BusinessCardEditionFragment.isProspect) },
                        {
                            this@BusinessCardEditionFragment.updateViewByMembershipStatus()
                            dismiss()
                        })
            }
        }.show(parentFragmentManager)
    }

    /**
     * Called on every account emission, so each setter replaces the previous listener instead of
     * adding another one.
     */
    private fun setUpListeners() {
        bind.btnPrint.setOnDebouncedClickListener {
            matomoTracker.trackEvent("Download",
                if (isProspect) "Flyer" else "Visit_Card",
                "clic")
            // The print button opens the detail screen in the same mode, for download of the card
            // or flyer.
            parentFragmentManager.replace(BusinessCardDetailDestination(isProspect).toFragment())
        }

        bind.btnCompleteProfile.setOnDebouncedClickListener {
            needRefresh = true

            // The result code is set on the host activity so that whoever started it sees that
            // profile data may have changed.
            activity?.setResult(666)

            val intent = NavigatorActivity.newIntent(
                requireContext(),
                EditProfileFragmentDestination()
            )
            startActivity(intent)
        }

        // Works only when bts is non-null. It then re-binds "valid" to redraw the picture slots
        // and "add" to onFile before showing the sheet.
        bind.layoutPictures.setOnDebouncedClickListener {
            bts?.apply {
                setOnValid { this@BusinessCardEditionFragment.updateSelectedPics() }
                setOnAdd { this@BusinessCardEditionFragment.onFile(it) }
            }?.show(childFragmentManager, null)
        }
    }

    /**
     * Fills whichever preview matches isProspect and hides the other one. The checklist icons at
     * the end are set in both modes.
     */
    private fun updateProfileViews(account: AccountBusinessInfo) {
        this.account = account

        // Each checklist row gets a check icon when its field is non-blank and a cross otherwise.
        val okDrawable = IconGenerator(IconName.Check).builder { }.build(requireContext())
        val noDrawable = IconGenerator(IconName.Xmark).builder { }.build(requireContext())

        // The QR code encodes the public profile URL and is rendered to a file, which is loaded
        // into whichever preview is shown.
        val file = QRCode.from(account.profileSeoUrl).file()

        // Only the flyer shows the bio checklist row and the picture picker, because only its
        // layout has a description and picture slots.
        if (isProspect) {
            bind.layoutViewBusinessCard.root.ensureGone()
            bind.tvBioAv.ensureVisible()
            bind.tvBioAv.setCompoundDrawablesWithIntrinsicBounds(
                if (account.presentation.isBlank()) noDrawable else okDrawable, null, null, null
            )
            bind.layoutPictures.ensureVisible()

            bind.layoutViewProspect.apply {

                if (account.avatarUrl.isBlank()) {
                    Timber.w("No Avatar")
                } else {
                    imgAvatar.load(account.avatarUrl) { }
                }

                tvName.text = account.displayName
                tvJob.text = account.headline
                tvDescription.text = account.presentation
                tvRating.text = "${account.userRatings.toDouble().toAvString()}/5"
                tvNameLast.text = "${account.firstName.capitalize()} ${account.lastName.capitalize()}"
                tvPhone.text = account.mobilePhone
                tvAddress.text = account.address
                tvSeo.text = account.profileSeoUrl
                // Joins the legal identifiers with " - " and skips empty ones. For example,
                // displayName "Acme", siret "123" and an empty rcs give "Acme - 123".
                tvSociete.text =
                        "${account.displayName}${
                            if (account.siret.isNotEmpty()) " - ${account.siret}" else ""}${
                            if (account.rcs.isNotEmpty()) " - ${account.rcs}" else ""}"
                imgQrCode.load(file) {
                    setCornerRadius(ImageBuilder.CornerRadius(R.dimen.gu_1dp))
                    // The progress bar is hidden only when the QR image finishes loading.
                    setOnFinish { this@BusinessCardEditionFragment.bind.pgbLoad.ensureGone() }
                }

                // Redraws the flyer picture slots from the current selection.
                updateSelectedPics()

                // The flyer keeps the rating row's space when hidden (invisible), while the card
                // collapses it (gone).
                if (account.displayRating) {
                    layoutRating.ensureVisible()
                } else {
                    layoutRating.ensureInvisible()
                }
            }
        } else {
            // layoutViewProspect.root is hidden twice in this branch, and the second call has no
            // further effect.
            bind.layoutViewProspect.root.ensureGone()
            bind.tvBioAv.ensureGone()
            bind.layoutPictures.ensureGone()
            bind.layoutViewProspect.root.ensureGone()
            bind.layoutViewBusinessCard.apply {
                qrCode.load(file) {
                    setCornerRadius(ImageBuilder.CornerRadius(R.dimen.gu_1dp))
                    setOnFinish { this@BusinessCardEditionFragment.bind.pgbLoad.ensureGone() }
                }
                qrCode.scaleType = ImageView.ScaleType.CENTER_CROP
                tvProfilUrl.text = account.profileSeoUrl

                if (account.displayRating) {
                    layoutRating.ensureVisible()
                } else {
                    layoutRating.ensureGone()
                }

                tvCommercialNameCard.text = account.displayName
                tvProfessionCard.isVisible = account.headline.isNotBlank()
                tvProfessionCard.text = account.headline
                tvRating.text = "${account.userRatings.toDouble().toAvString()}/5"
                tvFullnameCard.text = "${account.firstName} ${account.lastName}"
                tvPhoneCard.text = account.mobilePhone
                tvAddressCard.text = "${account.address} ${account.cityName}"

                if (account.avatarUrl.isBlank()) {
                    Timber.w("No Avatar")
                } else {
                    avatar.load(account.avatarUrl) { }
                }
            }
        }

        // These rows are evaluated for both modes.
        bind.tvAvatarAv.setCompoundDrawablesWithIntrinsicBounds(if (account.avatarUrl.isBlank()) noDrawable else okDrawable, null, null, null)
        bind.tvProfessionAv.setCompoundDrawablesWithIntrinsicBounds(if (account.headline.isBlank()) noDrawable else okDrawable, null, null, null)
        bind.tvCommercialNameAv.setCompoundDrawablesWithIntrinsicBounds(if (account.displayName.isBlank()) noDrawable else okDrawable, null, null, null)
        bind.tvLastnameAv.setCompoundDrawablesWithIntrinsicBounds(if (account.lastName.isBlank()) noDrawable else okDrawable, null, null, null)
        bind.tvMobilePhoneAv.setCompoundDrawablesWithIntrinsicBounds(if (account.mobilePhone.isBlank()) noDrawable else okDrawable, null, null, null)
        bind.tvAddressAv.setCompoundDrawablesWithIntrinsicBounds(if (account.address.isBlank()) noDrawable else okDrawable, null, null, null)
        // Restores the checkbox from the server value. On later emissions the checkbox listener
        // from the previous emission is still attached when this runs.
        bind.cbShowRating.isChecked = account.displayRating
    }

    /**
     * Maps the number of selected pictures onto the three flyer slots (img1 to img3) and the three
     * editor thumbnails (imgPicture1 to imgPicture3). Extra pictures beyond three are ignored.
     */
    internal fun updateSelectedPics() {
        when (viewModel.selectedPics.size) {
            // With no selection, the flyer shows three placeholders and the thumbnails are
            // cleared.
            0 -> {
                bind.layoutViewProspect.apply {
                    img1.setImageResource(R.drawable.ic_picture_place_holder)
                    img2.setImageResource(R.drawable.ic_picture_place_holder)
                    img3.setImageResource(R.drawable.ic_picture_place_holder)
                }
                bind.imgPicture1.setImageDrawable(null)
                bind.imgPicture2.setImageDrawable(null)
                bind.imgPicture3.setImageDrawable(null)
                bind.layoutViewProspect.apply {
                    img1.ensureVisible()
                    img2.ensureVisible()
                    img3.ensureVisible()
                }
            }
            // A single picture goes in the middle flyer slot, img2, with both side slots hidden,
            // but it goes in the first thumbnail. For example, one picture fills img2 and
            // imgPicture1.
            1 -> {
                bind.layoutViewProspect.apply {
                    img1.ensureGone()
                    img2.ensureVisible()
                }
                bind.layoutViewProspect.img2.load(viewModel.selectedPics[0].pictureSmall) { }
                bind.imgPicture1.load(viewModel.selectedPics[0].pictureSmall) { }

                bind.layoutViewProspect.img3.ensureGone()

                bind.imgPicture2.setImageDrawable(null)
                bind.imgPicture3.setImageDrawable(null)
            }
            // Two pictures fill the first two slots in order, and the third slot is hidden.
            2 -> {
                bind.layoutViewProspect.apply {
                    img1.ensureVisible()
                    img1.load(viewModel.selectedPics[0].pictureSmall) { }
                }
                bind.imgPicture1.load(viewModel.selectedPics[0].pictureSmall) { }
                bind.layoutViewProspect.apply {
                    img2.ensureVisible()
                    img2.load(viewModel.selectedPics[1].pictureSmall) { }
                }
                bind.imgPicture2.load(viewModel.selectedPics[1].pictureSmall) { }

                bind.layoutViewProspect.img3.ensureGone()

                bind.imgPicture3.setImageDrawable(null)
            }
            else -> {
                bind.layoutViewProspect.apply {
                    img1.ensureVisible()
                    img1.load(viewModel.selectedPics[0].pictureSmall) { }
                }
                bind.imgPicture1.load(viewModel.selectedPics[0].pictureSmall) { }
                bind.layoutViewProspect.apply {
                    img2.ensureVisible()
                    img2.load(viewModel.selectedPics[1].pictureSmall) { }
                }
                bind.imgPicture2.load(viewModel.selectedPics[1].pictureSmall) { }
                bind.layoutViewProspect.apply {
                    img3.ensureVisible()
                    img3.load(viewModel.selectedPics[2].pictureSmall) { }
                }
                bind.imgPicture3.load(viewModel.selectedPics[2].pictureSmall) { }
            }
        }
    }

    /**
     * Chooses which panels are shown and whether printing is allowed from the access level in
     * dataHolder, then always hides the loading overlay.
     */
    internal fun updateViewByMembershipStatus() {
        // A non-pro user is popped off this screen, but the views below are still updated in the
        // same call.
        if (!dataHolder().currentUser.pro.isPro) {
            activity?.supportFragmentManager?.popBackStack()
        }
        dataHolder().currentUser.membershipAccessLevel.also {
            when (it) {
                // Preview access shows a specimen overlay, the upsell panel and the card, with
                // printing disabled.
                MemberShipAccessLevel.RestrictedPreview -> {
                    bind.imgSpecimenCard.isVisible = !isProspect
                    bind.imgSpecimenProspect.isVisible = isProspect

                    bind.layoutBecomePremierPro.ensureVisible()

                    // The subscribe button's target depends on the A/B population: B opens the
                    // service offers screen, C opens the subscription update for Premier, and any
                    // other population does nothing on click.
                    bind.btnSubscribePremierPro.setOnDebouncedClickListener {
                        matomoTracker.trackEvent("Membership",
                            if (isProspect) "Prospectus" else "Business card",
                            "Subscribe")
                        when (dataHolder().abcTestMenuAbo) {
                            FireBaseConfig.Population.B -> {
                                //Abc Test: B
                                actResult.launch(NavigatorActivity.newIntent(requireContext(),
                                    OfferMyServicesDestination(pos = 1)))
                            }
                            FireBaseConfig.Population.C -> {
                                // The upgrade starts from the user's Standard subscription, and -1
                                // is passed when none is found.
                                val standardSubscription = dataHolder().account?.subscriptions?.find {
                                    it.type == Selection.Type.Standard
                                }
                                val data = SubscriptionsFragData(
                                    Selection.Type.Premier,
                                    standardSubscription?.id ?: -1L
                                )
                                actResult.launch(SubscriptionsActivity.updateSelection(requireContext(), data))
                            }
                            else -> {

                            }
                        }
                    }

                    if (isProspect) {
                        bind.layoutViewProspect.root.ensureVisible()
                    } else {
                        bind.layoutViewBusinessCard.root.ensureVisible()
                    }

                    bind.btnPrint.enableContent(false)

                    bind.layoutCompleteInfo.ensureGone()
                    bind.layoutPremierPaused.ensureGone()
                }
                // Paused access keeps the specimen and disabled print but offers reactivation
                // instead of the upsell.
                MemberShipAccessLevel.RestrictedPaused -> {
                    bind.imgSpecimenCard.isVisible = !isProspect
                    bind.imgSpecimenProspect.isVisible = isProspect

                    bind.layoutPremierPaused.ensureVisible()
                    bind.layoutBecomePremierPro.ensureGone()
                    bind.btnReactivePauseSp.setOnDebouncedClickListener {
                        // Exactly one subscription with status -2 can be resumed directly from a
                        // popup. Zero or several send the user to the subscription management
                        // screen.
                        val subscriptionsWithStatusPaused = dataHolder().account?.subscriptions?.filter { it.status == -2 }.orEmpty()
                        if (subscriptionsWithStatusPaused.size == 1) {
                            popupReactivateSubscription(subscriptionsWithStatusPaused[0].id)
                        } else {
                            actResult.launch(NavigatorActivity.newIntent(requireContext(), ManageSubsFragment.Companion.ToDest()))
                        }
                    }

                    if (isProspect) {
                        bind.layoutViewProspect.root.ensureVisible()
                    } else {
                        bind.layoutViewBusinessCard.root.ensureVisible()
                    }

                    bind.btnPrint.enableContent(false)

                    bind.layoutCompleteInfo.ensureGone()
                }
                // Full access removes every overlay and enables both the profile-completion and
                // print buttons.
                MemberShipAccessLevel.Full -> {
                    bind.layoutBecomePremierPro.ensureGone()
                    bind.imgSpecimenProspect.ensureGone()
                    bind.imgSpecimenCard.ensureGone()
                    bind.layoutPremierPaused.ensureGone()

                    bind.btnCompleteProfile.enableContent(true)
                    bind.layoutCompleteInfo.ensureVisible()
                    bind.btnPrint.enableContent(true)
                    if (isProspect) {
                        bind.layoutViewProspect.root.ensureVisible()
                    } else {
                        bind.layoutViewBusinessCard.root.ensureVisible()
                    }
                }
                // The screen is closed right away for users with no access, while other levels not
                // listed here leave the views unchanged.
                MemberShipAccessLevel.NotAllowed -> {
                    requireActivity().supportFragmentManager.popBackStack()
                }
                else -> Unit
            }
        }

        bind.layoutLoading.ensureGone()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Avant affichage du FRG chargement des données
        viewModel.fetch(isProspect)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bind = FragmentBusinessCardEditionBinding.inflate(inflater, container, false)

        bind.appBarN.setTitle(if (isProspect) {
            string(R.string.my_flyers_flyers_title)
        } else {
            string(R.string.visit_card_title)
        })
        bind.appBarN.setNavigationOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }

        return bind.root
    }

    /**
     * Fetches again only after this fragment has set needRefresh, and shows the small progress bar
     * until the observer hides it. The membership views are refreshed on every resume.
     */
    override fun onResume() {
        super.onResume()
        if (needRefresh) {
            needRefresh = false
            bind.pgbLoad.ensureVisible()
            refreshPics = true
            viewModel.fetch(isProspect)
        }

        updateViewByMembershipStatus()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Local to this view, so a recreated view seeds the picture selection again from the
        // account.
        var firstLaunch = true

        // Null emissions are ignored, and every non-null account redraws the preview and rebinds
        // the listeners.
        viewModel.accountBusinessInfo.observe(viewLifecycleOwner) {
            it?.let { account ->
                updateProfileViews(account)
                setUpListeners()

                if (firstLaunch) {
                    // Flattens every gallery's pictures into one list and keeps at most the first
                    // three as the selection. For example, galleries of 2 and 3 pictures give 5
                    // pictures, and only the first 3 are kept.
                    account.galleryPicture.map { gallery ->
                        mutableListOf<GalleryPicture>().apply {
                            addAll(gallery.picture)
                        }
                    }.fold(mutableListOf<GalleryPicture>()) { acc, gallerys ->
                        acc.apply {
                            addAll(gallerys)
                        }
                    }.also { selectedPics ->
                        viewModel.selectedPics.clear()
                        // addAll copies the elements, so the selection does not stay tied to the
                        // temporary list behind subList.
                        viewModel.selectedPics.addAll(
                            if (selectedPics.size > 3) {
                                selectedPics.subList(0, 3)
                            } else {
                                selectedPics
                            }
                        )
                        updateSelectedPics()
                    }

                    firstLaunch = false
                }

                // The rating row changes visibility at once. The server patch follows only when no
                // other patch is pending.
                bind.cbShowRating.setOnCheckedChangeListener { _, isChecked ->
                    if (isProspect) {
                        bind.layoutViewProspect.layoutRating.isInvisible = !isChecked
                    } else {
                        bind.layoutViewBusinessCard.layoutRating.isInvisible = !isChecked
                    }
                    if (enableLIstener) {
                        enableLIstener = false
                        if (isProspect) {
                            // The first callback re-arms the guard. The second one flips the box
                            // back before re-arming, and because the guard is still false, that
                            // revert does not send another patch.
                            viewModel.patchProspect(isChecked,
                                { enableLIstener = true },
                                {
                                    bind.cbShowRating.isChecked = !isChecked
                                    enableLIstener = true
                                })
                        } else {
                            viewModel.patchBusinessCard(isChecked,
                                { enableLIstener = true },
                                {
                                    bind.cbShowRating.isChecked = !isChecked
                                    enableLIstener = true
                                })
                        }
                    }
                }

                // Clears the flag set in onResume once the fetched data has arrived.
                if (refreshPics) {
                    refreshPics = false
                }
                // Hides the progress bar shown by onResume, even when no QR image load finishes.
                bind.pgbLoad.ensureGone()
            }
        }
    }
}
