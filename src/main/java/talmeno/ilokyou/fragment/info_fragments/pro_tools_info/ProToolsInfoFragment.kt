/*
 * Shows a promotional info screen whose texts, buttons and visibility depend on whether the
 * current user from dataHolder() is pro and premier. onCreateView inflates the binding, swaps in
 * the non-pro texts, starts the embedded YouTube player through setUpVideo, sets the tutorials
 * button and then calls setUpView, which onStart calls again so visibility follows the user's
 * current state. The player listener updates videoTime as playback advances, and the full-screen
 * button sends that time and the video id as intent extras to VideoActivity. onDestroyView
 * releases the player view and clears the stored player, so the next view creation initializes a
 * fresh one.
 */
package talmeno.ilokyou.fragment.info_fragments.pro_tools_info

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import talmeno.ilokyou.R
import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.activity.VideoActivity
import talmeno.ilokyou.app.Global
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.FragmentProInfoBinding
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.fragment.info_fragments.price_list.OfferMyServicesDestination
import talmeno.ilokyou.fragment.pro_tools.tutorials.TutorialsDestination
import talmeno.ilokyou.fragment.profile.edit_profile.personnal_informations.PersonalInformationDestination
import talmeno.ilokyou.util.extensions.ensureGone
import talmeno.ilokyou.util.extensions.ensureVisible
import talmeno.ilokyou.util.extensions.openWebPage
import talmeno.ilokyou.util.setOnDebouncedClickListener

@SuppressLint("SetTextI18n")
class ProToolsInfoFragment : BaseFragment() {

    /**
     * Set only once onReady fires; it is null before that and after onDestroyView, which sends
     * setUpVideo down the initialize path instead of re-cueing.
     */
    private var youTubePlayer: YouTubePlayer? = null
    /**
     * Last playback position in seconds, written by onCurrentSecond and read both for cueing and
     * for the "time" extra; it lives on the fragment, not the view, so a recreated view cues from
     * where playback stopped.
     */
    var videoTime = 0f
    /**
     * Assigned in onCreateView; reading it before then throws, and it is not cleared in
     * onDestroyView.
     */
    lateinit var bind: FragmentProInfoBinding
    private val promoVideo = "K6dUzlXozVQ"

    companion object {
        @JvmStatic
        fun create(): ProToolsInfoFragment = ProToolsInfoFragment()
    }

    /**
     * With no player yet it initializes the view with controls(0), which hides the player's own
     * controls so the custom sound and full-screen buttons stand in for them; otherwise it re-cues
     * the stored player.
     */
    private fun setUpVideo() {

        val iFramePlayerOptions =
            IFramePlayerOptions.Builder().controls(0).build()

        if (youTubePlayer == null) {
            //init video
            bind.videoFrag.initialize(object : YouTubePlayerListener {
                override fun onReady(youTubePlayer: YouTubePlayer) {
                    // Mute state lives in this closure, so it starts unmuted for each new player;
                    // progress 0.5 is the end point of the unmute segment used below.
                    var isMute = false
                    bind.lotSound.setProgress(.5f)

                    bind.lotFullScreen.setOnDebouncedClickListener {
                        // Plays the first half of the full-screen animation, then launches
                        // VideoActivity with the video id and the current videoTime.
                        bind.lotFullScreen.setMaxProgress(0.5f)
                        bind.lotFullScreen.setMinProgress(0f)
                        bind.lotFullScreen.playAnimation()
                        val intent = VideoActivity.newIntent(bind.root.context)
                        intent.putExtra("url", promoVideo)
                        intent.putExtra("time", videoTime)
                        bind.root.context.startActivity(
                            intent
                        )
                    }

                    bind.lotSound.setOnDebouncedClickListener {
                        // Each tap flips the state: unmuting plays the 0 to 0.5 segment and muting
                        // plays 0.5 to 1, so the view ends on the frame for the new state.
                        if (isMute) {
                            isMute = false
                            youTubePlayer.unMute()
                            bind.lotSound.setMaxProgress(0.5f)
                            bind.lotSound.setMinProgress(0f)
                            bind.lotSound.playAnimation()
                        } else {
                            isMute = true
                            youTubePlayer.mute()
                            bind.lotSound.setMaxProgress(1f)
                            bind.lotSound.setMinProgress(0.5f)
                            bind.lotSound.playAnimation()
                        }
                    }

                    // cueVideo loads without autoplay from videoTime, e.g. 0 on first show or 42.5
                    // if an earlier view played that far; the player is stored only after its
                    // click listeners are attached.
                    youTubePlayer.cueVideo(promoVideo, videoTime)
                    this@ProToolsInfoFragment.youTubePlayer = youTubePlayer
                }

                override fun onStateChange(
                    youTubePlayer: YouTubePlayer,
                    state: PlayerConstants.PlayerState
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

                override fun onError(
                    youTubePlayer: YouTubePlayer,
                    error: PlayerConstants.PlayerError
                ) {
                }

                override fun onApiChange(youTubePlayer: YouTubePlayer) {}
                // Keeps videoTime current for the full-screen extra and for later re-cueing.
                override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {
                    videoTime = second
                }

                override fun onVideoDuration(youTubePlayer: YouTubePlayer, duration: Float) {
                }

                override fun onVideoLoadedFraction(
                    youTubePlayer: YouTubePlayer,
                    loadedFraction: Float
                ) {
                }

                override fun onVideoId(youTubePlayer: YouTubePlayer, videoId: String) {
                }
            }, iFramePlayerOptions)

        } else {
            // Reuses the stored player, cueing the same video at the saved time.
            youTubePlayer?.cueVideo(promoVideo, videoTime)
        }

    }

    /**
     * Recomputes visibility from the current user on every call: non-pro users see the view-more
     * and edit-profile sections, pro users see the bottom info, and the premier subscribe button
     * shows only for pro users who are not premier.
     */
    private fun setUpView() {
        val currUser = dataHolder().currentUser
        val isPro = currUser.pro.isPro()
        bind.layoutViewMore.isVisible = !isPro
        bind.layoutEditProfile.isVisible = !isPro
        bind.layoutInfoBottom.isVisible = isPro

        bind.btnSubscribePremier.isVisible = isPro && !dataHolder().currentUser.isPremierUser

        bind.btnSubscribePremier.setOnDebouncedClickListener {
            startActivity(NavigatorActivity.newIntent(requireContext(), OfferMyServicesDestination(false, 1)))
        }

        // Listeners for the non-pro buttons are attached only here; for pro users those layouts
        // stay hidden.
        if (!isPro) {
            bind.btnViewMore.setOnDebouncedClickListener {
                openWebPage(Global.zenDeskUri)
            }
            bind.btnEditProfile.setOnDebouncedClickListener {
                // context?.let skips navigation if the fragment is no longer attached when the
                // debounced click runs.
                context?.let { ctx ->
                    startActivity(
                        NavigatorActivity.newIntent(
                            ctx,
                            PersonalInformationDestination()
                        )
                    )
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        bind = FragmentProInfoBinding.inflate(inflater, container, false)
        // Static texts and the icon are replaced only for non-pro users; pro users keep the
        // layout's own content.
        val isPro = dataHolder().currentUser.pro.isPro()
        if (!isPro) {
            bind.tvTitle.text = "Un logiciel spécialement conçu pour les professionnels"
            bind.tvSubtitle.text =
                "ElteTra vous accompagne dans la gestion et le pilotage de votre activité au quotidien."
            bind.tvOrder.text = "Logiciel de devis et facturation"
            bind.tvCustomer.text = "Création et gestion de votre Répertoire clients"
            bind.tvMailto.text = "Gestion de vos supports marketing et de votre référencement Google"

            bind.imgMailto.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_df_google
                )
            )
        }

        setUpVideo()
        // Tutorials need both pro and premier; unlike setUpView's checks, this one runs only once
        // per view creation.
        if (dataHolder().currentUser.pro.isPro() && dataHolder().currentUser.isPremierUser) {
            bind.btnTutorials.ensureVisible()
        } else {
            bind.btnTutorials.ensureGone()
        }

        bind.btnTutorials.setOnDebouncedClickListener {
            bind.root.context.startActivity(NavigatorActivity.newIntent(requireContext(), TutorialsDestination))
        }

        setUpView()
        return bind.root
    }

    /**
     * Refreshes visibility and listeners each time the fragment starts, so a change to the user's
     * pro or premier state shows up after returning from another screen.
     */
    override fun onStart() {
        super.onStart()
        setUpView()
    }

    override fun onDestroyView() {
        // Releases the player view, then clears youTubePlayer so a recreated view takes the
        // initialize path in setUpVideo.
        bind.videoFrag.release()
        youTubePlayer = null
        super.onDestroyView()
    }

}
