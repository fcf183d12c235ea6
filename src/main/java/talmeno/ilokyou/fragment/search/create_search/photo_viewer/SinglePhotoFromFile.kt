/*
 * Shows one chosen photo with a close button that pops this fragment and a delete button that also
 * removes the photo's position from the activity-scoped view model. create() sets photo and pos,
 * onCreate checks them, and onViewCreated loads the image and wires the buttons once bind exists.
 */
package talmeno.ilokyou.fragment.search.create_search.photo_viewer

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import talmeno.ilokyou.activity.create_search.CreateSearchViewModel
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.FragmentCreateSearchPhotoBinding
import talmeno.ilokyou.util.PimpMyToast
import talmeno.ilokyou.util.extensions.load
import talmeno.ilokyou.util.setOnDebouncedClickListener

class SinglePhotoFromFile: BaseFragment() {
    /**
     * activityViewModels() returns the instance shared with the host activity and its other
     * fragments, so they see a deletion made here.
     */
    private val viewModel: CreateSearchViewModel by activityViewModels()
    private lateinit var bind: FragmentCreateSearchPhotoBinding
    private var photo: Uri? = null
    private var pos: Int? = null

    companion object {
        /**
         * Both values go straight into fields, so they exist only on the instance returned here.
         */
        fun create(photo: Uri, pos: Int) = SinglePhotoFromFile().apply {
            this.photo = photo
            this.pos = pos
        }
    }

    private fun loadPicture(){
        photo?.run { bind.image.load(this) }
    }

    private fun setUpListeners(){
        bind.imgClose.setOnDebouncedClickListener { parentFragmentManager.popBackStack() }
        bind.imgDelete.setOnDebouncedClickListener {
            // pos is null on an instance not built by create(); then nothing is deleted.
            pos?.let { viewModel.deletePicture(it) }
            parentFragmentManager.popBackStack()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (photo == null || pos == null) {
            PimpMyToast(requireContext()).redTopToast("Ooops")
            // popBackStack() only queues the pop, so this instance still creates its view;
            // loadPicture then skips the null photo.
            parentFragmentManager.popBackStack()
        }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bind = FragmentCreateSearchPhotoBinding.inflate(layoutInflater, container, false)
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        loadPicture()
        setUpListeners()
        super.onViewCreated(view, savedInstanceState)
    }

}
