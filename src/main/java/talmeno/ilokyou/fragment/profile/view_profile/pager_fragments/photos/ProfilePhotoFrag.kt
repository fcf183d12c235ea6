/*
 * Shows a profile user's filtered pictures in a vertical list and opens a picture detail screen
 * when one is tapped. The view model is taken from the parent ProfileFragment in onCreate, so this
 * fragment must be hosted there before onCreateView reads it. When the view model's success flag
 * emits true, the loaded user is stored, and its filtered pictures fill the adapter and toggle the
 * empty state.
 */
package talmeno.ilokyou.fragment.profile.view_profile.pager_fragments.photos

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.flow.collectLatest
import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.app.base.fragment.storeParams
import talmeno.ilokyou.databinding.ProfileFragmentPhotoBinding
import talmeno.ilokyou.entity.newsfeed_items.GalleryPicture
import talmeno.ilokyou.entity.users.ProfileUser
import talmeno.ilokyou.fragment.photo_pictures.galleryPictureDetails.GalleryPictureDetailsDestination
import talmeno.ilokyou.fragment.profile.view_profile.ProfileFragment
import talmeno.ilokyou.fragment.profile.view_profile.ProfileViewModel
import talmeno.ilokyou.fragment.profile.view_profile.pager_fragments.photos.adapters.PhotosAdapterWithTitle
import talmeno.ilokyou.util.extensions.isThisMe
import talmeno.ilokyou.util.extensions.observeOnCreate

@StabilityInferred(parameters = 0)
 class ProfilePhotoFrag: BaseFragment()
{
  private lateinit var bind: ProfileFragmentPhotoBinding
  lateinit var viewModel: ProfileViewModel
  /**
   * Set only by setUpView, so it stays null until the first successful fetch, and taps before then
   * do nothing.
   */
  private var profileUser: ProfileUser? = null

  val adapter by lazy {
    PhotosAdapterWithTitle().apply {
      onItemClick = { picture ->
        onRealClick(picture)
      }
    }
  }

  /**
   * Finds the tapped picture by id in the full pictureList rather than in the filtered list the
   * adapter shows, so the detail screen gets the whole list and the matching index; if no id
   * matches, pos is -1 and nothing opens.
   */
  private fun onRealClick(picture: GalleryPicture){
    profileUser?.also { user ->
      val pos = user.pictureList.indexOfFirst { it.id == picture.id }
      val dest = GalleryPictureDetailsDestination(
        picList = user.pictureList,
        picPos = pos,
        canRemovePicture = !viewModel.previewProfile,
      )
      if(pos > -1) {
        val newIntent = NavigatorActivity.newIntent(requireContext(), dest)
        startActivity(newIntent)
        // Only the viewer's own profile is flagged for refresh after the details screen opens.
        if(user.id.isThisMe()) {
          viewModel. needRefresh = true
        }
      }
    }
  }

  private fun setUpView(user: ProfileUser){
    profileUser = user
    with(bind) {
      layoutEmptyState.isVisible = user.picturesFiltered.isEmpty()
    }
    adapter.updateList(user.picturesFiltered)
  }

  companion object {
    @JvmStatic
    fun create(): ProfilePhotoFrag = ProfilePhotoFrag()
    @JvmStatic
    fun create(profileUser: ProfileUser): ProfilePhotoFrag = ProfilePhotoFrag().apply {
      storeParams(profileUser)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    (parentFragment as? ProfileFragment)?.apply {
      this@ProfilePhotoFrag.viewModel = this.viewModel
    }
  }

  @SuppressLint("ClickableViewAccessibility")
  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    bind = ProfileFragmentPhotoBinding.inflate(inflater, container, false)
    bind.rvPhotos.layoutManager = LinearLayoutManager(
      requireContext(),
      LinearLayoutManager.VERTICAL,
      false
    )

    // The collector acts only when the flag is true and relies on vm.profileUser being set by
    // then; if it is null, the !! throws.
    val vm = viewModel
    observeOnCreate {
      vm.lDataSuccessFetched.collectLatest {
        if(it == true) {
          setUpView(vm.profileUser!!)
        }
      }
    }

    return bind.root
  }

  override fun onResume() {
    super.onResume()
    // The same lazily created adapter is attached again on every resume.
    bind.rvPhotos.adapter = adapter
  }

}
