/*
 * Shows a bottom sheet of actions for one gallery picture: open the owner's profile, report abuse,
 * block the owner, or close. The companion create fills the fields on a new instance, and
 * onCreateView reads them to choose which rows are visible and what each click does. An instance
 * whose picture was never set dismisses itself at once. Blocking asks for confirmation in a
 * pop-up, then goes through the activity-scoped MoreActionsViewModel.
 */
package talmeno.ilokyou.fragment.photo_pictures.galleryPictureDetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import talmeno.ilokyou.R
import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.databinding.GalleryPictureDetailsMoreActionsBinding
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.entity.newsfeed_items.GalleryPicture
import talmeno.ilokyou.fragment.main_fragments.MoreActionsViewModel
import talmeno.ilokyou.fragment.profile.view_profile.ProfileData
import talmeno.ilokyou.fragment.profile.view_profile.ProfileDestination
import talmeno.ilokyou.fragment.social.report.ReportDestination
import talmeno.ilokyou.util.GenericPopUpDialog
import talmeno.ilokyou.util.PimpMyToast
import talmeno.ilokyou.util.setOnDebouncedClickListener

class GalleryPictureDetailsAction : BottomSheetDialogFragment() {

    /**
     * Set only by create; onCreateView checks isInitialized before any read.
     */
    lateinit var picture: GalleryPicture
    private var fromReview: Boolean = false
    /**
     * Run by the report row while the picture is unreported, after which the sheet dismisses; when
     * null, that click does nothing.
     */
    private var report: (() -> Unit)? = null
    /**
     * When false, onCreateView hides the see-profile row and its divider.
     */
    private var canOpenProfile: Boolean = true
    /**
     * Scoped to the host activity, so the same instance outlives this sheet.
     */
    private val actionViewModel: MoreActionsViewModel by activityViewModels()

    companion object{
        fun create(picture: GalleryPicture, report: () -> Unit, fromReview: Boolean = false, canOpenProfile: Boolean = true): GalleryPictureDetailsAction = GalleryPictureDetailsAction().apply {
            this.picture = picture
            this.fromReview = fromReview
            this.report = report
            this.canOpenProfile = canOpenProfile
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.ChocoBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        with(GalleryPictureDetailsMoreActionsBinding.inflate(inflater,container,false)){
            // Guards against a sheet built without create, where reading picture would throw.
            if (!this@GalleryPictureDetailsAction::picture.isInitialized) {
                dismissAllowingStateLoss()
                return root
            }
            // Both !! throw when the header or userId is missing. Example: userId "42" and current
            // user id 42 give true, so the report and block rows are hidden.
            val isMyPicture = picture.userHeaderItem!!.userId!!.toInt() == dataHolder().currentUser.id

            title.text = picture.objectName
            menuPhotoSeeProfile.setOnDebouncedClickListener {
                // With no context, as after detach, the click is ignored.
                context?.let { context ->
                    picture.userHeaderItem?.userId?.toLong()?.let {
                        startActivity(
                            NavigatorActivity.newIntent(context, ProfileDestination(
                                userId = it.toString(),
                                data = ProfileData()
                            ))
                        )
                    }
                }
            }
            menuPhotoSeeProfile.isVisible = this@GalleryPictureDetailsAction.canOpenProfile
            divider3.isVisible = this@GalleryPictureDetailsAction.canOpenProfile

            menuPhotoReportAbuse.isGone = isMyPicture

            // The server-side reported flag picks between the greyed, inert report row and the
            // active one.
            if (picture.footerItem.hasReported) {
                reportAbuseInit(this, true)
            }else{
                reportAbuseInit(this, false)
            }

            menuPhotoBlockNeighbor.isVisible = !isMyPicture
            menuPhotoBlockNeighbor.setOnDebouncedClickListener {
                GenericPopUpDialog().apply {
                    title = this@GalleryPictureDetailsAction.getString(R.string.block_user_title)
                    message = this@GalleryPictureDetailsAction.getString(R.string.block_user_confirmation_message)
                    addTextViewButton(this@GalleryPictureDetailsAction.getString(R.string.cancel)) {}
                    // Only this button calls the view model; Cancel just closes the pop-up.
                    addTextViewButton(this@GalleryPictureDetailsAction.getString(R.string.block),R.color.red_60){
                        actionViewModel.block(
                            picture.userHeaderItem!!.userId!!.toInt(),
                            picture.id.toLong(),
                            ReportDestination.Type.PICTURE
                        ){
                            // Runs once the block call reports back; dismissAllowingStateLoss
                            // avoids a crash if the host's state was already saved by then.
                            PimpMyToast(this@GalleryPictureDetailsAction.context).orangeTopToast(R.string.you_have_bocked_this_user)
                            this@GalleryPictureDetailsAction.dismissAllowingStateLoss()
                        }
                    }
                    hideCloseButton = true
                }.show(this@GalleryPictureDetailsAction.childFragmentManager, null)
            }

            menuBtnClose.setOnDebouncedClickListener {
                dismiss()
            }
            return root
        }
    }

    /**
     * Reported: swaps in the cannot-report text, greys it, and installs an empty listener so taps
     * do nothing. Otherwise the layout's text stays, shown in the normal colour, and a tap runs
     * report and then closes the sheet.
     */
    private fun reportAbuseInit(binding: GalleryPictureDetailsMoreActionsBinding, hasReported: Boolean){
        if(hasReported){
            binding.tvMenuPhotoReportAbuse.text = context?.resources?.getText(R.string.cant_report_abuse)
            binding.tvMenuPhotoReportAbuse.setTextColor(ContextCompat.getColor(requireContext(), R.color.neutral_50))
            binding.menuPhotoReportAbuse.setOnDebouncedClickListener {}
        }else{
            binding.tvMenuPhotoReportAbuse.setTextColor(ContextCompat.getColor(requireContext(), R.color.neutral_100))
            binding.menuPhotoReportAbuse.setOnDebouncedClickListener {
                report?.let {
                    it()
                    dismissAllowingStateLoss()
                }
            }
        }
    }
}
