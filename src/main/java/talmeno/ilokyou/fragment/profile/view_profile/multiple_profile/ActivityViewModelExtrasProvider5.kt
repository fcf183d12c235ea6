package talmeno.ilokyou.fragment.profile.view_profile.multiple_profile

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies the extras from [extrasProducer], falling back to the host activity's default extras.
 */
class ActivityViewModelExtrasProvider5(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    /**
     * Extras from a non-null producer win; only otherwise is the attached activity required.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
