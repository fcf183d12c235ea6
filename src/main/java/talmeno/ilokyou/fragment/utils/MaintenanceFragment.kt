/*
 * Shows a maintenance screen that the back button cannot leave, with a hidden button that spins an
 * image. onCreate names the screen before the base class runs. onCreateView inflates and stores
 * the binding, registers the back-press callback and wires the click. The binding is dropped again
 * in onDestroy.
 */
package talmeno.ilokyou.fragment.utils

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import androidx.activity.OnBackPressedCallback
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.FragmentMaintenanceBinding
import talmeno.ilokyou.util.setOnDebouncedClickListener

@Suppress("unused")
class MaintenanceFragment : BaseFragment() {
    var _bind: FragmentMaintenanceBinding? = null
    /**
     * Throws if read before onCreateView has stored the binding or after onDestroy has cleared it.
     */
    val bind get() = _bind!!

    // Swallows back presses so the maintenance screen cannot be left
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
        }
    }

    companion object {
        fun create(): MaintenanceFragment {
            return MaintenanceFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate so the value is already set while the base class's
        // onCreate runs.
        matomoScreen = "Maintenance"
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = FragmentMaintenanceBinding.inflate(inflater, container, false).also {
        _bind = it
        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)

        bind.btnSecret.setOnDebouncedClickListener {
            // A pivot of 0.5 relative to itself turns the image around its own centre, one full
            // turn over 2000 ms.
            val rotate = RotateAnimation(0F, 360F, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
            rotate.duration = 2000
            bind.imageView43.startAnimation(rotate)
        }
    }.root

    override fun onDestroy() {
        super.onDestroy()
        _bind = null
    }
}
