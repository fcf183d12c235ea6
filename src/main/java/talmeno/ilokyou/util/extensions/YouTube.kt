/*
 * Subscribes a plain callback to playback position updates of a YouTube player view, passing on
 * only the seconds value.
 */
package talmeno.ilokyou.util.extensions

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView

/**
 * Called with the playback position, in seconds, as the video plays.
 */
fun YouTubePlayerView.addCurrentSecondListener(onSecond: (second: Float) -> Unit) {
    // The abstract listener leaves every other player event empty, so only onCurrentSecond is
    // overridden; each call adds one more listener to the view.
    addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
        override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) = onSecond(second)
    })
}
