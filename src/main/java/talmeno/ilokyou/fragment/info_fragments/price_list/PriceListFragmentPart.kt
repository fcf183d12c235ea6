/*
 * Shows one column of the price comparison, choosing labels and check or cross icons from the
 * Selection.Type in type. onCreateView inflates the binding, builds the green check and red cross
 * drawables, then calls setUp once. The scroll offset of nestedScrollView2 is kept in an
 * activity-scoped ViewModel, written on pause and read back on resume, so all parts in one
 * activity share a single stored offset.
 */
package talmeno.ilokyou.fragment.info_fragments.price_list

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels

import com.eltetra.alloicons.IconGenerator
import com.eltetra.alloicons.IconName

import talmeno.ilokyou.R
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.OfferMyServicesItemBinding
import talmeno.ilokyou.entity.Selection

class PriceListFragmentPart : BaseFragment() {
    private lateinit var bind: OfferMyServicesItemBinding
    private var noDrawable: Drawable? = null
    private var okDrawable: Drawable? = null
    /**
     * Read only once, in onCreateView, so assign it before the view is created; later changes are
     * not shown.
     */
    var type: Selection.Type = Selection.Type.Standard
    private val vm: ViewModel by activityViewModels()

    // Fills the comparison column: Standard shows the limited offer, other types the full one
    private fun setUp(type: Selection.Type) {
        // Standard gets the sample label, crosses and 3 pictures; Premier gets the unlimited
        // label, a visible asterisk, checks and 50; any other type gets the Premier values with
        // the asterisk hidden.
        bind.tvNbrCredit.text = if (type == Selection.Type.Standard)
            "Échantillon" else "Illimité *"
        bind.tvAster.visibility = if (type == Selection.Type.Premier)
            View.VISIBLE else View.GONE
        bind.imgPhone.setImageDrawable(if (type == Selection.Type.Standard)
            noDrawable else okDrawable)
        bind.imgSimilareProfile.setImageDrawable(if (type == Selection.Type.Standard)
            noDrawable else okDrawable)
        bind.imgGoogleResult.setImageDrawable(if (type == Selection.Type.Standard)
            noDrawable else okDrawable)
        bind.imgAssist.setImageDrawable(if (type == Selection.Type.Standard)
            noDrawable else okDrawable)
        bind.tvNbrPictures.text = if (type == Selection.Type.Standard)
            "3" else "50"
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bind = OfferMyServicesItemBinding
            .inflate(inflater, container, false)
        okDrawable = IconGenerator(IconName.Check)
            .builder {
                color = R.color.green_50
            }.build(requireContext())
        noDrawable = IconGenerator(IconName.Xmark)
            .builder {
                color = R.color.red_60
            }.build(requireContext())
        setUp(type)
        return bind.root
    }

    override fun onPause() {
        vm.scroll = bind.nestedScrollView2.scrollY
        super.onPause()
    }

    override fun onResume() {
        // Restores the shared value, which may have been written by another part that paused last.
        bind.nestedScrollView2.scrollY = vm.scroll
        super.onResume()
    }
}
