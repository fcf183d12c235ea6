/*
 * Shows a bottom sheet that plays a promo YouTube video with custom sound and fullscreen controls,
 * and can offer a shortcut to tutorials. shouldShow decides whether to open it, from a preference
 * flag plus the user's premier and pro status. onCreateView inflates the binding, wires the close
 * button, calls setUpVideo and shows or hides the tutorials button. setUpVideo either re-cues an
 * already cached player or initializes the player view, whose onReady wires the controls and
 * caches the player. videoTime is shared state: the second listener updates it, and it is read
 * whenever the video is cued or handed to VideoActivity. onDismiss releases the player and clears
 * the flag, so shouldShow returns false afterwards.
 */
package talmeno.ilokyou.fragment.info_fragments.pro_tools_info

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.preference.PreferenceManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import talmeno.ilokyou.R
import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.activity.VideoActivity
import talmeno.ilokyou.databinding.FragmentProInfoBetaBinding
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.fragment.pro_tools.tutorials.TutorialsDestination
import talmeno.ilokyou.util.extensions.addCurrentSecondListener
import talmeno.ilokyou.util.extensions.ensureGone
import talmeno.ilokyou.util.extensions.ensureVisible
import talmeno.ilokyou.util.setOnDebouncedClickListener

class ProToolsInfoFragmentBts : BottomSheetDialogFragment() {

    /**
     * Null until onReady runs; setUpVideo checks it to choose between re-cueing and initializing.
     */
    private var youTubePlayer: YouTubePlayer? = null
    /**
     * Last playback second reported by the view's listener, used as the start offset for cueVideo
     * and as the "time" extra for fullscreen.
     */
    var videoTime: Float = 0f
    /**
     * Video id passed to cueVideo and sent as the "url" extra to VideoActivity.
     */
    val promoVideo = "K6dUzlXozVQ"
    /**
     * Assigned in onCreateView; setUpVideo, the listeners and onDismiss all read it, and reading a
     * lateinit before assignment throws.
     */
    lateinit var bind: FragmentProInfoBetaBinding

    companion object {

        /**
         * Preference key; a missing value reads as true, so the sheet qualifies until onDismiss
         * stores false.
         */
        private const val showFrag = "showBetaFrag"

        /**
         * True only if all three hold. For example, a pro premier user gets true on first launch
         * but false after dismissing the sheet once.
         */
        fun shouldShow(context: Context): Boolean {
            return PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean(showFrag, true) && dataHolder().currentUser.isPremierUser &&
                    dataHolder().currentUser.pro.isPro()
        }

        @JvmStatic
        fun create(): ProToolsInfoFragmentBts = ProToolsInfoFragmentBts()

    }

    private fun setUpVideo() {
        bind.videoFrag.addCurrentSecondListener { second ->
            videoTime = second
        }
        // controls(0) hides the player's own controls, leaving lotSound and lotFullScreen as the
        // only controls.
        val iFramePlayerOptions =
            IFramePlayerOptions.Builder().controls(0).build()
        // A cached player is only re-cued at videoTime; otherwise initialize creates one and
        // delivers it through onReady.
        youTubePlayer?.let {
            youTubePlayer?.cueVideo(promoVideo, videoTime)
        } ?: run {
            bind.videoFrag.initialize(object : YouTubePlayerListener {
                override fun onApiChange(youTubePlayer: YouTubePlayer) {

                }

                override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {
                }

                override fun onError(
                    youTubePlayer: YouTubePlayer,
                    error: PlayerConstants.PlayerError
                ) {
                }

                override fun onPlaybackQualityChange(
                    youTubePlayer: YouTubePlayer,
                    playbackQuality: PlayerConstants.PlaybackQuality
                ) {
                }

                override fun onPlaybackRateChange(
                    youTubePlayer: YouTubePlayer,
                    playbackRate: PlayerConstants.PlaybackRate
                ) {
                }

                override fun onReady(youTubePlayer: YouTubePlayer) {
                    // Local mute state captured by the sound click lambda; it starts unmuted on
                    // each onReady.
                    var mute = false
                    // Frame 0.5 is the boundary between the two ranges that the sound toggle plays
                    // below.
                    bind.lotSound.setProgress(0.5F)
                    // Plays the 0.0–0.5 range, then opens VideoActivity at the current second so
                    // playback can continue there.
                    bind.lotFullScreen.setOnDebouncedClickListener {
                        bind.lotFullScreen.setMaxProgress(0.5F)
                        bind.lotFullScreen.setMinProgress(0.0F)
                        bind.lotFullScreen.playAnimation()

                        bind.root.context.startActivity(
                            VideoActivity.newIntent(bind.root.context).also { videoIntent ->
                                videoIntent.putExtra("url", promoVideo)
                                videoIntent.putExtra("time", videoTime)
                            }
                        )
                    }
                    bind.lotSound.setOnDebouncedClickListener {
                        // Unmuted → mute plays 0.5–1.0, muted → unmute plays 0.0–0.5, and the
                        // branch's Boolean becomes the new state.
                        mute = if (mute) {
                            youTubePlayer.unMute()
                            bind.lotSound.setMaxProgress(0.5F)
                            bind.lotSound.setMinProgress(0.0F)
                            bind.lotSound.playAnimation()
                            false
                        } else {
                            youTubePlayer.mute()
                            bind.lotSound.setMaxProgress(1.0F)
                            bind.lotSound.setMinProgress(0.5F)
                            bind.lotSound.playAnimation()
                            true
                        }
                    }
                    // Cueing loads the video at videoTime without playing it; caching the player
                    // afterwards sends later setUpVideo calls down the re-cue branch.
                    youTubePlayer.cueVideo(promoVideo, videoTime)
                    this@ProToolsInfoFragmentBts.youTubePlayer = youTubePlayer
                }

                override fun onStateChange(
                    youTubePlayer: YouTubePlayer,
                    state: PlayerConstants.PlayerState
                ) {
                }

                override fun onVideoDuration(youTubePlayer: YouTubePlayer, duration: Float) {
                }

                override fun onVideoId(youTubePlayer: YouTubePlayer, videoId: String) {
                }

                override fun onVideoLoadedFraction(
                    youTubePlayer: YouTubePlayer,
                    loadedFraction: Float
                ) {
                }

            }, iFramePlayerOptions)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style is set before super.onCreate so the theme is in place when onCreateDialog
        // builds the dialog.
        setStyle(STYLE_NORMAL, R.style.ChocoBottomSheetDialogTheme)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Once shown, the sheet container is looked up and forced to the expanded state; if the
        // lookup returns null, nothing changes.
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheet =
                (dialogInterface as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)
            bottomSheet?.let {
                BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        bind = FragmentProInfoBetaBinding.inflate(inflater, container, false)
        bind.menuBtnClose.setOnDebouncedClickListener {
            // Dismisses even after the state has been saved, instead of throwing.
            dismissAllowingStateLoss()
        }

        setUpVideo()
        // Same pro and premier check as shouldShow, without the preference flag.
        if (dataHolder().currentUser.pro.isPro() && dataHolder().currentUser.isPremierUser) {
            bind.btnTutorials.ensureVisible()
        } else {
            bind.btnTutorials.ensureGone()
        }
        bind.btnTutorials.setOnDebouncedClickListener {
            bind.root.context.startActivity(
                NavigatorActivity.newIntent(
                    requireContext(),
                    TutorialsDestination
                )
            )
        }
        return bind.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The player view is released first; then storing false makes shouldShow return false from
        // now on, and apply writes it asynchronously.
        bind.videoFrag.release()
        PreferenceManager.getDefaultSharedPreferences(requireContext())
            .edit().putBoolean(showFrag, false).apply()
        super.onDismiss(dialog)
    }

}
