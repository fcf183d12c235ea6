/*
 * Shows a confirmation screen with three checkbox rows whose delete button is enabled only when
 * all boxes are checked. Pressing the button asks the activity-scoped view model to opt out. On
 * error a toast is shown; on success this fragment is detached and the back stack popped. The
 * binding lives from onCreateView until onDestroyView, and the listeners must be wired after it is
 * inflated.
 */
package talmeno.ilokyou.fragment.membership.google_referencing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.fragment.app.activityViewModels
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.FragmentDeleteReferencingBinding
import talmeno.ilokyou.util.PimpMyToast
import talmeno.ilokyou.util.setOnDebouncedClickListener

class DeleteReferencingFragment : BaseFragment() {
    /**
     * Scoped to the host activity, so this instance is shared with other fragments of the same
     * activity.
     */
    private val viewModel by activityViewModels<GoogleReferencingViewModel>()

    var _bind: FragmentDeleteReferencingBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView clears _bind.
     */
    val bind: FragmentDeleteReferencingBinding get() = _bind!!

    /**
     * Returns true for an empty list, because all() holds when there are no elements.
     */
    fun areAllCheckboxesChecked(list: List<CheckBox>) = list.all { it.isChecked }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _bind = FragmentDeleteReferencingBinding.inflate(inflater, container, false)

        setupListener()

        return bind.root
    }

    /**
     * with(bind) reads the binding at once, so this must run only after _bind is assigned in
     * onCreateView.
     */
    private fun setupListener() = with(bind) {
        // Rows and boxes are paired by index, so both lists must keep the same length and order.
        val layouts = listOf(layoutCheck1, layoutCheck2, layoutCheck3)
        val checks = listOf(checkbox1, checkbox2, checkbox3)

        // Tapping a row toggles its checkbox; deletion is only enabled once every box is checked
        layouts.forEachIndexed { i, layout ->
            layout.setOnDebouncedClickListener {
                checks[i].isChecked = !checks[i].isChecked
                btnDeleteReferencing.isEnabled = areAllCheckboxesChecked(checks)
            }
        }

        btnDeleteReferencing.setOnDebouncedClickListener {
            // The first callback shows its argument as an error toast; the second takes this
            // screen off the stack.
            viewModel.optout(
                {
                    PimpMyToast(context)
                        .error(it)
                },
                {
                    // With no activity attached, nothing happens; commitAllowingStateLoss lets the
                    // detach go through even after state has been saved.
                    activity?.supportFragmentManager?.let { fm ->
                        fm.beginTransaction()
                            .detach(this@DeleteReferencingFragment)
                            .commitAllowingStateLoss()

                        fm.popBackStack()
                    }
                }
            )
        }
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
        fun create(): DeleteReferencingFragment = DeleteReferencingFragment()
    }
}
