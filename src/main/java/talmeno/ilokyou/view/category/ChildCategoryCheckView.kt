package talmeno.ilokyou.view.category

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import talmeno.ilokyou.databinding.ViewChildCategoryCheckBinding
import talmeno.ilokyou.fragment.pick_cat.PickCategorySize

/**
 * A sub-category row: a radio button in single pick mode, a check box otherwise. The row itself
 * takes the clicks.
 */
class ChildCategoryCheckView(context: Context) : FrameLayout(context) {

    private val bind = ViewChildCategoryCheckBinding.inflate(LayoutInflater.from(context), this, true)

    fun init(size: PickCategorySize) {
        val single = size == PickCategorySize.SinglePick
        bind.radioSubCat.isVisible = single
        bind.checkBox.isVisible = !single
        bind.radioSubCat.isClickable = false
        bind.checkBox.isClickable = false
    }

    fun setName(name: String) {
        bind.name.text = name
    }

    fun setChecked(checked: Boolean) {
        bind.radioSubCat.isChecked = checked
        bind.checkBox.isChecked = checked
    }
}
