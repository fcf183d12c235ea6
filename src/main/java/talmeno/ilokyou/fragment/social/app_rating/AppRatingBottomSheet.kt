/*
 * Shows a star-rating prompt as a bottom sheet. When its view is built, it sets the shared
 * reminder flag and blocks dismissal by back press or outside tap. It closes only through the
 * close button or a star choice. After a choice, it waits 800 ms, passes the star count to
 * RateAppReminder.validNote and then dismisses.
 */
package talmeno.ilokyou.fragment.social.app_rating

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import talmeno.ilokyou.databinding.AppRatingBottomSheetBinding
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.util.myTimer
import talmeno.ilokyou.util.rate_app.RateAppReminder
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.view.viewbinding.setup

@AndroidEntryPoint
class AppRatingBottomSheet : Hilt_AppRatingBottomSheet() {

    private lateinit var bind: AppRatingBottomSheetBinding

    @Inject
    lateinit var rateAppReminder: RateAppReminder

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bind = AppRatingBottomSheetBinding.inflate(inflater, container, false)

        // The flag is set as soon as the view is created, so it stays true even if the user closes
        // the sheet without rating.
        dataHolder().rateAppUserHasBeenReminded = true

        isCancelable = false
        bind.menuBtnClose.setOnDebouncedClickListener { dismissAllowingStateLoss() }
        // Submit the chosen star count after a short delay, then close
        bind.userStars.setup { s ->
            myTimer(800) {
                // If validNote throws, the dismiss call is skipped and the sheet stays open with
                // no feedback.
                try {
                    rateAppReminder.validNote(s)
                    dismissAllowingStateLoss()
                } catch (_: Exception) {
                }
            }
        }
        return bind.root
    }

    companion object {
        fun create(): AppRatingBottomSheet = AppRatingBottomSheet()
    }
}
