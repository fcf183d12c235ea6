/*
 * Lets the user edit their public profile: avatar and banner pictures, job text, phone visibility
 * and a three-page pager for presentation, photos and reviews. The profile lives in an
 * activity-scoped view model that the pager pages share. It is either handed in through
 * create(destination) or fetched by the view model, and views are filled only once a profile
 * exists. The view model's completion LiveData drives the pastille icons, the progress bar and the
 * tab badges, while every edit reports its validity back through updateCompletion with the edited
 * view's tag. Back navigation compares the profile with its copy and any pending pictures, leaving
 * at once when nothing changed and otherwise asking whether to save.
 */
package talmeno.ilokyou.fragment.profile.edit_profile.public_profile

import android.annotation.SuppressLint
import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.net.toFile
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.material.textfield.TextInputLayout
import com.yalantis.ucrop.UCrop
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber
import talmeno.ilokyou.R
import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.api.ApiErrors
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.FragmentEditProfileBinding
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.entity.RegulatedProfessionalMooverInfo
import talmeno.ilokyou.entity.legacy.ProfileCompletion
import talmeno.ilokyou.entity.users.ProfileUser
import talmeno.ilokyou.fragment.info_fragments.price_list.OfferMyServicesDestination
import talmeno.ilokyou.fragment.photo_pictures.SelectPhotoDialogFragment
import talmeno.ilokyou.fragment.profile.edit_profile.public_profile.pager_fragments.EditProfileAvisFrag
import talmeno.ilokyou.fragment.profile.edit_profile.public_profile.pager_fragments.EditProfileFragmentEditPres
import talmeno.ilokyou.fragment.profile.edit_profile.public_profile.pager_fragments.EditProfilePhotoFrag
import talmeno.ilokyou.fragment.profile.view_profile.MyProfileDestination
import talmeno.ilokyou.fragment.search.search_details.LegalFrameworkFragment
import talmeno.ilokyou.fragment.search.search_details.LegalFrameworkFrom
import talmeno.ilokyou.navigation.addFragment
import talmeno.ilokyou.navigation.replace
import talmeno.ilokyou.util.GenericPopUpDialog
import talmeno.ilokyou.util.Keyboard
import talmeno.ilokyou.util.PimpMyToast
import talmeno.ilokyou.util.myTimer
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.util.string
import talmeno.ilokyou.util.extensions.activityForResult
import talmeno.ilokyou.util.extensions.addEmojiFilter
import talmeno.ilokyou.util.extensions.changeWindowColors
import talmeno.ilokyou.util.extensions.ensureGone
import talmeno.ilokyou.util.extensions.ensureVisible
import talmeno.ilokyou.util.extensions.load
import talmeno.ilokyou.util.extensions.setPastille
import talmeno.ilokyou.util.extensions.removePastille
import talmeno.ilokyou.util.extensions.setStartDrawable
import talmeno.ilokyou.util.extensions.setTint
import talmeno.ilokyou.util.extensions.tryGet

/**
 * Screen fragment whose state is split between a few plain fields, filled by create(destination),
 * and the shared EditProfileViewModel, which holds the edited profile, its reference copy, pending
 * picture files and completion data.
 */
class EditProfileFragment : BaseFragment() {
    /**
     * Assigned in onCreateView; any access before that, such as from a listener firing early,
     * throws because the property is lateinit.
     */
    internal lateinit var bind: FragmentEditProfileBinding
    internal val viewModel: EditProfileViewModel by activityViewModels()

    /**
     * Set only by create(destination) and passed to the view model in onCreate. It is a plain
     * field, not a fragment argument, so a fragment rebuilt by the system has it null and onCreate
     * falls back to fetchAccount.
     */
    private var user: ProfileUser? = null
    internal var meta: ProfileUser.Meta? = null
    /**
     * Chooses the exit when nothing changed: true replaces this screen with the own-profile
     * screen, false pops the activity's back stack.
     */
    internal var showProfile = false
    /**
     * One-shot tab index: onResume selects it and then clears it, so later resumes keep the user's
     * current tab.
     */
    private var tabPos: Int? = null

    private var adapter: EditPublicProfileViewPager? = null
    /**
     * Result of the premium-offer screen opened from the phone sticker; either of the two accepted
     * result codes re-runs fillProPremierViews so the phone controls follow the current premier
     * status.
     */
    private var actResult = activityForResult { result ->
        if (result.resultCode == Activity.RESULT_OK || result.resultCode == 1550) {
            fillProPremierViews()
        }
    }
    /**
     * Enabled from creation, registered against viewLifecycleOwner in onCreateView and removed in
     * onDestroyView, so it only intercepts back presses while the view exists.
     */
    private val backPressDispatcher = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Leaving silently needs both the profile and its copy present, no field difference,
            // and no pending avatar or banner file. If either profile is still null, for example
            // while fetching, the save prompt is shown instead.
            if (
                viewModel.profileUser != null &&
                viewModel.profileUserCopy != null &&
                (!viewModel.profileUser!!.isDifferentThan(viewModel.profileUserCopy!!) && viewModel.picture == null && viewModel.topPicture == null)
            ) {
                // Pending view-model work is stopped before the screen is left, as nothing will be
                // saved.
                viewModel.stopJobs()
                if (showProfile) {
                    // Both fragment managers are only used while the fragment is attached, since
                    // the callback can run during teardown.
                    if (isAdded) {
                        parentFragmentManager.replace(MyProfileDestination.toFragment(), false, true)
                    }
                } else {
                    if (isAdded) {
                        activity?.supportFragmentManager?.popBackStack()
                    }
                }
            } else {
                // Two-button prompt: "Quitter" in the negative color and "Enregistrer", each
                // action receiving this fragment (and the dialog for the quit action).
                val ft = GenericPopUpDialog()
                ft.title = "Enregistrer"
                ft.message = ("Vous \u00eates sur le point de quitter cet \u00e9cran. Souhaitez-vous enregistrer les informations renseign\u00e9es ?")
                ft.addTextViewButton(
                    "Quitter",
                    R.color.negative,
                    BackPressPopUpAction(this@EditProfileFragment, ft)
                )
                ft.addTextViewButton(
                    "Enregistrer",
                    null,
                    BackPressBindClick(this@EditProfileFragment)
                )
                ft.show(childFragmentManager)
            }
        }
    }

    //#################### TABS ########################
    private val tabTitles: MutableList<String> = mutableListOf()

    //#################### NAVIGATIONS ########################
    internal val croppedPic = activityForResult { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // A missing intent or missing crop output is ignored. toFile only accepts a
            // file-scheme Uri and throws for any other scheme.
            result?.data?.let { intent ->
                UCrop.getOutput(intent)?.toFile()?.let { file ->
                    viewModel.picture = file
                    avatarLoader(null, file)
                    // The avatar pastille tag identifies the completion field, now reported valid.
                    viewModel.updateCompletion(bind.pastilleAvatar.tag, true)
                }
            }
        }
    }

    /**
     * Banner counterpart of croppedPic: stores the cropped file, shows it in the header and hides
     * the gradient that stands in for a missing banner.
     */
    internal val croppedPicTop = activityForResult { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            result?.data?.let { intent ->
                UCrop.getOutput(intent)?.let { uri ->
                    viewModel.topPicture = uri.toFile()
                    bind.imgHeader.load(uri, CroppedPicTopError)
                    bind.imgGradient.ensureGone()
                    viewModel.updateCompletion(bind.imgPastilleTopPicture.tag, true)
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun create(): EditProfileFragment {
            return EditProfileFragment()
        }

        /**
         * Fields are set directly on the new instance before onCreate reads them, which is why
         * they must be assigned here rather than later.
         */
        @JvmStatic
        fun create(user: EditProfileFragmentDestination): EditProfileFragment {
            return EditProfileFragment().apply {
                this.user = user.user
                meta = user.meta
                this.showProfile = user.showProfile
                this.tabPos = user.tabPos
            }
        }
    }

    //###################################### INIT #######################################
    override fun onCreate(savedInstanceState: Bundle?) {
        matomoScreen = "EditProfile"
        super.onCreate(savedInstanceState)
        // The user, its insurances and meta are pushed into the activity-scoped view model. Any
        // exception while doing so leaves profileUser null, which triggers a fetch.
        viewModel.apply {
            profileUser = try {
                insurancesLD.value =
                    this@EditProfileFragment.user?.presentation?.proInformations?.proInsurances
                meta = this@EditProfileFragment.meta
                this@EditProfileFragment.user
            } catch (e: Exception) {
                null
            }
            if (profileUser == null) {
                fetchAccount()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bind = FragmentEditProfileBinding.inflate(inflater, container, false)
        requireActivity().window.run {
            // Pan mode shifts the window instead of resizing it when the keyboard opens.
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            changeWindowColors(
                this,
                statusBarColor = R.color.neutral_10,
                navigationBarColor = R.color.white,
                statusBarIsLight = true
            )
        }
        bind.edtProfileJob.bind.edtContentText.apply {
            addEmojiFilter()
        }
        // Registered here with viewLifecycleOwner so completion updates stop with the view and do
        // not pile up across view recreations.
        observeCompletion()

        bind.appBarView.apply {
            setNavigationOnClickListener {
                // Routed through the dispatcher so the toolbar arrow goes through the same
                // unsaved-changes check as the system back button.
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
            setTitle(string(R.string.complete_profile_cta))
        }
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, backPressDispatcher)
        bind.switchPhone.setTint(
            R.color.switch_neutral,
            R.color.neutral_20
        )
        return bind.root
    }

    override fun onDestroyView() {
        // Explicit removal on top of the lifecycle-bound registration keeps a stale callback from
        // reacting after the view is gone.
        backPressDispatcher.remove()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Selection is deferred through myTimer so the tabs have been attached to the pager by
        // then.
        tabPos?.let {
            myTimer(100) {
                bind.tabs.getTabAt(it)?.select()
                tabPos = null
            }
        }
        // needRefresh is a one-shot flag; the photo page is refreshed only if the adapter already
        // holds one.
        if (viewModel.needRefresh) {
            viewModel.needRefresh = false
            adapter?.fragments?.firstOrNull {
                it is EditProfilePhotoFrag
            }?.let {
                (it as EditProfilePhotoFrag).refresh()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Cleared first because onViewCreated runs again when the view is rebuilt for the same
        // instance. Indices 0, 1 and 2 must match the pager page order.
        tabTitles.clear()
        tabTitles.add(string(R.string.modify_profil_tab_bar_home))
        tabTitles.add(string(R.string.modify_profil_tab_bar_photos))
        tabTitles.add(string(R.string.modify_profil_tab_bar_reviews_init))

        // Without a profile, views are built only after a successful fetch, and the loader is
        // hidden either way, even when the fetch reports false.
        if (viewModel.profileUser == null) {
            viewModel.accountFetched.observe(viewLifecycleOwner) { accountFetched ->
                if (accountFetched) {
                    setUpTextListeners()
                    fillBasicView()
                    fillProPremierViews()
                    setUpListeners()
                    setUpViewPager()
                }
                this.bind.loadingLayout.ensureGone()
            }
        } else {
            setUpTextListeners()
            fillBasicView()
            fillProPremierViews()
            setUpListeners()
            setUpViewPager()
            // With a profile already shown, a later fetch only updates the photo and review counts
            // in the tab titles and the pictures' completion.
            viewModel.accountFetched.observe(viewLifecycleOwner) { accountFetched ->
                if (accountFetched) {
                    viewModel.profileUser?.let { user ->
                        bind.tabs.getTabAt(1)
                            ?.setText(
                                string(
                                    R.string.modify_profil_tab_bar_photos_variable,
                                    user.pictureList.size
                                )
                            )
                        bind.tabs.getTabAt(2)
                            ?.setText(
                                string(
                                    R.string.modify_profil_tab_bar_reviews,
                                    user.profile.reviewCount
                                )
                            )
                        viewModel.updateCompletionPictures()
                    }
                }
            }
            bind.loadingLayout.ensureGone()
        }
    }


    //###################################### FUNCS ########################################


    internal fun handleError(
        e: CallError,
    ) {
        // Maps an API failure to feedback: a generic red toast when there is no parsed error,
        // field errors or dialogs for known codes, and the generic toast again for the rest.
        val nPimpMyToast = PimpMyToast(context)
        e.apiError.let { apiError ->
            if (apiError == null) {
                nPimpMyToast.redTopToast("Une erreur est survenue lors de la mise \u00e0 jour du profil.")
            } else {
                when (apiError.apiErrorEnum) {
                    ApiErrors.MISSING_OR_BAD_PARAMETER -> {
                        // Only a "profession" field error is shown on a field, the job input. Any
                        // other field error produces only the orange toast.
                        apiError.errors.forEach { errorDetails ->
                            when (errorDetails.fieldName) {
                                "profession" -> bind.edtProfileJob.onError(errorDetails.message)
                            }
                        }
                        PimpMyToast(context).orangeTopToast("Le formulaire contient une ou des erreurs")
                    }

                    ApiErrors.AVAILABILITIES_UNEXPECTED_HOUR -> {
                        PimpMyToast(context).orangeTopToast(apiError.title)
                    }

                    ApiErrors.EDIT_PROFIL_REGLEMENTED_JOB -> {
                        // Reads errors[0].meta from the raw JSON. If any step is missing, info is
                        // null and the legal-framework screen opens without an error model.
                        val info = e.jsonNode?.tryGet("errors")
                            ?.get(0)
                            ?.tryGet("meta")?.let {
                                RegulatedProfessionalMooverInfo.create(it)
                            }
                        parentFragmentManager.addFragment(
                            LegalFrameworkFragment.create(
                                navigation = null,
                                search = null,
                                from = LegalFrameworkFrom.EditProfil,
                                searchId = null,
                                errorModel = info,
                                onSee = HandleErrorNoop
                            )
                        )
                    }

                    else -> {
                        nPimpMyToast.redTopToast("Une erreur est survenue lors de la mise \u00e0 jour du profil.")
                    }
                }
            }
        }
    }

    private fun observeCompletion() {
        // Each completion field is matched to a view by its tag. A missing view is skipped, but
        // the banner rule below still applies.
        viewModel.completion.observe(viewLifecycleOwner) { profilComp: ProfileCompletion ->
            profilComp.fields.forEach { it: ProfileCompletion.Companion.Fields ->
                bind.root.findViewWithTag<View?>(it.tag)?.let { view ->
                    view.ensureVisible()
                    // ImageView comes first and TextInputLayout is not a TextView, so each view
                    // gets exactly one icon style. Other view types are only made visible.
                    when (view) {
                        is ImageView -> {
                            view.setImageDrawable(
                                ContextCompat.getDrawable(
                                    requireContext(),
                                    if (it.isValid) R.drawable.ic_pastille_valid else R.drawable.ic_pastille_warning
                                )
                            )
                        }

                        is TextInputLayout -> {
                            view.setStartIconDrawable(
                                ContextCompat.getDrawable(
                                    requireContext(),
                                    if (it.isValid) R.drawable.ic_pastille_valid else R.drawable.ic_pastille_warning
                                )
                            )
                        }

                        is TextView -> {
                            view.setStartDrawable(if (it.isValid) R.drawable.ic_pastille_valid else R.drawable.ic_pastille_warning)
                        }
                    }
                }
                // The gradient stands in for the banner: it is visible while the banner field is
                // invalid.
                if (it.tag == "banner") {
                    bind.imgGradient.visibility = if (it.isValid) View.GONE else View.VISIBLE
                }
            }

            // The bar never drops below 2 while the text shows the real value: completionPercent 0
            // gives a bar at 2 and the text " 0%".
            bind.fillProgressLayout.setProgress(if (profilComp.completionPercent < 2) 2 else profilComp.completionPercent)
            bind.tvPercentComplete.text = " ${profilComp.completionPercent}%"

            // Positions follow the pager order: presentation, photos, reviews.
            setPastilleAt(0, profilComp.showPresentation)
            setPastilleAt(1, profilComp.showGalleryPic)
            setPastilleAt(2, profilComp.showReviews)
            // The listener is replaced on every emission so the sheet opens with the latest
            // completion data.
            bind.btnWatchAllCompleted.setOnDebouncedClickListener(
                onClick = ShowCompletionSheet(profilComp, this)
            )
        }
    }

    private fun setPastilleAt(position: Int, showPastille: Boolean) {
        bind.tabs.getTabAt(position)?.let { tab ->
            if (showPastille) {
                tab.setPastille(false)
            } else {
                tab.removePastille()
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setUpTextListeners() {
        // Assumes profileUser is set, since this is called only after a profile exists. Blank
        // text, such as "  ", counts as incomplete.
        bind.edtProfileJob.doAfterTextChanged { text: String? ->
            viewModel.profileUser!!.profile.secondaryText = text ?: ""

            viewModel.updateCompletion(
                bind.edtProfileJob.tag,
                !text.isNullOrBlank()
            )
        }
    }

    /**
     * Both branches show the same secondary text; only non-pro users also get the profile-title
     * hint. A default banner is not loaded and the gradient shows instead.
     */
    private fun fillBasicView() {
        viewModel.profileUser?.let {
            val profilePro: String =
                if (it.profile.partProStatus.isPro) {
                    it.profile.secondaryText
                } else {
                    bind.edtProfileJob.hint = string(R.string.modify_profil_profile_title)
                    it.profile.secondaryText
                }
            bind.edtProfileJob.setText(profilePro)
            avatarLoader(it.profile.avatarUrls.l)

            Uri.parse(it.profile.bannerUrl).let { uri ->
                if (!it.profile.isDefaultBanner) {
                    bind.imgHeader.load(uri, FillBasicViewError)
                } else {
                    bind.imgGradient.ensureVisible()
                }
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun fillProPremierViews() {
        // Non-premier users see dimmed, disabled phone controls. Premier users get the switch set
        // from displayPhone. When this reruns after the listener is attached, that listener writes
        // the same value back.
        val isPremier: Boolean = dataHolder().currentUser.isPremierUser
        if (!isPremier) {
            bind.layoutContentPhone.alpha = 0.3f
            bind.switchPhone.isEnabled = false
        } else {
            viewModel.profileUser?.let {
                bind.switchPhone.isChecked = it.presentation.displayPhone
            }
        }
    }

    private fun setUpListeners() {
        // A null activity also aborts the save, because the comparison treats null like true.
        bind.btnValid.setOnDebouncedClickListener {
            // Only proceeds once no fragment transaction is pending
            if (activity?.supportFragmentManager?.executePendingTransactions() != false) {
                it.setLoading(false)
                return@setOnDebouncedClickListener
            }

            // Presentation is at page 0. If its checks fail, the pager returns there and the save
            // is cancelled.
            if (adapter?.fragments?.firstOrNull() is EditProfileFragmentEditPres &&
                !((adapter?.fragments?.firstOrNull() as EditProfileFragmentEditPres).checkValid())
            ) {
                bind.vpContent.setCurrentItem(0, true)
                it.setLoading(false)
                PimpMyToast(context).orangeTopToast("Le formulaire contient une ou des erreurs.")
            } else {
                Keyboard.hide(bind.root)
                // The keyboard is hidden before saving. The success and error actions get the
                // clicked button so its loading state can be reset.
                viewModel.updateProfile(
                    onSuccess = SaveSuccessAction(it, this),
                    onError = SaveErrorAction(this, it)
                )
            }
        }

        bind.btnChangePic.setOnDebouncedClickListener {
            changeProfilePicture()
        }

        bind.imgAvatar.setOnDebouncedClickListener {
            changeProfilePicture()
        }

        bind.btnChangeBanner.setOnDebouncedClickListener {
            // The chosen file goes to the banner crop flow, whose result lands in croppedPicTop.
            SelectPhotoDialogFragment().apply {
                onFile = CropTopPictureAction(this@EditProfileFragment)
            }.show(childFragmentManager, null)
        }

        // Only the in-memory profile changes; the value is sent on save.
        bind.switchPhone.setOnCheckedChangeListener { _, b ->
            viewModel.profileUser?.presentation?.displayPhone = b
        }

        // The sticker shows only for non-premier users and opens the premium offer, whose result
        // comes back through actResult.
        bind.tvPhoneSticker.isVisible = !dataHolder().currentUser.isPremierUser
        bind.tvPhoneSticker.setOnDebouncedClickListener {
            context?.let {
                actResult.launch(
                    NavigatorActivity.newIntent(
                        it,
                        OfferMyServicesDestination(true, 1)
                    )
                )
            }
        }
    }

    private fun setUpViewPager() {
        viewModel.profileUser?.run {
            // The photo count is shown only when there are photos; otherwise the default title
            // stays.
            if (pictureList.isNotEmpty()) {
                tabTitles[1] = "Photos (${pictureList.size})"
            }

            tabTitles[2] =
                string(R.string.modify_profil_tab_bar_reviews, profile.reviewCount)

            // Each new pager gets a new adapter, over pages created once per fragment instance:
            // presentation, photos and reviews, in that order.
            if (bind.vpContent.adapter == null) {
                adapter = EditPublicProfileViewPager(
                    this@EditProfileFragment, adapter?.fragments ?: listOf(
                        EditProfileFragmentEditPres.create(),
                        EditProfilePhotoFrag.create(),
                        EditProfileAvisFrag.create()
                    )
                )
                bind.vpContent.adapter = adapter
            }

            // attach throws IllegalStateException when the mediator is already attached or the
            // pager has no adapter. That case is logged and the existing tabs are kept.
            try {
                TabLayoutMediator(bind.tabs, bind.vpContent) { tab, position ->
                    tab.text = tabTitles[position]
                }.attach()
            } catch (e: IllegalStateException) {
                Timber.e(e)
            }
            // Keeping all three pages alive lets the save check and onResume find the presentation
            // and photo page instances.
            bind.vpContent.offscreenPageLimit = 3
        }
    }

    //###################################### FUN NAV ################################################
    private fun changeProfilePicture() {
        // The file picked in the dialog is passed to cropProfilePicture on the main dispatcher;
        // its crop result lands in croppedPic.
        SelectPhotoDialogFragment().apply {
            onFile = {
                CoroutineScope(Dispatchers.Main).launch {
                    this@EditProfileFragment.cropProfilePicture(it)
                }
            }
        }.show(childFragmentManager, null)
    }

    private fun avatarLoader(
        uri: String?,
        picFile: File? = null
    ) {
        // A Uri string wins over a file. croppedPic passes a null Uri so the new file is shown,
        // and with neither nothing is loaded.
        if (uri == null && picFile == null) return
        bind.imgAvatar.load(
            uri ?: picFile,
            AvatarLoader
        )
    }
}
