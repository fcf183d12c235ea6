/*
 * Plays a single YouTube video full screen with the player controls hidden, starting from a
 * position passed in the intent. onCreate reads the "time" and "url" extras and puts the player
 * view into full-screen mode. It then initializes the player, and once the player reports ready,
 * the video is loaded or cued and the player is kept in youTubePlayer. Leaving full screen
 * finishes the activity. The system bars are hidden after the content view is set and shown again
 * in onDestroy.
 */
package talmeno.ilokyou.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.loadOrCueVideo

import kotlin.jvm.JvmStatic

import talmeno.ilokyou.app.base.BaseActivity
import talmeno.ilokyou.databinding.VideoActivityBinding

class VideoActivity : BaseActivity() {
    companion object {
        @JvmStatic
        fun newIntent(context: Context): Intent =
            Intent(context, VideoActivity::class.java)
    }

    /**
     * Stays null until onReady stores the player that is ready for playback.
     */
    private var youTubePlayer: YouTubePlayer? = null
    /**
     * The starting value is replaced in onCreate by getStringExtra, which gives null when the
     * extra is absent. Every use falls back to an empty string.
     */
    private var url: String? = ""
    /**
     * Gives the start position passed to loadOrCueVideo, in seconds, and defaults to 0 when the
     * intent has no "time" extra.
     */
    private var time = 0F

    private fun hideSystemUI() {
        // Turning off decor fitting lets the player draw under the system bars. The transient
        // behaviour lets a swipe reveal the bars briefly without leaving immersive mode.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        bind.root.let {
            val windowInsetsController = WindowInsetsControllerCompat(window, it)
            windowInsetsController.let { insetController ->
                insetController.hide(WindowInsetsCompat.Type.systemBars())
                insetController.systemBarsBehavior =
                    WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        }
    }

    private fun showSystemUI() {
        // Undoes hideSystemUI by restoring decor fitting and showing the bars again.
        WindowCompat.setDecorFitsSystemWindows(window, true)
        bind.root.let {
            WindowInsetsControllerCompat(window, it).show(WindowInsetsCompat.Type.systemBars())
        }
    }

    private lateinit var bind: VideoActivityBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // newIntent sets neither "time" nor "url", so callers have to add both extras themselves.
        time = intent.getFloatExtra("time", 0f)
        url = intent.getStringExtra("url")
        bind = VideoActivityBinding.inflate(layoutInflater)
        // The view is switched to full screen before initialization, and the full-screen listener
        // added below relies on that state.
        bind.videoFrag.enterFullScreen()
        // controls(0) hides the built-in iframe controls, so playback is not driven from the
        // player UI.
        val options = IFramePlayerOptions.Builder()
            .controls(0)
            .build()

        youTubePlayer.let {
            if (it == null) {
                // Of the listener's callbacks, only onReady does any work; the others are left
                // empty.
                bind.videoFrag.initialize(object : YouTubePlayerListener {
                    override fun onApiChange(youTubePlayer: YouTubePlayer) {}


                    override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {}


                    override fun onError(
                        youTubePlayer: YouTubePlayer,
                        error: PlayerConstants.PlayerError,
                    ) {
                    }


                    override fun onPlaybackQualityChange(
                        youTubePlayer: YouTubePlayer,
                        playbackQuality: PlayerConstants.PlaybackQuality,
                    ) {
                    }


                    override fun onPlaybackRateChange(
                        youTubePlayer: YouTubePlayer,
                        playbackRate: PlayerConstants.PlaybackRate,
                    ) {
                    }


                    // loadOrCueVideo starts playback at time when the lifecycle is resumed and
                    // only cues the video otherwise, so the video does not play while the activity
                    // is in the background.
                    override fun onReady(youTubePlayer: YouTubePlayer) {
                        youTubePlayer.let {
                            it.loadOrCueVideo(lifecycle, url ?: "", time)
                        }
                        // The player is saved only after it is ready, which means youTubePlayer is
                        // never set to a player that cannot take commands yet.
                        this@VideoActivity.youTubePlayer = youTubePlayer
                    }

                    override fun onStateChange(
                        youTubePlayer: YouTubePlayer,
                        state: PlayerConstants.PlayerState,
                    ) {
                    }


                    override fun onVideoDuration(youTubePlayer: YouTubePlayer, duration: Float) {}


                    override fun onVideoId(youTubePlayer: YouTubePlayer, videoId: String) {}


                    override fun onVideoLoadedFraction(
                        youTubePlayer: YouTubePlayer,
                        loadedFraction: Float,
                    ) {
                    }
                }, options)
            } else {
                // When a player has already been stored, the video is loaded or cued directly at
                // the same start time without initializing again.
                it.loadOrCueVideo(lifecycle, url ?: "", time)

            }
        }

        bind.videoFrag.addFullScreenListener(object : YouTubePlayerFullScreenListener {
            override fun onYouTubePlayerEnterFullScreen() {
            }

            // Leaving full screen, for example through a swipe or the player's own toggle, is how
            // the user closes this screen.
            override fun onYouTubePlayerExitFullScreen() {
                finish()
            }
        })
        setContentView(bind.root)
        // Runs after setContentView, once bind.root is the window's content view, which is the
        // view that the insets controller is built on.
        hideSystemUI()
    }

    override fun onDestroy() {
        // The bars are restored before super.onDestroy, so they do not stay hidden for whatever
        // screen is shown next.
        showSystemUI()
        super.onDestroy()
    }
}
