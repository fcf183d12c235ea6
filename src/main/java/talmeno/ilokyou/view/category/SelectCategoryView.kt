package talmeno.ilokyou.view.category

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import talmeno.ilokyou.fragment.pick_cat.PickCategorySize

/**
 * The select-all row: check() offers to select every category, unCheck() to clear them. It is
 * hidden in single pick mode.
 */
class SelectCategoryView(context: Context) : AppCompatTextView(context) {

    fun init(size: PickCategorySize) {
        isVisible = size != PickCategorySize.SinglePick
    }

    fun check() {
        text = "Tout sélectionner"
    }

    fun unCheck() {
        text = "Tout désélectionner"
    }
}
