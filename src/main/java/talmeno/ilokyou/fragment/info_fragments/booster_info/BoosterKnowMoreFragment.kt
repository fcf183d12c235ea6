/*
 * Shows the booster know-more layout and holds nothing but its binding, which onCreateView
 * inflates and onDestroyView clears.
 */
package talmeno.ilokyou.fragment.info_fragments.booster_info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.FragmentBoosterKnowMoreBinding

class BoosterKnowMoreFragment : BaseFragment() {

    /**
     * Public and nullable; null before onCreateView and after onDestroyView.
     */
    var _bind: FragmentBoosterKnowMoreBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView clears the binding.
     */
    val bind: FragmentBoosterKnowMoreBinding get() = _bind!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _bind = FragmentBoosterKnowMoreBinding.inflate(inflater, container, false)
        return bind.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _bind = null
    }

    override fun onDestroy() {
        super.onDestroy()
        _bind = null
    }

    companion object {

        /**
         * Takes no arguments, so an instance the system recreates has no state to restore.
         */
        fun create() = BoosterKnowMoreFragment()
    }
}
