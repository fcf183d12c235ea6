/*
 * Drives a YouTube player for a blog article. It records the playback position on the article.
 * Once the player is ready, it wires the fullscreen and sound buttons, loads the article's video
 * and hands the player to the fragment. Only onCurrentSecond and onReady do work; the other
 * callbacks are empty. loadVideo starts from blogArticle.videoTime, which onCurrentSecond keeps
 * updated.
 */
package talmeno.ilokyou.fragment.blog

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener
import talmeno.ilokyou.entity.newsfeed_items.BlogArticle
import talmeno.ilokyou.util.setOnDebouncedClickListener

class VideoPlayerListener(
    private val blogArticle: BlogArticle,
    private val fragment: BlogDetailsFragment
): YouTubePlayerListener{
    override fun onApiChange(youTubePlayer: YouTubePlayer) {}

    override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {
        // Runs as playback advances, so videoTime always holds the latest second to start from.
        blogArticle.videoTime = second
    }

    override fun onError(
        youTubePlayer: YouTubePlayer,
        error: PlayerConstants.PlayerError
    ) {}

    override fun onPlaybackQualityChange(
        youTubePlayer: YouTubePlayer,
        playbackQuality: PlayerConstants.PlaybackQuality
    ) {}

    override fun onPlaybackRateChange(
        youTubePlayer: YouTubePlayer,
        playbackRate: PlayerConstants.PlaybackRate
    ) {}

    override fun onReady(youTubePlayer: YouTubePlayer) {
        youTubePlayer.unMute()
        // Local flag captured by the sound button's listener; it starts false to match the unMute
        // call above.
        var mute = false

        // The sound animation's first half is the unmuted state, the second half the muted one
        fragment.binding.lotSound.progress = 0.5f

        fragment.binding.lotFullScreen.setOnDebouncedClickListener{

            // Plays the first half (0 to 0.5) of the fullscreen animation before switching to
            // fullscreen.
            fragment.binding.lotFullScreen.setMaxProgress(0.5f)
            fragment.binding.lotFullScreen.setMinProgress(0.0f)
            fragment.binding.lotFullScreen.playAnimation()

            fragment.fullscreen()
        }

        fragment.binding.lotSound.setOnDebouncedClickListener{
            // Each click flips the flag and the player's sound, then plays the matching half of
            // the animation.
            if (mute) {
                mute = false
                youTubePlayer.unMute()
                fragment.binding.lotSound.setMaxProgress(0.5f)
                fragment.binding.lotSound.setMinProgress(0.0f)
                fragment.binding.lotSound.playAnimation()
            } else {
                mute = true
                youTubePlayer.mute()
                fragment.binding.lotSound.setMaxProgress(1.0f)
                fragment.binding.lotSound.setMinProgress(0.5f)
                fragment.binding.lotSound.playAnimation()
            }
        }
        
        // Nothing loads when the article has no videoUrl; otherwise the video starts at the saved
        // videoTime.
        blogArticle.videoUrl?.let { youTubePlayer.loadVideo(it, blogArticle.videoTime) }

        // Set only after setup, so the fragment receives the player once it is ready.
        fragment.youTubePlayer = youTubePlayer
    }

    override fun onStateChange(
        youTubePlayer: YouTubePlayer,
        state: PlayerConstants.PlayerState
    ) {}

    override fun onVideoDuration(youTubePlayer: YouTubePlayer, duration: Float) {}

    override fun onVideoId(youTubePlayer: YouTubePlayer, videoId: String) {}

    override fun onVideoLoadedFraction(youTubePlayer: YouTubePlayer, loadedFraction: Float) {}
}
