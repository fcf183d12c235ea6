/*
 * Shows a screen explaining that moving with a vehicle is regulated, and picks what its confirm
 * button and body text do from the LegalFrameworkFrom value given to create. create sets the
 * fragment's fields directly on a new instance. onViewCreated then clears a stored preference
 * flag, swallows back presses and underlines parts of the text. It then calls setupListener and
 * setupView, which both branch on from. From a search detail, the button asks the activity-shared
 * SearchDetailsViewModel to start messaging and replaces this screen with a MessagingFragment.
 * Other callers get an activity result, the onSee callback or a simple back-stack pop.
 */
package talmeno.ilokyou.fragment.search.search_details

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.net.toUri
import androidx.fragment.app.activityViewModels
import androidx.preference.PreferenceManager
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.FragmentLegalFrameworkBinding
import talmeno.ilokyou.entity.RegulatedProfessionalMooverInfo
import talmeno.ilokyou.entity.searches.SearchDetail
import talmeno.ilokyou.fragment.messaging.messaging.MessagingFragment
import talmeno.ilokyou.fragment.messaging.messaging.messaging_models.MessagingItem
import talmeno.ilokyou.navigation.replace
import talmeno.ilokyou.util.extensions.ensureGone
import talmeno.ilokyou.util.extensions.ensureVisible
import talmeno.ilokyou.util.extensions.openWebPage
import talmeno.ilokyou.util.extensions.showErrorForMessaging
import talmeno.ilokyou.util.setOnDebouncedClickListener

class LegalFrameworkFragment : BaseFragment() {

    /**
     * Holds the view binding only between onCreateView and onDestroyView. The asynchronous
     * messaging callbacks check it for null before touching any view.
     */
    var _bind: FragmentLegalFrameworkBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView has cleared _bind.
     */
    val bind: FragmentLegalFrameworkBinding get() = _bind!!
    /**
     * activityViewModels gives every fragment of the same activity one shared
     * SearchDetailsViewModel instance.
     */
    private val viewModel: SearchDetailsViewModel by activityViewModels()

    private var navigation: SearchDetailFrom? = null
    var search: SearchDetail? = null
    /**
     * Set only through create, so a fragment built another way throws on the first read in
     * setupListener or setupView.
     */
    private lateinit var from : LegalFrameworkFrom
    private var searchId:Long? = null
    /**
     * Defaults to a no-op, and only the Messaging branch of the button calls it.
     */
    private var onSee: () -> Unit = {}
    /**
     * Read only in the EditProfil branch of setupView, where it is dereferenced with !!, so that
     * caller must pass a non-null value.
     */
    private var errorModel:RegulatedProfessionalMooverInfo? = null

    companion object {
        /**
         * The values are set as plain fields, not placed in the fragment's arguments, so they
         * exist only on this object.
         */
        fun create(
            navigation: SearchDetailFrom?,
            search: SearchDetail?,
            from:LegalFrameworkFrom,
            searchId:Long?,
            errorModel:RegulatedProfessionalMooverInfo?,
            onSee: () -> Unit
        ): LegalFrameworkFragment {

            return LegalFrameworkFragment().apply {
                this.navigation = navigation
                this.search = search
                this.from = from
                this.onSee = onSee
                this.searchId = searchId
                this.errorModel = errorModel
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        _bind = FragmentLegalFrameworkBinding.inflate(inflater, container, false)
        return bind.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _bind = null
    }

    // Back presses are consumed without any action on this screen.
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each time the view is created, the default preference showRegulatedMoover is set to
        // false. apply writes it asynchronously.
        PreferenceManager.getDefaultSharedPreferences(requireContext()).edit()
            .putBoolean("showRegulatedMoover", false)
            .apply()

        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed. While
        // it is registered, back presses reach it and do nothing.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            backPressedCallback
        )

        val spannableString = SpannableString(bind.tvInfo.text)
        // Underlines characters 0 to 12 of the text from the layout. setSpan throws if that text
        // has fewer than 13 characters.
        spannableString.setSpan(UnderlineSpan(), 0, 13, 0)
        bind.tvInfo.text = spannableString

        val legalFrameworkText = "L’activité de déménagement avec véhicule est juridiquement réglementée et seuls les professionnels agréés peuvent l’exercer.\n\nVous pouvez proposer vos services pour participer à un déménagement, mais vous n’êtes pas autorisé à mettre à disposition un véhicule.\n\nVous trouverez plus d'informations sur les activités réglementées dans la FAQ."
        val spannableStringLegal = SpannableString(legalFrameworkText)
        // A case-sensitive search for the first "FAQ". Here it sits just before the final period,
        // so the span covers exactly those three letters. If no match is found, the text stays
        // plain.
        val startPrefix = legalFrameworkText.indexOf("FAQ", 0, false)
        if (startPrefix != -1) {
            spannableStringLegal.setSpan(UnderlineSpan(), startPrefix, startPrefix + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        bind.tvBodytext.text = spannableStringLegal

        setupListener()
        setupView()
    }

    private fun setupListener() {
        bind.btnValid.setOnDebouncedClickListener {
            when(from){
                LegalFrameworkFrom.SearchDetail -> {
                    // Needs search to be non-null. The navigation value is mapped to a source
                    // label, and any other value, including null, sends null.
                    viewModel.messagingInitializationFetch(
                        search!!.id,
                        when(navigation){
                            SearchDetailFrom.Newsfeed -> "newsfeed"
                            SearchDetailFrom.PerimetersFeed -> "perimeters_feed"
                            SearchDetailFrom.MyPerimeters -> "selection_searches"
                            else -> null
                        },
                        { item ->
                            if(isAdded) {
                                // The success callback may deliver either a conversation id as
                                // Long or a MessagingItem. Any other type is ignored. The isAdded
                                // check keeps parentFragmentManager from being used after the
                                // fragment is detached.
                                if (item is Long) {
                                    parentFragmentManager.replace(MessagingFragment.create(item))
                                } else if (item is MessagingItem) {
                                    parentFragmentManager.replace(MessagingFragment.create(item))
                                }
                            }
                        },
                        {error ->
                            if(_bind != null) {
                                // The error is shown only while the view still exists. The screen
                                // is then popped whenever the fragment is still added, even
                                // without a view.
                                error.showErrorForMessaging(
                                    bind.root, search!!.id, null, search!!.userInfo.displayName )
                            }
                            if (isAdded) parentFragmentManager.popBackStack()
                        }
                    )
                }
                LegalFrameworkFrom.SearchRight -> {
                    val resultIntent = Intent()
                    // searchId may be null. It is returned with RESULT_OK, and the whole activity
                    // is then closed.
                    resultIntent.putExtra("searchId", searchId)
                    requireActivity().setResult(Activity.RESULT_OK, resultIntent)
                    requireActivity().finish()
                }
                LegalFrameworkFrom.Messaging ->{
                    // The caller's callback runs before this screen leaves the back stack.
                    onSee()
                    parentFragmentManager.popBackStack()
                }
                LegalFrameworkFrom.EditProfil -> {
                    // In the profile case, the button only closes this screen.
                    parentFragmentManager.popBackStack()
                }
                else -> {}
            }
        }
        bind.tvInfo.setOnDebouncedClickListener(true) {
            val url =
                "https://www.economie.gouv.fr/dgccrf/Publications/Vie-pratique/Fiches-pratiques/demenagement"
            openWebPage(url.toUri())
        }

        bind.tvBodytext.setOnDebouncedClickListener {

            // The first three callers open the same help article. EditProfil falls to the empty
            // branch, so its replaced body text does nothing when tapped.
            when(from){
                LegalFrameworkFrom.SearchDetail -> {
                    openWebPage(
                        url = "https://help.servicehub.example/hc/fr/articles/11845587561874-Quelles-sont-les-activit%C3%A9s-r%C3%A9glement%C3%A9es".toUri()
                    )
                }
                LegalFrameworkFrom.SearchRight -> {
                    openWebPage(
                        url = "https://help.servicehub.example/hc/fr/articles/11845587561874-Quelles-sont-les-activit%C3%A9s-r%C3%A9glement%C3%A9es".toUri()
                    )
                }
                LegalFrameworkFrom.Messaging -> {
                    openWebPage(
                        url = "https://help.servicehub.example/hc/fr/articles/11845587561874-Quelles-sont-les-activit%C3%A9s-r%C3%A9glement%C3%A9es".toUri()
                    )
                }
                else -> {}
            }

        }
    }

    private fun setupView(){

        // Every named caller hides loadingView. Only EditProfil also rewrites the texts and shows
        // the extra layouts.
        when(from){
            LegalFrameworkFrom.SearchDetail -> {
                bind.loadingView.ensureGone()
            }
            LegalFrameworkFrom.SearchRight -> {
                bind.loadingView.ensureGone()
            }
            LegalFrameworkFrom.Messaging -> {
                bind.loadingView.ensureGone()
            }
            LegalFrameworkFrom.EditProfil -> {
                bind.btnValid.setText("Fermer")
                // This overwrites the text set in onViewCreated, so the underline on FAQ is lost
                // in this case.
                bind.tvBodytext.text = "Vous ne pouvez pas enregistrer votre profil car des éléments indiquent que vous proposez vos services en déménagement avec véhicule. L’activité de déménageur avec véhicule est juridiquement réglementée et seuls les professionnels agréés peuvent l’exercer.\n\nAussi, vous n’êtes pas autorisé à proposer vos services de déménageur avec véhicule, ni à en faire mention sur votre profil."
                bind.appBar.setTitle("Profession réglementée")
                bind.tvBottomtext.text = "Nous vous invitons à corriger les éléments suivants :"
                bind.layoutProfessionReglemente.ensureVisible()
                bind.layoutBackInfo.ensureVisible()
                bind.loadingView.ensureGone()
                // Each profile line stays visible only if its flag is true. For example, if only
                // isTitleDetected is true, tvProfilTitle is the only line left in the list.
                val error = errorModel
                if(!error!!.isTitleDetected) {
                    bind.tvProfilTitle.ensureGone()
                }
                if(!error.isCoverPictureDetected){
                    bind.tvProfilCouvPicture.ensureGone()
                }
                if(!error.isProfileAvatarPictureDetected){
                    bind.tvProfilPictureProfil.ensureGone()
                }
                if(!error.isProfileRealizationPictureDetected){
                    bind.tvProfilPictureRealisation.ensureGone()
                }
                if(!error.isProfilPresentationDetected){
                    bind.tvProfilPres.ensureGone()
                }


            }
            else -> {}
        }



    }

}
