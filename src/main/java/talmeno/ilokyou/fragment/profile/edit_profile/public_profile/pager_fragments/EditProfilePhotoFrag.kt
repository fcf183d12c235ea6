/*
 * Shows the profile's gallery pictures in a list inside an edit-profile pager and lets the user
 * add more. The activity-scoped view model supplies the profile, the completion data and the
 * remaining-picture counter. setUpView redraws the add hints and the list from a ProfileUser. Each
 * successful add, resume with needRefresh set, and refresh call fetches the account and passes the
 * result to setUpView. setUpView writes to bind, so it can only run after onCreateView has
 * inflated the layout.
 */
package talmeno.ilokyou.fragment.profile.edit_profile.public_profile.pager_fragments

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import talmeno.ilokyou.R
import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.activity.subscritions.SubscriptionsActivity
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.EditProfileFragmentPhotoBinding
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.entity.SearchCategory
import talmeno.ilokyou.entity.newsfeed_items.GalleryPicture
import talmeno.ilokyou.entity.users.ProfileUser
import talmeno.ilokyou.fragment.photo_pictures.SelectPhotoDialogFragment
import talmeno.ilokyou.fragment.photo_pictures.galleryPictureDetails.GalleryPictureDetailsDestination
import talmeno.ilokyou.fragment.profile.edit_profile.public_profile.EditGalleryPhotoDestination
import talmeno.ilokyou.fragment.profile.edit_profile.public_profile.EditProfileViewModel
import talmeno.ilokyou.fragment.profile.view_profile.pager_fragments.photos.adapters.PhotosAdapterWithTitle
import talmeno.ilokyou.navigation.addFragment
import talmeno.ilokyou.util.GenericPopUpDialog
import talmeno.ilokyou.util.PimpMyToast
import talmeno.ilokyou.util.extensions.ensureGone
import talmeno.ilokyou.util.extensions.ensureVisible
import talmeno.ilokyou.util.extensions.activityForResult
import talmeno.ilokyou.util.setOnDebouncedClickListener

class EditProfilePhotoFrag : BaseFragment() {

    companion object {

        @JvmStatic
        fun create(): EditProfilePhotoFrag {
            return EditProfilePhotoFrag()
        }
    }

    /**
     * Set by setUpView and null until the first setup; onRealClick does nothing while it is null.
     */
    private var profileUser: ProfileUser? = null
    private lateinit var bind: EditProfileFragmentPhotoBinding
    /**
     * activityViewModels gives this fragment the same instance as its activity and sibling
     * fragments, so meta, profileUser and needRefresh are shared with them.
     */
    internal val viewModel by activityViewModels<EditProfileViewModel>()
    private val adapter by lazy {
        PhotosAdapterWithTitle()
    }

    // 1550: subscription result code also accepted as success
    private val subscritionResult = activityForResult {
        if (it.resultCode == Activity.RESULT_OK || it.resultCode == 1550) {
            // Recomputes the counter from the current list before retrying, e.g. 12 pictures gives
            // 38, so onAddPic passes its zero check and opens the picker. Both !! throw if meta or
            // profileUser is still null.
            viewModel.meta!!.remainingPictures =
                50 - viewModel.profileUser!!.pictureList.size
            onAddPic()
        }
    }

    private fun onAddPic() {
        // Only a counter of exactly zero blocks adding. Premier users get a toast; others get a
        // dialog whose subscription button re-enters through subscritionResult.
        if (viewModel.meta!!.remainingPictures == 0) {
            if (dataHolder().currentUser.isPremierUser) {
                PimpMyToast(context).orangeTopToast("Vous avez atteint le nombre limite de photos.")
            } else {
                GenericPopUpDialog().let { dialog ->
                    dialog.title = "Vous avez atteint le nombre limite de photos."
                    dialog.message = "Seuls, les abonnés premiers peuvent ajouter plus de 3 photos sur le profil."
                    dialog.addTextViewButton("Devenez abonné Premier", R.color.blue_50) {
                        subscritionResult.launch(SubscriptionsActivity.newPremier(requireContext()))
                    }
                    dialog.show(childFragmentManager)
                }
            }
            return
        }
        // A null file from the picker is ignored, so cancelling adds nothing.
        val sel = SelectPhotoDialogFragment()
        sel.onFile = {
            if (it != null) {
                EditGalleryPhotoDestination(
                    requireContext(),
                    listOf(it),
                    SearchCategory.SERVICE,
                    if (dataHolder().currentUser.pro.isPro) 50 else 10
                ).toFragment().apply {

                    onSuccess = {
                        val frag = this@EditProfilePhotoFrag
                        if (frag.isAdded && !frag.requireActivity().supportFragmentManager.isStateSaved) {
                            frag.requireActivity().supportFragmentManager.popBackStack()
                            // The SEO notice appears only when isSeoOutput is exactly false; a
                            // null meta falls through to the plain message.
                            if (dataHolder().currentUser.pro.isPro && frag.viewModel.meta?.isSeoOutput == false) {
                                PimpMyToast(frag.context).greenTopToast("Votre photo a été ajoutée avec succès. Votre score SEO va être mis à jour dans quelques minutes.")
                            } else {
                                PimpMyToast(frag.context).greenTopToast("Votre photo a été ajoutée avec succès.")
                            }
                            frag.viewModel.fetchAccount({
                                frag.setUpView(it)
                            })
                        }

                    }

                }.also {
                    requireActivity().supportFragmentManager.addFragment(it)
                }

            }
        }
        sel.show(childFragmentManager, null)
    }


    private fun onRealClick(picture: GalleryPicture) {
        val profileUser = profileUser ?: return
        // Gives -1 when no picture has that id, and that value is passed on unchanged.
        val initialPosition = profileUser.pictureList.indexOfFirst { it.id == picture.id }
        val dest = GalleryPictureDetailsDestination(
            profileUser.pictureList,
            initialPosition,
            canRemovePicture = true
        )
        startActivity(NavigatorActivity.newIntent(requireContext(), dest))
        // Set after launching the detail screen so onResume fetches the account on return, since
        // pictures may be removed there.
        viewModel.needRefresh = true
    }

    internal fun setUpView(user: ProfileUser) {
        this.profileUser = user
        // Counts the invalid completion fields in the gallery section; the !! throws if completion
        // has no value yet.
        val completion =
            viewModel.completion.value!!.fields.filter { comp ->
                !comp.isValid && comp.section == "gallery_pictures"
            }

        // More missing fields show more hints, e.g. 2 hides imgAdd1 but shows imgAdd2, the badge
        // and the explanation. A count of 50 or more matches no branch and leaves visibility as it
        // was.
        if (completion.size in 3..49) {
            bind.imgAdd1.ensureVisible()
            bind.imgAdd2.ensureVisible()
            bind.pastilleAddImg.ensureVisible()
            bind.layoutExplain.ensureVisible()
        } else if (completion.size == 2) {

            bind.imgAdd1.ensureGone()
            bind.imgAdd2.ensureVisible()
            bind.pastilleAddImg.ensureVisible()
            bind.layoutExplain.ensureVisible()
        } else if (completion.size == 1) {

            bind.imgAdd1.ensureGone()
            bind.imgAdd2.ensureGone()
            bind.pastilleAddImg.ensureVisible()
            bind.layoutExplain.ensureVisible()
        } else if (completion.size == 0) {
            bind.imgAdd1.ensureGone()
            bind.imgAdd2.ensureGone()
            bind.pastilleAddImg.ensureGone()
            bind.layoutExplain.ensureGone()
        }
        // An empty gallery keeps the explanation visible even when no completion field is missing.
        if (completion.isEmpty() && user.pictureList.isEmpty()) {
            bind.layoutExplain.ensureVisible()
        }

        // At 50 or more pictures the explanation and add button are hidden, overriding the
        // branches above.
        if (user.pictureList.size in 50..Int.MAX_VALUE) {
            bind.layoutExplain.ensureGone()
            bind.layoutAddPicture.ensureGone()
        }
        // Registered again on every setup, replacing the previous listener.
        bind.layoutAddPicture.setOnDebouncedClickListener {
            onAddPic()
        }
        // The list shows picturesFiltered, while onRealClick looks up positions in pictureList.
        adapter.updateList(user.picturesFiltered)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        bind = EditProfileFragmentPhotoBinding.inflate(inflater, container, false)
        bind.rvPhotos.layoutManager = LinearLayoutManager(requireContext())
        adapter.onItemClick = {
            onRealClick(it)
        }
        bind.rvPhotos.adapter = adapter

        // Draws at once when the profile is already loaded; otherwise the list stays empty until a
        // fetch calls setUpView.
        viewModel.profileUser?.let { setUpView(it) }
        return bind.root
    }

    override fun onResume() {
        super.onResume()
        if (viewModel.needRefresh) {
            // Cleared before fetching so a later resume does not fetch again.
            viewModel.needRefresh = false
            viewModel.fetchAccount({
                setUpView(it)
            })
        }
    }

    fun refresh() {
        // Does nothing while the fragment is not attached to an activity.
        if (isAdded) {
            viewModel.fetchAccount({
                setUpView(it)
            })
        }
    }
}
