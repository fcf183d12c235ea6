/*
 * Lets the user pick a background color for the selected visit card model and previews it before
 * saving. Each swatch ImageView carries an api value as its tag. A click turns that tag into a hex
 * color string, and setOnColorClick stores it in the activity-scoped CommunicationViewModel, moves
 * the ring marker to the matching swatch and repaints the preview through updateModelColor. The
 * multicolor swatch opens ColorPickerBts instead and feeds its result through the same path.
 * Continue sends the color and switch state to the view model and replaces this screen with
 * MyVisitCardInfoFragment.
 */
package talmeno.ilokyou.fragment.membership.visibility.communication_support.visit_card

import android.graphics.Color
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.graphics.toColorInt
import androidx.fragment.app.activityViewModels
import talmeno.ilokyou.R
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.FragmentPickColorBinding
import talmeno.ilokyou.fragment.membership.visibility.communication_support.CommunicationModel
import talmeno.ilokyou.fragment.membership.visibility.communication_support.CommunicationViewModel
import talmeno.ilokyou.fragment.pro_tools.appearance_df.AppearanceDfFragment
import talmeno.ilokyou.fragment.utils.ColorPickerBts
import talmeno.ilokyou.navigation.replace
import talmeno.ilokyou.util.drawable
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.util.extensions.color
import talmeno.ilokyou.util.extensions.setTint

/**
 * Reads and writes color state only through the shared view model, so a recreated fragment
 * restores its selection from visitCardInfo in onViewCreated.
 */
@StabilityInferred(parameters = 0)
class PickColorFragment : BaseFragment() {

    companion object {

        fun create(): PickColorFragment {
            return PickColorFragment()
        }
    }

    var _bind: FragmentPickColorBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView.
     */
    val bind get() = _bind!!
    /**
     * Scoped to the host activity, so visitCardInfo and visitCardModelSelected are the same
     * objects that other fragments of that activity get through activityViewModels.
     */
    private val viewModel: CommunicationViewModel by activityViewModels()

    // Perceived brightness (0-255) from weighted RGB channels
    private fun customCalculateLuminance(color: Int): Int {
        return (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)).toInt()
    }

    /**
     * The parameter is a hex color string without a leading '#', not a view tag. Swatches are
     * located by the api value the color maps to.
     */
    fun setOnColorClick(tag: String) {

        // Clears the ring on the swatch of the previously stored color before the new one is
        // stored. The safe call skips this when no swatch matches.
        bind.root.findViewWithTag<ImageView>(viewModel.visitCardInfo.color?.let { AppearanceDfFragment.DfColor.getApiValueByColor(it) })
            ?.setImageDrawable(null)

        viewModel.visitCardInfo.color = tag
        updateModelColor(tag)

        // Colors that resolve to the ColorFul api value get a two-layer marker. The cast requires
        // the drawable to be a layer list with at least two layers. Layer 0 shows the chosen
        // color, and layer 1 is tinted white.
        if (AppearanceDfFragment.DfColor.getApiValueByColor(viewModel.visitCardInfo.color!!) == AppearanceDfFragment.DfColor.ColorFul.apiValue) {
            val drawable = drawable(R.drawable.circle_lined_white_colorful) as LayerDrawable
            drawable.getDrawable(0).setTint("#${viewModel.visitCardInfo.color!!}".toColorInt())
            drawable.getDrawable(1).setTint(color(R.color.white))

            // Any other color only gets the plain white ring on its own swatch.
            bind.root.findViewWithTag<ImageView>(AppearanceDfFragment.DfColor.getApiValueByColor(viewModel.visitCardInfo.color!!))
                ?.setImageDrawable(drawable)
        } else {
            bind.root.findViewWithTag<ImageView>(AppearanceDfFragment.DfColor.getApiValueByColor(viewModel.visitCardInfo.color!!))
                ?.setImageResource(R.drawable.circle_lined_white)
        }
    }

    private fun setUpColorClicker() {

        // Each fixed swatch's tag is its api value, converted back to a color string before
        // selection.
        bind.imgColorNeutral.setOnDebouncedClickListener {
            setOnColorClick(AppearanceDfFragment.DfColor.getColorByApi(it.tag.toString()))
        }

        bind.imgColorGreen.setOnDebouncedClickListener {
            setOnColorClick(AppearanceDfFragment.DfColor.getColorByApi(it.tag.toString()))
        }

        bind.imgColorPink.setOnDebouncedClickListener {
            setOnColorClick(AppearanceDfFragment.DfColor.getColorByApi(it.tag.toString()))
        }

        bind.imgColorBlue.setOnDebouncedClickListener {
            setOnColorClick(AppearanceDfFragment.DfColor.getColorByApi(it.tag.toString()))
        }

        bind.imgColorOrange.setOnDebouncedClickListener {
            setOnColorClick(AppearanceDfFragment.DfColor.getColorByApi(it.tag.toString()))
        }

        bind.imgColorGrape.setOnDebouncedClickListener {
            setOnColorClick(AppearanceDfFragment.DfColor.getColorByApi(it.tag.toString()))
        }

        bind.imgColorForest.setOnDebouncedClickListener {
            setOnColorClick(AppearanceDfFragment.DfColor.getColorByApi(it.tag.toString()))
        }

        // Opens the picker seeded with the stored color, so a color must already be stored by the
        // initial selection in onViewCreated. The sheet can't be dismissed by the user, only by
        // choosing a color.
        bind.imgColorFul.setOnDebouncedClickListener {
            val bottomSheet = ColorPickerBts.create(viewModel.visitCardInfo.color!!)
            bottomSheet.isCancelable = false
            bottomSheet.onColorSelect = {
                setOnColorClick(it)
                bottomSheet.dismissAllowingStateLoss()
            }
            bottomSheet.show(childFragmentManager, null)
        }
    }

    private fun setupListeners() {

        bind.btnContinue.setOnDebouncedClickListener {
            // Saves the current color together with the switch state, then navigates. The patch
            // uses whatever setOnColorClick last stored.
            viewModel.patchVisitCardInfo(color = viewModel.visitCardInfo.color, applyColorAnywhere = bind.switchPhone.isChecked)
            parentFragmentManager.replace(MyVisitCardInfoFragment.create())
        }
    }

    private fun setupModelVisibility() {
        // The else branch leaves the layout's default images in place when no model is selected.
        when (viewModel.visitCardModelSelected.value) {
            CommunicationModel.FirstModel -> {
                bind.ivCorpsModel.setImageResource(R.drawable.ic_fond_carte_visite_modele_1)
                bind.ivCorpsModelTransparant.setImageResource(R.drawable.ic_transparant_carte_visite_modele_1)
            }

            CommunicationModel.SecondModel -> {
                bind.ivCorpsModel.setImageResource(R.drawable.ic_fond_carte_visite_modele_2)
                bind.ivCorpsModelTransparant.setImageResource(R.drawable.ic_transparant_carte_visite_modele_2)
            }

            CommunicationModel.ThirdModel -> {
                bind.ivCorpsModel.setImageResource(R.drawable.ic_fond_carte_visite_modele_3)
                bind.ivCorpsModelTransparant.setImageResource(R.drawable.ic_transparant_carte_visite_modele_3)
            }

            CommunicationModel.FourthModel -> {
                bind.ivCorpsModel.setImageResource(R.drawable.ic_fond_carte_visite_modele_4_bis)
                bind.ivCorpsModelTransparant.setImageResource(R.drawable.ic_transparant_carte_visite_modele_4)
            }

            else -> {}
        }
    }

    /**
     * An empty string is ignored, because "#" alone can't be parsed as a color.
     */
    private fun updateModelColor(color: String) {
        if (color.isEmpty()) return
        val mColor = "#$color".toColorInt()
        bind.vBackgroundColor.setBackgroundColor(mColor)

        // Only the fourth model swaps its card body by brightness. At 128 or below, for example
        // red at 76, it uses the _bis drawable. Above 128, for example green at 149, it uses the
        // other drawable.
        if (viewModel.visitCardModelSelected.value == CommunicationModel.FourthModel) {

            if (customCalculateLuminance(mColor) <= 128)
                bind.ivCorpsModel.setImageResource(R.drawable.ic_fond_carte_visite_modele_4_bis)
            else
                bind.ivCorpsModel.setImageResource(R.drawable.ic_fond_carte_visite_modele_4)

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        matomoScreen = "Business Card Color"
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _bind = FragmentPickColorBinding.inflate(inflater, container, false)
        setupModelVisibility()
        bind.switchPhone.setTint(R.color.switch_neutral, R.color.neutral_20)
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

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        setUpColorClicker()

        // With no stored color, the neutral swatch is clicked through its listener. This only
        // works because setUpColorClicker ran just before. Otherwise the stored value is
        // uppercased, and setOnColorClick writes that uppercased form back into visitCardInfo.
        if (viewModel.visitCardInfo.color.isNullOrEmpty()) {
            bind.imgColorNeutral.performClick()
        } else {
            setOnColorClick(viewModel.visitCardInfo.color!!.uppercase())
        }

        // Keeps the switch's layout default when applyColorAnywhere is null.
        viewModel.visitCardInfo.applyColorAnywhere?.let { bind.switchPhone.isChecked = it }
    }
}
