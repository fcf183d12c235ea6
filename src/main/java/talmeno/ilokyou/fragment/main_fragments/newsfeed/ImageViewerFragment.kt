package talmeno.ilokyou.fragment.main_fragments.newsfeed

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import talmeno.ilokyou.R
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.app.base.fragment.FragmentExtensions
import talmeno.ilokyou.databinding.ImageViewerFragmentBinding
import talmeno.ilokyou.util.extensions.color
import talmeno.ilokyou.util.extensions.load

/**
 * Fragment d'affichage d'une image
 */
class ImageViewerFragment() : BaseFragment() {
    lateinit var bind: ImageViewerFragmentBinding
    lateinit var params: ImageViewerDestination

    constructor(params: ImageViewerDestination) : this() {
        FragmentExtensions.storeParams(this, params)
    }

    /**
     * Shows one image full screen on a transparent theme and holds the shared-element enter
     * transition until the image load ends. The destination given to the secondary constructor is
     * stored through FragmentExtensions.storeParams. onCreateView reads it back from the arguments
     * under the PARAMS key and loads its Uri. When the fragment is being removed, onPause finishes
     * the activity after its transition.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The enter transition stays postponed until the load succeeds or fails, because both
        // callbacks below resume it.
        postponeEnterTransition()
        activity?.setTheme(R.style.AppTheme_Transparent)
        bind = ImageViewerFragmentBinding.inflate(
            inflater,
            container,
            false
        )
        bind.root.setBackgroundColor(color(R.color.transparent))
        // Android 13 and later use the typed getParcelable overload. On both branches, missing
        // arguments or a missing value throw.
        val parcelable: Parcelable = if(Build.VERSION.SDK_INT >= 33){
            arguments!!.getParcelable("PARAMS", ImageViewerDestination::class.java)!!
        }else{
            arguments!!.getParcelable("PARAMS")!!
        }
        params = parcelable as ImageViewerDestination
        bind.image.load(params.uri) {
            setOnSuccess {
                // The shared-element transition matches views by name, so the source view must use
                // the same Uri string.
                bind.image.transitionName = params.uri.toString()
                startPostponedEnterTransition()
            }
            setOnError { startPostponedEnterTransition() }
        }
        return bind.root
    }

    override fun onPause() {
        if (isRemoving) {
            requireActivity().supportFinishAfterTransition()
        }
        super.onPause()
    }

}
