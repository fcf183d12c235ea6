/*
 * Shows a destination's photos in a swipeable pager with a back button. The secondary constructor
 * stores the destination, and onCreateView reads it back, builds the pager adapter from its photos
 * and moves to its start index.
 */
package talmeno.ilokyou.fragment.photo_pictures

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.app.base.fragment.storeParams
import talmeno.ilokyou.databinding.SwipeablePhotosBinding
import talmeno.ilokyou.fragment.profile.view_profile.photo.SwipeablePhotosAdapter
import talmeno.ilokyou.util.setOnDebouncedClickListener

/**
 * The framework recreates fragments through the no-argument constructor, so params must be read
 * back from arguments, not kept from the secondary constructor.
 */
class SwipeablePhotosFragment() : BaseFragment() {
    private lateinit var params: SwipeablePhotosDestination

    constructor(params: SwipeablePhotosDestination) : this() {
        storeParams(params)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Read back the destination stored in the arguments under "PARAMS"
        val parcelable: Parcelable = if (Build.VERSION.SDK_INT >= 33) {
            // Missing arguments or a missing key fail here with a null-pointer exception.
            arguments!!.getParcelable("PARAMS", SwipeablePhotosDestination::class.java)!!
        } else {
            @Suppress("DEPRECATION")
            arguments!!.getParcelable<Parcelable>("PARAMS")!!
        }
        // Throws a ClassCastException if another Parcelable type was stored.
        params = parcelable as SwipeablePhotosDestination

        val bind = SwipeablePhotosBinding.inflate(inflater, container, false)
        // Does nothing once the fragment is detached and activity is null.
        bind.backButton.setOnDebouncedClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }

        val photos = params.photos
        bind.viewPager.adapter = SwipeablePhotosAdapter(
            childFragmentManager, lifecycle, photos
        )
        // Set after the adapter so the target page exists.
        bind.viewPager.setCurrentItem(params.startIndex)

        return bind.root
    }
}
