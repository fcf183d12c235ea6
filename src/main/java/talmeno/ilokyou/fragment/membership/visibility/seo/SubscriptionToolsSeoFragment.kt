/*
 * Shows and edits a member's search-engine visibility settings and offers their personal SEO
 * address for copying and sharing. onCreateView inflates the layout, applies the premier gating,
 * observes seoInfo and calls fetchSeo. Each emission fills both switches and the address, then
 * wires the listeners. A switch change sends a request through the view model; on success the
 * cached account flag is updated, and on failure the switch is flipped back. isRevertingSwitch
 * keeps that flip-back from sending a second request.
 */
package talmeno.ilokyou.fragment.membership.visibility.seo

import android.app.PendingIntent
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import talmeno.ilokyou.R
import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.activity.main_activity.MainActivity
import talmeno.ilokyou.databinding.FragmentSubscriptionToolsSeoBinding
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.fragment.info_fragments.price_list.OfferMyServicesDestination
import talmeno.ilokyou.util.GenericPopUpDialog
import talmeno.ilokyou.util.PimpMyToast
import talmeno.ilokyou.util.extensions.ViewUtils
import talmeno.ilokyou.util.extensions.activityForResult
import talmeno.ilokyou.util.extensions.shareTextPlainTracking
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.view.social_bar.broadcasters.SocialShareReceiver
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SubscriptionToolsSeoFragment : Hilt_SubscriptionToolsSeoFragment() {


    /**
     * Scoped to the host activity, so other fragments of the same activity that use
     * activityViewModels get this same instance and its seoInfo.
     */
    private val viewModel:SubscriptionToolsSeoViewModel by activityViewModels()


    /**
     * Filled by the seoInfo observer and read by the copy action, the address dialog and
     * shareItem.
     */
    private var seoAddress: String = ""

    /**
     * True only while a switch is being set back in code after a failed request, so both
     * checked-change listeners return early instead of calling the view model again.
     */
    private var isRevertingSwitch = false

    companion object {

        @JvmStatic
        fun create(
        ): SubscriptionToolsSeoFragment {
            return SubscriptionToolsSeoFragment()
        }
    }

    /**
     * The non-null assertion throws if the system returns no ClipboardManager.
     */
    internal fun copySeo() {
        val clipboard: ClipboardManager =
            ContextCompat.getSystemService(requireContext(), ClipboardManager::class.java)!!
        clipboard.setPrimaryClip(ClipData.newPlainText("SEO", seoAddress))
        PimpMyToast(context).greenTopToast("L'adresse est copiée")
    }


    lateinit var bind: FragmentSubscriptionToolsSeoBinding


    /**
     * Both switches follow the same pattern: the switch turns invisible and a progress bar shows
     * until either callback restores them, so the user cannot toggle again mid-request.
     */
    private fun setUpListeners() {
        bind.swAcceptSeo.setOnCheckedChangeListener { _, isChecked ->
            if (isRevertingSwitch) return@setOnCheckedChangeListener
            ViewUtils.ensureVisible(bind.pgbLoading)
            ViewUtils.ensureInvisible(bind.swAcceptSeo)
            viewModel.changeSeo(
                acceptSeo = isChecked,
                onSuccess = {
                    dataHolder().account?.allowSeo = isChecked
                    ViewUtils.ensureGone(bind.pgbLoading)
                    ViewUtils.ensureVisible(bind.swAcceptSeo)
                    if (isChecked) {
                        PimpMyToast(context).greenTopToast("Votre profil est maintenant affiché sur Google")
                    } else {
                        PimpMyToast(context).orangeTopToast("Votre profil ne sera plus affiché sur Google")
                    }
                },
                onError = { PimpMyToast(context).error()
                    isRevertingSwitch = true
                    bind.swAcceptSeo.isChecked = !isChecked
                    isRevertingSwitch = false
                    ViewUtils.ensureGone(bind.pgbLoading)
                    ViewUtils.ensureVisible(bind.swAcceptSeo) },
            )
        }

        // Uses its own progress bar, prbLoading, so the two requests show and hide independently.
        bind.swIsPriorityGoogle.setOnCheckedChangeListener { _, isChecked ->
            if (isRevertingSwitch) return@setOnCheckedChangeListener
            ViewUtils.ensureVisible(bind.prbLoading)
            ViewUtils.ensureInvisible(bind.swIsPriorityGoogle)
            viewModel.changePriorityGoogle(
                isPriorityGoogle = isChecked,
                onSuccess = {
                    dataHolder().account?.isPriorityGoogle = isChecked
                    ViewUtils.ensureGone(bind.prbLoading)
                    ViewUtils.ensureVisible(bind.swIsPriorityGoogle)
                    if (isChecked) {
                        PimpMyToast(context).greenTopToast("Votre profil est maintenant prioritaire sur nos pages de résultats Google")
                    } else {
                        PimpMyToast(context).orangeTopToast("Votre profil n'est plus prioritaire sur nos pages de résultats Google")
                    }
                },
                onError = {
                    PimpMyToast(context).error()
                    isRevertingSwitch = true
                    bind.swIsPriorityGoogle.isChecked = !isChecked
                    isRevertingSwitch = false
                    ViewUtils.ensureGone(bind.prbLoading)
                    ViewUtils.ensureVisible(bind.swIsPriorityGoogle)
                },)
        }

        // The dialog shows the full address and a copy button that calls the same copySeo as
        // btnCopy.
        bind.tvSeoAddress.setOnDebouncedClickListener {
            val ppd = GenericPopUpDialog()
            ppd.setTitle("Adresse personnalisée")
            ppd.setMessage(this.seoAddress)
            ppd.addTextViewButton(getString(R.string.close), null) {  }
            ppd.addTextViewButton(getString(R.string.copy), R.color.blue_50) {
                copySeo()
            }
            ppd.show(childFragmentManager)
        }

        bind.btnCopy.setOnDebouncedClickListener {
            copySeo()
        }

        bind.imgShare.setOnDebouncedClickListener {
            shareItem()
        }

        // Opens the offer screen at position 1 through actResult; the sticker below does the same.
        bind.btnBecomePremier.setOnDebouncedClickListener {
            context?.let {
                actResult.launch(
                    NavigatorActivity.newIntent(it, OfferMyServicesDestination(pos = 1))
                )
            }
        }

        // The sticker is visible only to non-premier users (see onCreateView), so tapping it leads
        // to the same offer screen.
        bind.swIsPriorityGooglePremierSticker.setOnDebouncedClickListener {
            context?.let {
                actResult.launch(
                    NavigatorActivity.newIntent(it, OfferMyServicesDestination(pos = 1))
                )
            }
        }
    }

    /**
     * Assigned in init so the launcher exists from construction, before any click can launch it.
     */
    var actResult: ActivityResultLauncher<Intent>

    init {
        actResult = activityForResult(this) {
            // When the launched screen returns and the host is MainActivity, it switches to the
            // news feed with argument 0.
            if (activity is MainActivity) {
                (activity as MainActivity).showNewsFeed(0)
            }
        }
    }


    /**
     * Sends a broadcast to SocialShareReceiver alongside the text share of seoAddress.
     */
    private fun shareItem() {
        val context = bind.root.context
        val intent = Intent(context, SocialShareReceiver::class.java)
        // From Android S every PendingIntent must declare its mutability, so FLAG_MUTABLE is added
        // only there.
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
        // Fixed request code 1 with FLAG_UPDATE_CURRENT reuses the same PendingIntent on repeated
        // shares and updates it instead of creating a new one.
        val broadcast = PendingIntent.getBroadcast(requireContext(), 1, intent, flags)
        shareTextPlainTracking(seoAddress)
        broadcast.send()
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bind = FragmentSubscriptionToolsSeoBinding.inflate(inflater,container,false)
        bind.appBar.setNavigationOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
        viewModel.seoInfo.observe(viewLifecycleOwner) {
            it?.let {
                bind.swAcceptSeo.isChecked = it.visibleGoogle
                bind.swIsPriorityGoogle.isChecked = it.priorityGoogle
                seoAddress = it.seoUrl
                bind.tvSeoAddress.text = it.seoUrl
                setUpListeners() // setup only here listener to prevent triggering it during initialisation
                ViewUtils.ensureGone(bind.loadingView)
            }
        }
        // Non-premier users see the sticker over the priority switch, which is disabled for them
        // below.
        bind.swIsPriorityGooglePremierSticker.visibility = if (dataHolder().currentUser.isPremierUser) {
            View.GONE
        } else {
            View.VISIBLE
        }

        // Called after the observer is registered; the switches and listeners are set up only once
        // seoInfo delivers a non-null value.
        viewModel.fetchSeo()
        // Non-premier users get the priority switch disabled, the "more customers" section dimmed
        // to 0.3 alpha with its content disabled, and the premier layout shown.
        bind.swIsPriorityGoogle.isEnabled = dataHolder().currentUser.isPremierUser
        bind.layoutMoreCustomers.alpha = if (dataHolder().currentUser.isPremierUser) 1.0f else 0.3f
        if (dataHolder().currentUser.isPremierUser) {
            ViewUtils.enableContent(bind.layoutMoreCustomers, true)
        } else {
            ViewUtils.ensureVisible(bind.layoutPremier)
            ViewUtils.enableContent(bind.layoutMoreCustomers, false)
        }
        return bind.root
    }

}
