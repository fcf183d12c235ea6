/*
 * Binds one newsfeed blog article card into a RecyclerView row and turns its clicks into
 * navigation to the article details screen, each with different scroll and comment flags. The
 * click handlers are set once per holder and read the lateinit card at click time, so configure
 * must run before any click arrives. When the article has a video URL, the holder sets up one
 * embedded YouTube player on first use and cues each later card's video on it. The playback second
 * is written back into the article, so rebinds and the full-screen activity resume from that
 * point.
 */
package talmeno.ilokyou.fragment.main_fragments.elements.blog

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.activity.VideoActivity
import talmeno.ilokyou.databinding.NewsfeedBlogItemBinding
import talmeno.ilokyou.entity.newsfeed_items.NewsfeedItems
import talmeno.ilokyou.fragment.blog.BlogDetailsFragment
import talmeno.ilokyou.fragment.main_fragments.newsfeed.NewsFeedAdaptersDelegate
import talmeno.ilokyou.util.extensions.addCurrentSecondListener
import talmeno.ilokyou.util.extensions.ensureGone
import talmeno.ilokyou.util.extensions.ensureInvisible
import talmeno.ilokyou.util.extensions.ensureVisible
import talmeno.ilokyou.util.extensions.load
import talmeno.ilokyou.util.setOnDebouncedClickListener

/**
 * The delegate is optional, and every tracking call goes through a safe call, so without a
 * delegate those events are dropped.
 */
class BlogViewHolder(
    root: View,
    val bind: NewsfeedBlogItemBinding,
    var delegate: NewsFeedAdaptersDelegate? = null,
) :
    RecyclerView.ViewHolder(root) {

    /**
     * These listeners are registered once per holder, and the row's views are reused for many
     * cards; each one reads blogCardResult when clicked, so it acts on whichever card was bound
     * last.
     */
    init {
        bind.layoutBlogContent.setOnDebouncedClickListener {
            // The label uses the position at click time, so a click on the fourth row sends "Blog
            // - 3".
            delegate?.onMatomo(
                "Newsfeed",
                "Blog - $bindingAdapterPosition",
                "Click"
            )
            bind.root.context?.let {

                // A tap on the content body opens the details screen at the top, with comment mode
                // off.
                it.startActivity(
                    NavigatorActivity.newIntent(
                        it, BlogDetailsFragment.BlogParams(
                            blogArticleId = blogCardResult.article.id.toLong(),
                            scrollToBottom = false,
                            comment = false,
                        )
                    ), null
                )
            }
        }

        // Comment mode opens scrolled to the bottom only when comments exist; with 0 comments the
        // screen stays at the top.
        bind.socialBarView.setRightAction {
            bind.root.context?.let {

                it.startActivity(
                    NavigatorActivity.newIntent(
                        it, BlogDetailsFragment.BlogParams(
                            blogArticleId = blogCardResult.article.id.toLong(),
                            scrollToBottom = blogCardResult.article.footerItem.commentsCount > 0,
                            comment = true,
                        )
                    ), null
                )
            }
        }
        // This action jumps to the bottom without entering comment mode.
        bind.socialBarView.setTopRightAction {
            bind.root.context?.let {

                it.startActivity(
                    NavigatorActivity.newIntent(
                        it, BlogDetailsFragment.BlogParams(
                            blogArticleId = blogCardResult.article.id.toLong(),
                            scrollToBottom = true,
                            comment = false,
                        )
                    ), null
                )
            }
        }
    }

    /**
     * Reading this before the first configure call throws UninitializedPropertyAccessException.
     */
    lateinit var blogCardResult: NewsfeedItems.BlogArticleCard
    /**
     * This is set only in onReady, and from then on configure cues videos on it instead of
     * creating a new player.
     */
    private var youTubePlayer: YouTubePlayer? = null
    /**
     * This is set before initialize, so a rebind during loading does not start a second
     * initialization.
     */
    private var isPlayerInitializing = false

    fun configure(blogCardResult: NewsfeedItems.BlogArticleCard) {
        this.blogCardResult = blogCardResult
        bind.tvBlogTitleCat.text = blogCardResult.article.categoryText
        bind.tvTitle.text = blogCardResult.article.title
        bind.tvSummary.text = blogCardResult.article.summary
        // With no picture the image is removed from layout, so the text moves up into its place.
        blogCardResult.article.picture?.let {
            bind.imgContent.load(it) { rounded8Dp() }
            bind.imgContent.ensureVisible()
        } ?: run {
            bind.imgContent.ensureGone()
        }

        bind.socialBarView.setShareTrackingMatomo {
            delegate?.onMatomo(
                "Newsfeed",
                "Share",
                "Blog"
            )
        }
        bind.socialBarView.initView(blogCardResult.article.footerItem)

        // These toggles run after initView, so they settle the two comment views whatever initView
        // did with them.
        if (blogCardResult.article.isCommentable) {
            bind.socialBarView.bind.tvRightTop.ensureVisible()
            bind.socialBarView.bind.rightLayoutBot.ensureVisible()
        } else {
            bind.socialBarView.bind.tvRightTop.ensureGone()
            // The bottom slot is made invisible rather than gone, so it keeps its space and the
            // bar layout does not shift.
            bind.socialBarView.bind.rightLayoutBot.ensureInvisible()
        }
        if (blogCardResult.article.videoUrl != null) {
            addVideoPlayerOnView()
        } else {
            bind.layoutVideo.ensureGone()
        }
    }

    private fun addVideoPlayerOnView() {
        val youTubePlayerView =
            YouTubePlayerView(bind.root.context)
        // Automatic initialization is turned off so the explicit initialize call below can pass
        // custom iframe options.
        youTubePlayerView.enableAutomaticInitialization = false
        bind.layoutVideo.ensureVisible()
        // The stored second is what later cueVideo calls and the full-screen intent resume from.
        youTubePlayerView.addCurrentSecondListener { second ->
            blogCardResult.article.videoTime = second
        }

        // Native controls are hidden; sound and full screen are handled by the holder's own
        // animated buttons set up in onReady.
        val iFramePlayerOptions = IFramePlayerOptions.Builder()
            .controls(0)
            .build()

        youTubePlayer?.let {
            // cueVideo loads the video at the saved second without starting playback.
            it.cueVideo(blogCardResult.article.videoUrl!!, blogCardResult.article.videoTime)
        } ?: run {
            // A player view already added and still loading picks up the current card in onReady.
            if (isPlayerInitializing) return
            isPlayerInitializing = true
            youTubePlayerView.initialize(
                object : YouTubePlayerListener {
                    // The listener interface needs every callback, and only onReady does anything
                    // here.
                    override fun onApiChange(youTubePlayer: YouTubePlayer) {

                    }

                    override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {

                    }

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

                    override fun onReady(youTubePlayer: YouTubePlayer) {
                        // The mute state lives only inside this ready callback and starts out
                        // unmuted.
                        var isSoundMuted = false
                        // Progress 0.5 is the unmuted frame: muting animates from 0.5 to 1.0, and
                        // unmuting animates from 0.0 to 0.5.
                        bind.lotSound.progress = 0.5f

                        // Full screen plays the first half of its animation and hands the URL and
                        // current second to VideoActivity as extras.
                        bind.lotFullScreen.setOnDebouncedClickListener {
                            bind.lotFullScreen.setMaxProgress(0.5f)
                            bind.lotFullScreen.setMinProgress(0.0f)
                            bind.lotFullScreen.playAnimation()
                            bind.root.context.startActivity(VideoActivity.newIntent(bind.root.context).also {
                                it.putExtra("url", blogCardResult.article.videoUrl)
                                it.putExtra("time", blogCardResult.article.videoTime)
                            })
                        }

                        bind.lotSound.setOnDebouncedClickListener {
                            if (isSoundMuted) {
                                isSoundMuted = false
                                youTubePlayer.unMute()
                                bind.lotSound.setMaxProgress(0.5f)

                                bind.lotSound.setMinProgress(0.0f)
                                bind.lotSound.playAnimation()
                            } else {
                                isSoundMuted = true
                                youTubePlayer.mute()
                                bind.lotSound.setMaxProgress(1.0f)
                                bind.lotSound.setMinProgress(0.5f)
                                bind.lotSound.playAnimation()
                            }
                        }
                        // The card is read when the player becomes ready, so if the row was
                        // rebound while loading, the newest card's video is cued.
                        blogCardResult.article.videoUrl?.let {
                            youTubePlayer.cueVideo(it, blogCardResult.article.videoTime)
                        }
                        // The player is stored last, after the buttons are wired, so configure
                        // uses the fast cue path only once the player is fully set up.
                        this@BlogViewHolder.youTubePlayer = youTubePlayer
                    }

                    override fun onStateChange(
                        youTubePlayer: YouTubePlayer,
                        state: PlayerConstants.PlayerState,
                    ) {

                    }

                    override fun onVideoDuration(youTubePlayer: YouTubePlayer, duration: Float) {

                    }

                    override fun onVideoId(youTubePlayer: YouTubePlayer, videoId: String) {

                    }

                    override fun onVideoLoadedFraction(
                        youTubePlayer: YouTubePlayer,
                        loadedFraction: Float,
                    ) {

                    }
                }, iFramePlayerOptions
            )

            // Clipping to the outline makes the player follow the container's rounded shape.
            youTubePlayerView.clipToOutline = true
            // Adding at index 0 draws the player beneath the sound and full-screen buttons placed
            // over it.
            bind.layoutVideo.addView(youTubePlayerView, 0)
        }
    }
}
