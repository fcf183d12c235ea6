/*
 * Shows one price-list page as a count plus rows of check or cross icons, with the tier taken from
 * type. The adapter sets type right after construction; onCreateView then builds both icons and
 * calls setUp, so type must be set before the view is created. Scroll position is kept across
 * pause and resume in an activity-scoped ViewModel.
 */
package talmeno.ilokyou.fragment.info_fragments.price_list

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.activityViewModels
import com.eltetra.alloicons.IconGenerator
import com.eltetra.alloicons.IconName
import talmeno.ilokyou.R
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.OfferMyServicesItemProBinding
import talmeno.ilokyou.entity.Selection
import talmeno.ilokyou.util.myTimer

@StabilityInferred(parameters = 0)
class PriceListFragmentPro() : BaseFragment() {

    private lateinit var bind: OfferMyServicesItemProBinding
    /**
     * Scoped to the activity, so every fragment of this class in that activity reads and writes
     * the same scroll value.
     */
    private val vm: ViewModel by activityViewModels()

    private var okDrawable: Drawable? = null
    private var noDrawable: Drawable? = null

    /**
     * Read only once, in onCreateView, so changing it after the view exists does not redraw the
     * page.
     */
    var type: Selection.Type = Selection.Type.Standard

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bind = OfferMyServicesItemProBinding.inflate(inflater, container, false)

        // Both icons are built before setUp because setUp only picks between these two fields; if
        // it ran first, each image would be set to null.
        okDrawable = IconGenerator(IconName.Check).builder {
            setColor(R.color.green_50)
        }.build(requireContext())
        noDrawable = IconGenerator(IconName.Xmark).builder {
            setColor(R.color.red_60)
        }.build(requireContext())

        setUp(type)
        return bind.root
    }

    private fun setUp(type: Selection.Type) {
        bind.run {
            // Standard shows "3" and every row below gets the cross icon; any other type shows
            // "50" and every row gets the check icon.
            tvProfPhoto.text = if (type == Selection.Type.Standard) "3" else "50"
            imgCusService.setImageDrawable(if (type == Selection.Type.Standard) noDrawable else okDrawable)
            imgProfPhone.setImageDrawable(if (type == Selection.Type.Standard) noDrawable else okDrawable)
            imgProfCollect.setImageDrawable(if (type == Selection.Type.Standard) noDrawable else okDrawable)
            imgVisiGoogle.setImageDrawable(if (type == Selection.Type.Standard) noDrawable else okDrawable)
            imgVisiFlyer.setImageDrawable(if (type == Selection.Type.Standard) noDrawable else okDrawable)
            imgProOrder.setImageDrawable(if (type == Selection.Type.Standard) noDrawable else okDrawable)
            imgProCustom.setImageDrawable(if (type == Selection.Type.Standard) noDrawable else okDrawable)
            imgProPay.setImageDrawable(if (type == Selection.Type.Standard) noDrawable else okDrawable)
            imgAssist.setImageDrawable(if (type == Selection.Type.Standard) noDrawable else okDrawable)
        }
    }

    override fun onPause() {
        // Stores the current vertical offset in the shared ViewModel, so whichever page resumes
        // next restores this same position.
        vm.scroll = bind.nestedScrollView2.scrollY
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Restore the saved scroll position after a short delay
        myTimer(10) {
            bind.nestedScrollView2.scrollY = vm.scroll
        }
    }

}
