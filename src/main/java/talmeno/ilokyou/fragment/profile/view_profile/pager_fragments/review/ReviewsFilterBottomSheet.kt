/*
 * Shows a bottom sheet where the user picks one review category, or all of them, through radio
 * buttons built at runtime from the list passed to create(). The sheet keeps the last validated id
 * in categoryId and checks that button each time the view is created. It reports a choice through
 * onValidFilter only when the validated id differs from the stored one.
 */
package talmeno.ilokyou.fragment.profile.view_profile.pager_fragments.review

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import talmeno.ilokyou.R
import talmeno.ilokyou.databinding.BottomSheetProfileReviewsFilterBinding
import talmeno.ilokyou.util.dimenPx
import talmeno.ilokyou.util.setOnDebouncedClickListener

class ReviewsFilterBottomSheet : BottomSheetDialogFragment() {

    private lateinit var bind: BottomSheetProfileReviewsFilterBinding
    /**
     * Pairs of (category id, label). Each id becomes a radio button's view id, so ids must differ
     * from each other and from 0, which the all-categories button uses.
     */
    private lateinit var categoryList: List<Pair<Int, String>>
    /**
     * Last validated selection, where 0 means all categories.
     */
    private var categoryId: Int = 0

    /**
     * Called with the new id only when validation changes the selection; the default lambda
     * ignores it.
     */
    var onValidFilter: (catId: Int) -> Unit = {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bind = BottomSheetProfileReviewsFilterBinding.inflate(inflater, container, false)

        // "All categories" option, checked by default (id 0)
        bind.rgCategoryReviews.run {
            addView(
                AppCompatRadioButton(context).apply {
                    setPadding(paddingLeft, dimenPx(R.dimen.gu_1), paddingRight, dimenPx(R.dimen.gu_1))
                    textSize = 16f
                    buttonTintList = ContextCompat.getColorStateList(requireContext(), R.color.neutral_100)
                    id = 0
                    text = "Toutes les catégories"
                },
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            // Category buttons are appended in list order after the all-categories entry.
            for (cat in categoryList) {
                addView(
                    AppCompatRadioButton(context).apply {
                        setPadding(paddingLeft, dimenPx(R.dimen.gu_1), paddingRight, dimenPx(R.dimen.gu_1))
                        textSize = 16f
                        buttonTintList = ContextCompat.getColorStateList(requireContext(), R.color.neutral_100)
                        // The category id doubles as the view id, so checkedRadioButtonId returns
                        // it directly on validation.
                        id = cat.first
                        text = cat.second
                    },
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
        }

        bind.menuBtnClose.setOnDebouncedClickListener {
            dismissAllowingStateLoss()
        }

        bind.btnValid.setOnDebouncedClickListener {
            // Example: if categoryId is 0 and the user checks the button with id 5, categoryId
            // becomes 5 and onValidFilter(5) fires. Validating again with 5 still checked only
            // dismisses the sheet.
            if (categoryId != bind.rgCategoryReviews.checkedRadioButtonId) {
                categoryId = bind.rgCategoryReviews.checkedRadioButtonId
                onValidFilter(bind.rgCategoryReviews.checkedRadioButtonId)
            }
            dismissAllowingStateLoss()
        }

        // Must run after every button has been added, so that a view with this id exists in the
        // group.
        bind.rgCategoryReviews.check(
            categoryId
        )


        return bind.root
    }

    companion object {
        fun create(categoryList: List<Pair<Int, String>>): ReviewsFilterBottomSheet {
            return ReviewsFilterBottomSheet().apply {
                this.categoryList = categoryList
            }
        }
    }
}
