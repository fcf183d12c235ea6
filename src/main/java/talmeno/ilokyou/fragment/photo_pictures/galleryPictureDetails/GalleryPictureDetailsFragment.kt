/*
 * Shows a swipeable full-screen pager of gallery pictures, opened at a chosen position, with an
 * overlay of user header, options button, social bar and description for a picture. create copies
 * a destination's list, start index and flags into fields before the fragment is attached.
 * onCreateView builds the adapter and hands it configureView and changeVisibility as callbacks.
 * The options button opens either an owner menu, whose delete pops this screen, or an action sheet
 * whose report callback launches a report screen; that screen's result updates the adapter's
 * report state for the current page. Orientation is unlocked while resumed and forced to portrait
 * on pause.
 */
package talmeno.ilokyou.fragment.photo_pictures.galleryPictureDetails

import android.app.Activity
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import dagger.hilt.android.AndroidEntryPoint
import talmeno.ilokyou.R
import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.activity.create_search.CreateSearchActivity
import talmeno.ilokyou.activity.create_search.CreateSearchPartBts
import talmeno.ilokyou.databinding.GalleryPictureDetailsFragmentBinding
import talmeno.ilokyou.entity.newsfeed_items.GalleryPicture
import talmeno.ilokyou.fragment.main_fragments.my_network.neighbor_trend.NeighborTrendDestination
import talmeno.ilokyou.fragment.main_fragments.my_network.neighbor_trend.NeighborTrendFragment
import talmeno.ilokyou.fragment.profile.view_profile.ProfileData
import talmeno.ilokyou.fragment.profile.view_profile.ProfileDestination
import talmeno.ilokyou.fragment.social.report.ReportDestination
import talmeno.ilokyou.navigation.replace
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.util.extensions.activityForResult
import talmeno.ilokyou.util.extensions.changeWindowColors
import talmeno.ilokyou.util.extensions.ensureGone
import talmeno.ilokyou.util.extensions.ensureGoneAnimate
import talmeno.ilokyou.util.extensions.ensureVisible
import talmeno.ilokyou.util.extensions.ensureVisibleAnimate
import talmeno.ilokyou.util.extensions.isThisMe
import talmeno.ilokyou.view.AppBarView

@AndroidEntryPoint
class GalleryPictureDetailsFragment : Hilt_GalleryPictureDetailsFragment() {

    private lateinit var binding: GalleryPictureDetailsFragmentBinding
    private lateinit var adapter: GalleryPictureDetailsAdapter
    /**
     * Must be set through create before onCreateView runs, since the adapter is filled from it
     * there; an unset lateinit throws on first access.
     */
    private lateinit var galleryList : List<GalleryPicture>

    /**
     * Invoked with true only after the owner menu reports a delete; stays null when no caller
     * listens.
     */
    var needRefresh: ((Boolean) -> Unit)? = null

    /**
     * Index of the page shown first; applied to rvPic only after the adapter has its list.
     */
    private var picturePos: Int = 0

    companion object {
        /**
         * Settings are written straight into fields rather than into an arguments Bundle.
         */
        fun create(galleryList: GalleryPictureDetailsDestination): GalleryPictureDetailsFragment {
            val f = GalleryPictureDetailsFragment()
            f.galleryList = galleryList.picList
            f.picturePos= galleryList.picPos
            f.isForReview = galleryList.isForReview
            f.showUI = galleryList.showUi
            f.canOpenProfile = galleryList.canOpenProfile
            f.previewProfile = galleryList.previewProfile
            f.canRemovePicture = galleryList.canRemovePicture
            return f
        }
    }

    var isForReview = false
    var canRemovePicture = false

    private var previewProfile = false
    /**
     * When false, configureView hides the whole overlay and changeVisibility does nothing.
     */
    private var showUI = true
    var canOpenProfile = true

    /**
     * The app bar's visibility decides the toggle for all three views, so they always move
     * together: a visible app bar hides app bar, bottom layout and gradient at once.
     */
    fun changeVisibility(){
        if(!showUI)
            return
        if (binding.appBar.isVisible) {
            binding.appBar.ensureGoneAnimate(true)
            binding.layoutBottom.ensureGoneAnimate(true)
            binding.topGradient.ensureGoneAnimate(true)
        } else {
            binding.appBar.ensureVisibleAnimate(true)
            binding.layoutBottom.ensureVisibleAnimate(true)
            binding.topGradient.ensureVisibleAnimate(true)
        }
    }

    /**
     * Binds the overlay to one picture. userHeaderItem is force-unwrapped, so a picture without it
     * throws here.
     */
    fun configureView(pic: GalleryPicture) {

        if(!showUI){
            binding.layoutBottom.ensureGone()
            binding.topGradient.ensureGone()
            binding.appBar.showOptionsBtn = false
            binding.userHeaderLayout.ensureGone()
            return
        }

        binding.userHeaderLayout.configure(pic.userHeaderItem!!, true, false)
        binding.userHeaderLayout.setOnDebouncedClickListener {
            if(canOpenProfile)
                parentFragmentManager.replace(ProfileDestination(pic.userId.toString(), ProfileData(previewProfile = previewProfile)).toFragment())
        }
        // Hidden only for the viewer's own picture when removing is not allowed, e.g. own picture
        // with canRemovePicture false gives false || false.
        binding.appBar.showOptionsBtn = canRemovePicture  || !pic.userId.isThisMe()
        binding.appBar.setOptionsListener {
            // Own picture with remove rights gets the owner menu; someone else's picture gets the
            // action sheet with report; an own picture without remove rights opens nothing.
            if(pic.userId.isThisMe() && canRemovePicture) {
                val menu = GalleryPictureDetailsActionMyPictures.create(pic)
                // Refresh is signalled before the back press pops this screen, so the caller
                // learns of the delete first.
                menu.onDelete = {
                    needRefresh?.invoke(true)
                    menu.dismissAllowingStateLoss()
                    activity?.onBackPressedDispatcher?.onBackPressed()
                }
                menu.show(childFragmentManager, null)
            }
            else if(!pic.userId.isThisMe()) {
                GalleryPictureDetailsAction.create(
                    pic,
                    this::report,
                    isForReview,
                    canOpenProfile
                ).show(childFragmentManager, null)
            }
        }
        if(isForReview)
            binding.socialBarView.ensureGone()
        else
            binding.socialBarView.initView(pic.footerItem)

        // Shown only in review mode with more than one picture. The text comes from the pager's
        // current item rather than from pic, e.g. current item 1 of 3 reads
        // galleryList[1].stickerText.
        if(isForReview && galleryList.size > 1) {
            binding.stickerReview.ensureVisible()
            binding.stickerReview.text = galleryList[binding.rvPic.currentItem].stickerText
        } else
            binding.stickerReview.ensureGone()
        binding.tvDescription.setText(pic.description)
        binding.tvObjectName.setText(pic.objectName)
        binding.tvDescription.setText(pic.description)
        // Shown only for pictures of other users.
        binding.btnSameThing.visibility = if(!pic.userId.isThisMe()) View.VISIBLE else View.GONE
        binding.btnSameThing.setOnDebouncedClickListener {
            CreateSearchPartBts.create(CreateSearchActivity.Companion.StartContext.Real).show(parentFragmentManager, null)
        }
        // Opens the trend screen for the picture's category with an empty name.
        binding.tvObjectName.setOnDebouncedClickListener {
            context?.let {
                startActivity(
                    NavigatorActivity.newIntent(
                        it, NeighborTrendDestination(
                            NeighborTrendFragment.Companion.TrendInfo(
                                pic.categoryId,
                                name = "",
                                startContext = CreateSearchActivity.Companion.StartContext.Unknown
                            )
                        )
                    )
                )
            }
        }

    }

    /**
     * Reports the pager's current picture, not a passed one; review mode picks the rating report
     * type. Does nothing while context is null.
     */
    fun report(){
        context?.let {
            actRes.launch(
                NavigatorActivity.newIntent(
                    it, ReportDestination(
                        if(isForReview) ReportDestination.Type.PICTURE_RATING else ReportDestination.Type.PICTURE,
                        galleryList[binding.rvPic.currentItem].id, galleryList[binding.rvPic.currentItem].userHeaderItem!!.userName
                    )
                ))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Orientation is requested before super.onCreate.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        changeWindowColors(requireActivity().window,
            R.color.black, R.color.black, false
        )
        binding = GalleryPictureDetailsFragmentBinding.inflate(inflater, container, false)
        binding.appBar.setContentColor(AppBarView.Color.WHITE)

        adapter = GalleryPictureDetailsAdapter(
            lifecycle, childFragmentManager, this::configureView, this::changeVisibility
        )
        // The list is loaded before the adapter is attached and the start page is set, so
        // picturePos points into a filled list.
        adapter.upDateList(galleryList)
        binding.rvPic.adapter = adapter
        binding.rvPic.currentItem = picturePos

        binding.userHeaderLayout.preconfigure(true)

        return binding.root
    }

    /**
     * Acts only on RESULT_OK; a missing intent or missing "reported" extra counts as false, and
     * the flag goes to the page current when the result arrives.
     */
    private val actRes = activityForResult { activityResult ->
        if (activityResult.resultCode == Activity.RESULT_OK) {
            val reported = activityResult.data?.getBooleanExtra("reported", false) ?: false
            adapter.upDateCanReport(binding.rvPic.currentItem, reported)
        }
    }

    override fun onPause() {
        super.onPause()
        // Portrait is forced while this screen is paused; onResume lifts the lock again.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }
    override fun onResume() {
        super.onResume()
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }

}
