/*
 * Lets the user pick a prospectus colour from a row of swatch images or a picker sheet, previews
 * it on the chosen prospectus model, and saves it in the activity-scoped CommunicationViewModel
 * before moving on. The current colour lives in viewModel.prospectusInfo.color as a hex string
 * without '#'. Every selection goes through setOnColorClick, which moves the ring from the old
 * swatch to the new one, found by view tag, and recolours the preview through updateModelColor.
 * onViewCreated wires the listeners and sets the model images first, then applies the starting
 * colour, so the luminance-based background can replace the default image. Continue patches the
 * view model and replaces this screen with MyProspectusInfoFragment.
 */
package talmeno.ilokyou.fragment.membership.visibility.communication_support.prospectus

import android.graphics.Color
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.fragment.app.activityViewModels

import talmeno.ilokyou.R
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.FragmentPickProspectusColorBinding
import talmeno.ilokyou.fragment.membership.visibility.communication_support.CommunicationModel
import talmeno.ilokyou.fragment.membership.visibility.communication_support.CommunicationViewModel
import talmeno.ilokyou.fragment.pro_tools.appearance_df.AppearanceDfFragment
import talmeno.ilokyou.fragment.utils.ColorPickerBts
import talmeno.ilokyou.navigation.replace
import talmeno.ilokyou.util.drawable
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.util.extensions.color
import talmeno.ilokyou.util.extensions.setTint

class PickProspectusColorFragment : BaseFragment() {
    private val viewModel: CommunicationViewModel by activityViewModels()
    /**
     * Backing field for the view binding, set in onCreateView and cleared in onDestroy.
     */
    var _bind: FragmentPickProspectusColorBinding? = null
    /**
     * The !! means any access before onCreateView or after onDestroy throws NullPointerException.
     */
    val bind: FragmentPickProspectusColorBinding get() = _bind!!

    companion object {
        fun create(): PickProspectusColorFragment = PickProspectusColorFragment()
    }

    // Utility function for luminance calculation
    private fun customCalculateLuminance(color: Int): Int {
        val red = Color.red(color)
        val green = Color.green(color)
        val blue = Color.blue(color)

        // Weighted RGB sum with weights adding to 1.0; alpha is ignored. White gives 255, pure red
        // 0.299*255 = 76, and pure green 0.587*255 = 149. updateModelColor compares the result
        // against 128.
        return (0.299 * red + 0.587 * green + 0.114 * blue).toInt()
    }

    /**
     * Receives a colour string without '#'. It comes from the swatch tag converted by
     * getColorByApi, from the picker sheet, or from the stored value.
     */
    fun setOnColorClick(tag: String) {
        // The old swatch is looked up from the colour stored before this call, so this must happen
        // before the assignment below overwrites it.
        val oldColorPickerBtn =
            bind.root.findViewWithTag<ImageView>(viewModel.prospectusInfo.color?.let { AppearanceDfFragment.DfColor.getApiValueByColor(it) })

        // Clearing the image removes the selection ring from the previously chosen swatch.
        oldColorPickerBtn?.setImageDrawable(null)

        viewModel.prospectusInfo.color = tag

        updateModelColor(tag)

        // When the new colour maps to the ColorFul swatch's api value, that swatch gets a layered
        // ring whose outer circle shows the chosen colour and whose inner circle is white.
        if (AppearanceDfFragment.DfColor.getApiValueByColor(viewModel.prospectusInfo.color!!) == AppearanceDfFragment.DfColor.ColorFul.apiValue) {
            val drawable =
                drawable(R.drawable.circle_lined_white_colorful) as LayerDrawable
            val outerCircle = drawable.getDrawable(0)
            // Color.parseColor throws IllegalArgumentException if "#" plus the stored value is not
            // a valid colour.
            outerCircle.setTint(Color.parseColor("#" + viewModel.prospectusInfo.color!!))
            val innerCircle = drawable.getDrawable(1)
            innerCircle.setTint(color(R.color.white))

            bind.root.findViewWithTag<ImageView>(
                AppearanceDfFragment.DfColor.getApiValueByColor(
                    viewModel.prospectusInfo.color!!
                )
            )?.setImageDrawable(drawable)
        } else {
            // Each other swatch gets the plain white ring.
            bind.root.findViewWithTag<ImageView>(
                AppearanceDfFragment.DfColor.getApiValueByColor(
                    viewModel.prospectusInfo.color!!
                )
            )
                ?.setImageResource(R.drawable.circle_lined_white)
        }
    }

    private fun setUpColorClicker() {
        // One listener serves the fixed swatches. It reads the clicked view's tag and converts it
        // with getColorByApi, so each swatch's tag must be an api value DfColor recognises.
        val tagClickListener: (View) -> Unit = {
            setOnColorClick(AppearanceDfFragment.DfColor.getColorByApi(it.tag.toString()))
        }

        bind.imgColorNeutral.setOnDebouncedClickListener(
            onClick = tagClickListener
        )

        bind.imgColorGreen.setOnDebouncedClickListener(
            onClick = tagClickListener
        )

        bind.imgColorPink.setOnDebouncedClickListener(
            onClick = tagClickListener
        )

        bind.imgColorBlue.setOnDebouncedClickListener(
            onClick = tagClickListener
        )

        bind.imgColorOrange.setOnDebouncedClickListener(
            onClick = tagClickListener
        )

        bind.imgColorGrape.setOnDebouncedClickListener(
            onClick = tagClickListener
        )

        bind.imgColorForest.setOnDebouncedClickListener(
            onClick = tagClickListener
        )

        // The ColorFul swatch opens a non-cancelable picker seeded with the current colour. The
        // sheet only closes after a colour is chosen, and dismissAllowingStateLoss avoids an
        // exception if state was already saved.
        bind.imgColorFul.setOnDebouncedClickListener(
            onClick = {
                val bts = ColorPickerBts.create(
                    previousColor = viewModel.prospectusInfo.color!!
                )
                bts.isCancelable = false
                bts.onColorSelect = {
                    setOnColorClick(it)
                    bts.dismissAllowingStateLoss()
                }
                bts.show(childFragmentManager, null)
            }
        )
    }

    /**
     * Sets the default background and transparent overlay for the selected model. A null or other
     * value leaves the layout's images unchanged.
     */
    private fun setupModelVisibility() {

        //setup visibility of components
        when (viewModel.prospectusModelSelected.value) {
            CommunicationModel.FirstModel -> {
                bind.ivCorpsModel.setImageResource(R.drawable.ic_fond_prospectus_modele_1)
                bind.ivCorpsModelTransparant.setImageResource(R.drawable.ic_transparant_prospectus_modele_1)
            }
            CommunicationModel.SecondModel -> {
                bind.ivCorpsModel.setImageResource(R.drawable.ic_fond_prospectus_modele_2)
                bind.ivCorpsModelTransparant.setImageResource(R.drawable.ic_transparant_prospectus_modele_2)
            }
            CommunicationModel.ThirdModel -> {
                bind.ivCorpsModel.setImageResource(R.drawable.ic_fond_prospectus_modele_3)
                bind.ivCorpsModelTransparant.setImageResource(R.drawable.ic_transparant_prospectus_modele_3)
            }
            CommunicationModel.FourthModel -> {
                bind.ivCorpsModel.setImageResource(R.drawable.ic_fond_prospectus_modele_4_bis)
                bind.ivCorpsModelTransparant.setImageResource(R.drawable.ic_transparant_prospectus_modele_4_bis)
            }
            else -> {}
        }
    }

    private fun updateModelColor(tag: String) {
        // An empty colour leaves the preview untouched, though setOnColorClick still stores it.
        if(tag.isEmpty()) return

        // For example "FF0000" becomes opaque red.
        val color = Color.parseColor("#$tag")

        bind.vBackgroundColor.setBackgroundColor(color)

        //set background original of model
        if(viewModel.prospectusModelSelected.value != CommunicationModel.SecondModel){
            val luminance = customCalculateLuminance(color)
            when(viewModel.prospectusModelSelected.value){
                CommunicationModel.FirstModel -> {
                    // Luminance up to 128 counts as dark. Pure green at 149 therefore switches the
                    // first model to its _bis background.
                    if(luminance <= 128){
                        bind.ivCorpsModel.setImageResource(R.drawable.ic_fond_prospectus_modele_1)
                    } else {
                        bind.ivCorpsModel.setImageResource(R.drawable.ic_fond_prospectus_modele_1_bis)
                    }
                }
                CommunicationModel.ThirdModel -> {
                    if(luminance <= 128){
                        bind.ivCorpsModel.setImageResource(R.drawable.ic_fond_prospectus_modele_3)
                    } else {
                        bind.ivCorpsModel.setImageResource(R.drawable.ic_fond_prospectus_modele_3_bis)
                    }
                }
                CommunicationModel.FourthModel -> {
                    // For the fourth model the mapping is reversed: dark colours use _4_bis and
                    // light colours use _4.
                    if(luminance <= 128){
                        bind.ivCorpsModel.setImageResource(R.drawable.ic_fond_prospectus_modele_4_bis)
                    } else {
                        bind.ivCorpsModel.setImageResource(R.drawable.ic_fond_prospectus_modele_4)
                    }
                }
                else -> {}
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate, so the value is already present while the base class's
        // onCreate runs.
        matomoScreen = "Prospectus Color"
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _bind = FragmentPickProspectusColorBinding.inflate(inflater, container, false)

        bind.switchPhone.setTint(
            R.color.switch_neutral,
            R.color.neutral_20
        )

        return bind.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // After this, any use of bind throws.
        _bind = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpColorClicker()
        setupModelVisibility()

        // With no saved colour, a simulated click on the neutral swatch applies the default
        // through the normal listener. Otherwise the saved colour is uppercased, and that
        // uppercase value is what setOnColorClick stores.
        if (viewModel.prospectusInfo.color.isNullOrEmpty())
            bind.imgColorNeutral.performClick()
        else
            setOnColorClick(viewModel.prospectusInfo.color!!.uppercase())

        // The switch is only overridden when a value was saved. Otherwise it keeps its layout
        // state.
        if (viewModel.prospectusInfo.applyColorAnywhere != null)
            bind.switchPhone.isChecked = viewModel.prospectusInfo.applyColorAnywhere!!

        bind.btnContinue.setOnDebouncedClickListener {
           // Sends the current colour and switch state, then navigates away.
           viewModel.patchProspectusInfo(
               color = viewModel.prospectusInfo.color,
               applyColorAnywhere = bind.switchPhone.isChecked
           )

            parentFragmentManager.replace(MyProspectusInfoFragment.create())
        }
    }
}
