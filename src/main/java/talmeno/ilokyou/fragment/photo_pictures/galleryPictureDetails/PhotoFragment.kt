/*
 * Shows one gallery picture as a zoomable page. create stores a PhotoFragmentInit as the
 * fragment's arguments, and onCreateView reads it back and loads the image. Taps and resumes are
 * reported through two callbacks that the owner assigns after create. If the owner leaves a
 * callback null, that event does nothing.
 */
package talmeno.ilokyou.fragment.photo_pictures.galleryPictureDetails

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.github.chrisbanes.photoview.PhotoViewAttacher

import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.app.base.fragment.storeParams
import talmeno.ilokyou.databinding.GalleryPictureDetailsItemBinding
import talmeno.ilokyou.entity.newsfeed_items.GalleryPicture
import talmeno.ilokyou.util.myTimer
import talmeno.ilokyou.util.extensions.load

class PhotoFragment : BaseFragment() {
    private lateinit var bind: GalleryPictureDetailsItemBinding

    var changeVisibility: (() -> Unit)? = null
    var configureHeader: ((GalleryPicture) -> Unit)? = null

    private lateinit var paramsInit: PhotoFragmentInit

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bind = GalleryPictureDetailsItemBinding.inflate(inflater, container, false)

        // Android 13 and above use the typed getParcelable, and older versions use the deprecated
        // one. Both throw if the arguments or the "PARAMS" entry are missing.
        paramsInit = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            arguments?.getParcelable("PARAMS", PhotoFragmentInit::class.java)!!
        else @Suppress("DEPRECATION") (arguments?.getParcelable<PhotoFragmentInit>("PARAMS")!!)

        // The attacher adds zoom handling to the image view, so a tap is caught by its own click
        // listener.
        val photoViewAttacher = PhotoViewAttacher(bind.image)
        bind.image.load(paramsInit.picture.picture)

        photoViewAttacher.setOnClickListener { changeVisibility?.invoke() }
        return bind.root
    }

    override fun onResume() {
        super.onResume()
        // Runs after myTimer with 20, so the header is refreshed for this page's picture each time
        // the page resumes.
        myTimer(20) {
            configureHeader?.invoke(paramsInit.picture)
        }
    }

    companion object {
        /**
         * Use this instead of the constructor so that onCreateView finds its parameters.
         */
        fun create(init: PhotoFragmentInit): PhotoFragment {
            val fragment = PhotoFragment()
            fragment.storeParams(init)
            return fragment
        }
    }
}
