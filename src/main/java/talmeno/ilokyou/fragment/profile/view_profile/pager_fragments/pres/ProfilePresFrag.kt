/*
 * Fills the presentation tab of a viewed profile and shows a static map with the user's avatar as
 * a marker. In onCreate the fragment takes the ProfileViewModel from its parent ProfileFragment,
 * and onViewCreated collects that model's success flow. Each true emission runs setUpView with the
 * model's ProfileUser. setUpView stores the user, shows or hides every section from the user's
 * fields, and ends with setUpMap. setUpMap waits for the map to finish loading, then styles it,
 * locks it and loads the avatar into a marker. The MapView's lifecycle is forwarded by hand from
 * the fragment's own callbacks.
 */
package talmeno.ilokyou.fragment.profile.view_profile.pager_fragments.pres

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import coil.imageLoader
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation

import androidx.core.graphics.drawable.toBitmap

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.MarkerOptions

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest

import timber.log.Timber

import talmeno.ilokyou.R
import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.api.ApiErrors
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.app.events.FireBaseConfig
import talmeno.ilokyou.databinding.ProfileFragmentPresBinding
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.entity.users.ProfileUser
import talmeno.ilokyou.fragment.certif_mobil.CertifyMobileNewDestination
import talmeno.ilokyou.fragment.profile.view_profile.ProfileFragment
import talmeno.ilokyou.fragment.profile.view_profile.ProfileViewModel
import talmeno.ilokyou.fragment.profile.view_profile.pager_fragments.pres.adapters.InsurancesAdapter
import talmeno.ilokyou.fragment.profile.view_profile.pager_fragments.pres.adapters.SkillsAdapter
import talmeno.ilokyou.util.dimenPx
import talmeno.ilokyou.util.getRandomLocation
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.util.string
import talmeno.ilokyou.util.extensions.enableContent
import talmeno.ilokyou.util.extensions.ensureGone
import talmeno.ilokyou.util.extensions.ensureVisible
import talmeno.ilokyou.util.extensions.isThisMe
import talmeno.ilokyou.util.extensions.observeOnCreate
import talmeno.ilokyou.util.extensions.setStartDrawable
import talmeno.ilokyou.util.extensions.showError
import talmeno.ilokyou.util.extensions.toAvString
import talmeno.ilokyou.view.promotion_booster.EncartBoosterView

class ProfilePresFrag : BaseFragment() {

    /**
     * Backing field for the view binding, set in onCreateView and cleared in onDestroy. Callbacks
     * that may run without a view read it through _bind? rather than bind.
     */
    private var _bind: ProfileFragmentPresBinding? = null
    /**
     * Non-null accessor that throws if used before onCreateView or after onDestroy, so late map
     * callbacks test _bind before touching it.
     */
    private val bind: ProfileFragmentPresBinding get() = _bind!!
    /**
     * Both adapters are created once per fragment instance and reused by every setUpView call,
     * which only replaces their items.
     */
    private val skillsAdapter by lazy { SkillsAdapter() }
    private val insuranceAdapter by lazy { InsurancesAdapter() }
    /**
     * Last user given to setUpView, read later by onResume and by the map callbacks. It stays null
     * until the first successful fetch, so both check it first.
     */
    private var profileUser: ProfileUser? = null
    /**
     * Assigned only when the parent is a ProfileFragment. With any other parent, the first access
     * in onViewCreated or onResume throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: ProfileViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The model is shared with the parent, so this tab sees the same fetch state and the same
        // previewProfile, disablePhone and sourceContext values as the other pages.
        if (parentFragment is ProfileFragment) {
            viewModel = (parentFragment as ProfileFragment).viewModel
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _bind = ProfileFragmentPresBinding.inflate(inflater, container, false)
        // MapView needs onCreate forwarded with the saved state before its other lifecycle calls,
        // which the overrides below forward.
        bind.searchDetailMap.onCreate(savedInstanceState)
        // Clips the map to its background outline, so a shaped background also shapes the map.
        bind.searchDetailMap.clipToOutline = true
        // Lets code that looks up a lifecycle owner from views inside the map find the fragment's
        // view lifecycle.
        bind.searchDetailMap.setViewTreeLifecycleOwner(viewLifecycleOwner)
        return bind.root
    }

    override fun onDestroy() {
        // _bind is cleared only after super. Map callbacks that arrive later see _bind as null and
        // stop.
        super.onDestroy()
        _bind = null
    }

    override fun onDestroyView() {
        // The map's child views are dropped and the MapView is destroyed with the fragment's view.
        _bind?.searchDetailMap?.removeAllViews()
        _bind?.searchDetailMap?.onDestroy()
        super.onDestroyView()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        _bind?.searchDetailMap?.onLowMemory()
    }

    override fun onPause() {
        _bind?.searchDetailMap?.onPause()
        super.onPause()
    }

    override fun onResume() {
        // Re-applies the banner rule from setUpView on each resume, so changed booster flags on
        // the current user show without a new fetch. Before the first fetch profileUser is null
        // and the banner stays hidden.
        if (profileUser != null && profileUser?.id?.isThisMe() == true) {
            if (!viewModel.previewProfile && dataHolder().currentUser.canSubscribeBooster && !dataHolder().currentUser.isBooster) {
                bind.composeBooster.ensureVisible()
            } else {
                bind.composeBooster.ensureGone()
            }
        } else {
            bind.composeBooster.ensureGone()
        }
        // The map is resumed after the banner visibility is settled, then the fragment itself.
        _bind?.searchDetailMap?.onResume()
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeOnCreate {
            // collectLatest cancels a running block when a new value arrives. Only true triggers
            // setUpView; false or null leave the views as they are, and the model's profileUser is
            // expected to be set by then.
            viewModel.lDataSuccessFetched.collectLatest {
                if (it == true) setUpView(viewModel.profileUser!!)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun setUpView(user: ProfileUser) {
        // Stored first because setUpMap, called at the end, and onResume both read it.
        profileUser = user
        bind.apply {
            // Description
            tvDescription.text = user.presentation.presentation

            /**
             * Review ranks
             */

            if (user.profile.reviewCount == 0) {
                // With zero reviews the rating reads "-/5" beside a grey star, and the reviews
                // button is hidden. Otherwise, for 12 reviews, the note is the average formatted
                // by toAvString followed by "/5", with the count of 12 put into the based-on text.
                tvRatingNote.text = "-/5"
                tvNumberRatings.text = string(R.string.profil_view_feedbacks_reviews_no_reviews)
                tvRatingNote.setStartDrawable(R.drawable.ic_star_bright_grey)
                btnSeeReviews.ensureGone()
            } else {
                tvRatingNote.text = "${user.profile.averageRating.toAvString()}/5"
                tvNumberRatings.text = string(
                    R.string.profil_view_feedbacks_reviews_based_on_reviews_count,
                    user.profile.reviewCount
                )
            }

            // Switches the parent's pager to page index 3. The cast throws ClassCastException if
            // the parent is not a ProfileFragment.
            btnSeeReviews.setOnDebouncedClickListener {
                (parentFragment as ProfileFragment).moveViewPager(3)
            }

            // The booster banner appears only on one's own profile outside preview mode, when the
            // current user can subscribe and is not already a booster.
            if (user.id.isThisMe()) {
                if (!viewModel.previewProfile && dataHolder().currentUser.canSubscribeBooster && !dataHolder().currentUser.isBooster) {
                    // The banner layout comes from the remote config value
                    // CfgBoosterStatEvaluation and is handed to EncartBoosterView.
                    val layout =
                        FireBaseConfig.getJsonConfiguration(FireBaseConfig.RemoteConfigValues.CfgBoosterStatEvaluation)
                    composeBooster.apply {
                        // Disposing first makes each setUpView call start the banner from a fresh
                        // composition that uses the latest config.
                        disposeComposition()
                        setContent {
                            EncartBoosterView(layout) {
                                // A click on the banner only records an analytics event under the
                                // "Profil" category.
                                matomoTracker.trackEvent(
                                    category = "Profil",
                                    action = "Encart Booster",
                                    name = "Click"
                                )
                            }
                        }
                    }
                    separatorBooster.ensureVisible()
                } else {
                    composeBooster.ensureGone()
                }
            } else {
                composeBooster.ensureGone()
            }

            // The button is shown only if the user chose to display their phone. It is disabled on
            // one's own profile or when the model sets disablePhone.
            btnPhone.isVisible = user.presentation.displayPhone
            btnPhone.enableContent(!user.id.isThisMe() && !viewModel.disablePhone)
            btnPhone.setOnDebouncedClickListener {
                matomoTracker.trackEvent(category = "Profile", action = "Call", name = "Click")
                // The source context supplies the type and reference id sent with the request.
                // Without one, an empty type and the id "-1" are sent.
                val (source, id) = if (viewModel.sourceContext != null) viewModel.sourceContext!!
                else Pair("", "-1")
                // On success the returned number opens in the dialer through an ACTION_DIAL tel:
                // URI, which places no call by itself.
                viewModel.phoneFetch(
                    sourceType = source,
                    sourceRefId = id,
                    onError = {
                        if (it.apiError?.apiErrorEnum == ApiErrors.MOBILE_PHONE_NOT_CERTIFIED) {
                            // When the current user's phone is not certified, the mobile
                            // certification flow opens with their own phone, name and pro flag.
                            // Any other error is shown through showError on the fragment's view.
                            startActivity(
                                NavigatorActivity.newIntent(
                                    requireContext(),
                                    CertifyMobileNewDestination(
                                        dataHolder().currentUser.mobilePhone,
                                        dataHolder().currentUser.displayName,
                                        dataHolder().currentUser.pro.isPro,
                                        true
                                    )
                                )
                            )
                        } else it.showError(view)
                    },
                    onSuccess = {
                        val intent = Intent(
                            Intent.ACTION_DIAL, Uri.fromParts(
                                "tel", it, null
                            )
                        )
                        startActivity(intent)
                    }
                )
            }

            if (user.skills.isEmpty()) {
                // With no skills the whole section is hidden.
                layoutAnswerTo.ensureGone()
            } else {
                layoutAnswerTo.ensureVisible()

                // The adapter and layout manager are assigned again on each call, which rebinds
                // the same adapter instance.
                rvSkills.apply {
                    adapter = skillsAdapter
                    layoutManager = LinearLayoutManager(
                        requireContext(),
                        RecyclerView.VERTICAL,
                        false
                    )
                }
                btnWatchSkills.ensureVisible()
                skillsAdapter.updateItem(user.skills)
                // The adapter's "more" item and the watch button both open the same bottom sheet
                // with the full skill list.
                skillsAdapter.onMoreServiceClick = {
                    SkillsBottomSheet.create(user.skills).show(parentFragmentManager, null)
                }
                btnWatchSkills.setOnDebouncedClickListener {
                    SkillsBottomSheet.create(user.skills).show(parentFragmentManager, null)
                }
            }

            if (!user.profile.partProStatus.isPro) {
                // The company section exists only for pro users. Its title embeds the profile's
                // display name.
                layoutPro.ensureGone()
            } else {
                layoutPro.ensureVisible()
                tvInfoProTitle.text = string(
                    R.string.profil_view_company_informations_more_info_about_company,
                    user.profile.displayName
                )
                if (user.presentation.proInformations.isInfoBlank() || !user.profile.partProStatus.isPro) {
                    // The extra company details are hidden as a block when isInfoBlank reports
                    // nothing to show.
                    layoutMoreInfo.ensureGone()
                } else {
                    layoutMoreInfo.ensureVisible()
                    val proInform = user.presentation.proInformations
                    tvProType.text = string(user.profile.partProStatus.editProfileName)
                    // The SIRET value is shown when present. When it is null, the whole
                    // layoutProInfo row is hidden instead.
                    if (proInform.siret != null && user.profile.partProStatus.isPro) {
                        tvSiret.text = proInform.siret ?: "En cours d'immatriculation"
                    } else {
                        layoutProInfo.ensureGone()
                    }
                    // Each optional company field below hides only its own view or row when blank
                    // and fills it otherwise, so the fields do not depend on one another.
                    if (proInform.seo.isBlank()) {
                        tvSeo.ensureGone()
                    } else {
                        tvSeo.text = proInform.seo
                    }
                    if (!proInform.companyRecordedPlace.isNullOrBlank()) {
                        tvRcs.text = proInform.companyRecordedPlace
                    } else {
                        tvRcs.ensureGone()
                    }
                    if (proInform.apeCode.isBlank()) {
                        layoutApe.ensureGone()
                    } else {
                        tvApe.text = proInform.apeCode
                    }
                    if (proInform.effectifs.isBlank()) {
                        layoutEffectifs.ensureGone()
                    } else {
                        tvEffectifs.text = proInform.effectifs
                    }
                    if (proInform.createdAt.isBlank()) {
                        tvCreatedAt.ensureGone()
                    } else {
                        // The founding value is inserted into a formatted string resource rather
                        // than shown raw.
                        tvCreatedAt.text = string(
                            R.string.profil_view_company_informations_company_founded_in,
                            proInform.createdAt
                        )
                    }
                }
                if (user.presentation.proInformations.proInsurances.isEmpty() && user.profile.partProStatus.isPro) {
                    // For pros without insurances the insurance block is hidden. Otherwise each
                    // insurance is reduced to its formattedName and handed to the adapter.
                    layoutAssurance.ensureGone()
                } else {
                    val listOfInsurances =
                        user.presentation.proInformations.proInsurances.map { it.formattedName }
                    rvInsurances.apply {
                        adapter = insuranceAdapter
                        layoutManager = LinearLayoutManager(
                            requireContext(),
                            RecyclerView.VERTICAL,
                            false
                        )
                    }
                    insuranceAdapter.updateItem(listOfInsurances)
                }

            }
            /**
             * Degrees
             */
            if (user.presentation.degree.isNullOrBlank()) {
                // A null or blank degree hides the degree row.
                layoutDegree.ensureGone()
            } else {
                layoutDegree.ensureVisible()
                tvDegree.text = user.presentation.degree
            }
            /**
             * Rates
             */
            if (user.presentation.proInformations.tarifText.isBlank() || !user.profile.partProStatus.isPro) {
                // Rates are shown only for pros whose tarifText is not blank.
                layoutInfoTarif.ensureGone()
            } else {
                tvTarif.text = user.presentation.proInformations.tarifText
            }
            /**
             * Schedule
             */
            if (user.presentation.proInformations.calendar.lastOrNull { it.openType != ProfileUser.CalendarPicker.OpenType.None } == null && user.profile.partProStatus.isPro) {
                // lastOrNull returns null when no day has an openType other than None. For
                // example, with all seven days set to None, a pro's schedule is hidden.
                layoutCalendar.ensureGone()
            } else {
                layoutCalendar.ensureVisible()
                // Each calendar entry writes its text into the view for its day. A day missing
                // from the list keeps whatever text the view already has.
                user.presentation.proInformations.calendar.forEach {
                    when (it.day) {
                        ProfileUser.CalendarPicker.Days.Monday -> tvLun.text = it.text
                        ProfileUser.CalendarPicker.Days.Tuesday -> tvMar.text = it.text
                        ProfileUser.CalendarPicker.Days.Wednesday -> tvMer.text = it.text
                        ProfileUser.CalendarPicker.Days.Thursday -> tvJeu.text = it.text
                        ProfileUser.CalendarPicker.Days.Friday -> tvVen.text = it.text
                        ProfileUser.CalendarPicker.Days.Saturday -> tvSam.text = it.text
                        ProfileUser.CalendarPicker.Days.Sunday -> tvDim.text = it.text
                    }
                }

            }
            /**
             * Certifications
             */
            if (!user.presentation.certifiedMail && !user.presentation.certifiedId && !user.presentation.certifiedPhone) {
                // The certification block is hidden when none of mail, ID or phone is certified.
                // Otherwise each row follows its own flag.
                layoutCertif.ensureGone()
            } else {
                layoutCertif.ensureVisible()
                layoutCertMail.isVisible = user.presentation.certifiedMail
                layoutCertPhone.isVisible = user.presentation.certifiedPhone
                layoutCertId.isVisible = user.presentation.certifiedId
            }

            /**
             * act
             */
            tvDelay.text = user.act?.respDelay
            // With no act data these texts are set to null, which leaves them empty.
            tvDateCreation.text = user.act?.signUpDate
            // A channel count of zero or less shows "-": a count of 0 gives "-" and 4 gives "4".
            tvRelation.text = user.act?.let { if (it.nbChannel <= 0) "-" else it.nbChannel.toString() }

            // Run last so that profileUser is already stored when the map callbacks read it.
            setUpMap()

        }
    }

    private fun setUpMap() {
        // Without a user there are no coordinates or avatar to show.
        if (profileUser == null) return

        // getMapAsync hands over the map once it is ready. The loaded callback then waits until
        // the map has finished rendering before changing it.
        bind.searchDetailMap.getMapAsync { googleMap ->
            googleMap.setOnMapLoadedCallback {
                /**
                 * user close fragment during load map
                 */

                if (_bind == null) return@setOnMapLoadedCallback

                // Applies the map style stored in the raw resource map_style_json_bis.
                googleMap.setMapStyle(
                    MapStyleOptions.loadRawResourceStyle(
                        bind.root.context,
                        R.raw.map_style_json_bis
                    )
                )
                // Every gesture, zoom control and toolbar is turned off, so the map acts as a
                // static picture.
                googleMap.uiSettings.also {
                    it.isMapToolbarEnabled = false
                    it.isMyLocationButtonEnabled = false
                    it.isZoomControlsEnabled = false
                    it.isZoomGesturesEnabled = false
                    it.isRotateGesturesEnabled = false
                    it.isScrollGesturesEnabled = false
                }

                val longitude = profileUser!!.presentation.longitude
                val latitude = profileUser!!.presentation.latitude
                // The marker goes at the point that getRandomLocation returns for the stored
                // coordinates and 100, not at the coordinates themselves.
                val currentMark = getRandomLocation(longitude, latitude, 100)
                // Clearing removes markers from earlier calls, so repeated setUpView runs leave
                // one marker.
                googleMap.clear()

                /*
                Load the avatar inside a marker on the map
                 */
                if (view != null) {
                    // This block only runs when the view exists, because viewLifecycleOwner throws
                    // without one. The coroutine is tied to the view lifecycle and is cancelled
                    // with it.
                    viewLifecycleOwner.lifecycleScope.launch {
                        withContext(Dispatchers.Main) {
                            try {
                                // The Coil request loads the avatar URL, shows the default avatar
                                // drawable as placeholder and on error, and crops the image to a
                                // circle.
                                val request = ImageRequest.Builder(requireContext())
                                    .data(profileUser!!.profile.avatarUrls.l)
                                    .error(R.drawable.avatar)
                                    .placeholder(R.drawable.avatar)
                                    .transformations(CircleCropTransformation())
                                    .target {
                                        // The received drawable becomes a square bitmap of gu_5
                                        // pixels per side. It is anchored at its centre so the
                                        // circle sits on the marker position.
                                        val markerOptions =
                                            MarkerOptions().position(currentMark)
                                        markerOptions.icon(
                                            BitmapDescriptorFactory.fromBitmap(
                                                it.toBitmap(
                                                    width = dimenPx(R.dimen.gu_5),
                                                    height = dimenPx(R.dimen.gu_5)
                                                )
                                            )
                                        ).anchor(0.5f, 0.5f)
                                        googleMap.addMarker(markerOptions)
                                        // After the marker is added, the camera moves to it at
                                        // zoom level 11.
                                        googleMap.animateCamera(
                                            CameraUpdateFactory.newLatLngZoom(currentMark, 11f)
                                        )
                                    }
                                    .build()
                                // enqueue loads the image asynchronously, so the catch blocks only
                                // cover building and queueing the request, not the image download.
                                requireContext().imageLoader.enqueue(request)
                            } catch (t: CallError) {
                                Timber.e(t)
                            } catch (e: Exception) {
                                Timber.e(e)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Factory that takes no arguments. All data reaches the fragment through the parent's view
     * model.
     */
    companion object {

        /**
         * Returns a new instance of this fragment.
         */
        @JvmStatic
        fun create(): ProfilePresFrag =
            ProfilePresFrag()
    }
}
