package talmeno.ilokyou.view.category

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import talmeno.ilokyou.databinding.ViewParentCategoryCheckBinding
import talmeno.ilokyou.fragment.pick_cat.PickCategorySize

/**
 * A parent category row. Its check box, hidden in single pick mode, checks or unchecks all the
 * children at once.
 */
class ParentCategoryCheckView(context: Context) : FrameLayout(context) {

    private val bind = ViewParentCategoryCheckBinding.inflate(LayoutInflater.from(context), this, true)

    fun init(size: PickCategorySize) {
        bind.checkBox.isVisible = size != PickCategorySize.SinglePick
    }

    fun setName(name: String?) {
        bind.name.text = name
    }

    fun setChecked(checked: Boolean) {
        bind.checkBox.isChecked = checked
    }

    /**
     * Called with the new state when the user taps the check box, not when setChecked runs.
     */
    fun setCheckedFromUser(onChecked: (isChecked: Boolean) -> Unit) {
        bind.checkBox.setOnClickListener { onChecked(bind.checkBox.isChecked) }
    }
}
