/*
 * Presents review filter choices as radio buttons in a bottom sheet and reports the chosen one
 * through the onValidFilter callback, which the caller assigns after create(). On validation, the
 * checked button's tag is mapped to a filter string. If nothing is checked, the press is ignored
 * and the sheet stays open.
 */
package talmeno.ilokyou.fragment.review.manage_review

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import talmeno.ilokyou.R
import talmeno.ilokyou.databinding.BtsReviewFilterBinding
import talmeno.ilokyou.util.setOnDebouncedClickListener

class FilterReviewBts : BottomSheetDialogFragment() {

    var _bind: BtsReviewFilterBinding? = null
    val bind: BtsReviewFilterBinding get() = _bind!!

    /**
     * Defaults to a no-op, so if no caller sets it, validating only closes the sheet.
     */
    var onValidFilter: (filter: String) -> Unit = {}

    companion object {
        fun create(): FilterReviewBts {
            return FilterReviewBts()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setStyle(DialogFragment.STYLE_NORMAL, R.style.ChocoBottomSheetDialogTheme)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = BtsReviewFilterBinding.inflate(inflater, container, false).also {
        _bind = it
    }.root

    override fun onDestroy() {
        super.onDestroy()
        _bind = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bind.run {

            menuBtnClose.setOnDebouncedClickListener(true) {
                dismissAllowingStateLoss()
            }

            btnValidFliter.setOnDebouncedClickListener {

                val filter = bind.radioGroupFilter.checkedRadioButtonId

                // -1 is RadioGroup's value for no checked button.
                if (filter != -1) {
                    val checkedButton = bind.root.findViewById<RadioButton>(filter)

                    // Tags are matched as strings. For example, a button tagged comment_review
                    // yields unanswered. A tag that matches none of the three sends nothing but
                    // still closes the sheet.
                    val result = checkedButton.tag

                    if (result == "all_day") {
                        onValidFilter("")
                    } else if (result == "comment_review") {
                        onValidFilter("unanswered")
                    } else if (result == "need_to_review_back") {
                        onValidFilter("reviewer_not_reviewed")
                    }

                    dismissAllowingStateLoss()
                }

            }

        }

    }
}
