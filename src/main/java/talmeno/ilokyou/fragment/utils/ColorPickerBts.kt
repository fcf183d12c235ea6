/*
 * Shows a bottom-sheet color picker whose base-color control recolors a white-to-color gradient;
 * touching that gradient samples a pixel and writes its hex into the text field. The text field in
 * turn updates the preview card and, unless suppressed, pushes the color back to the picker and
 * gradient. forceUpdateColor tells the text listener whether the change was typed or set by code,
 * so code-driven setText calls don't reset the picker or the marker. Validate hands the preview's
 * RGB to onColorSelect.
 */
package talmeno.ilokyou.fragment.utils

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.view.drawToBitmap

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import talmeno.ilokyou.R
import talmeno.ilokyou.databinding.BtsColorPickerBinding
import talmeno.ilokyou.util.dimenPx
import talmeno.ilokyou.util.extensions.addHexaFilter
import talmeno.ilokyou.util.setOnDebouncedClickListener

class ColorPickerBts : BottomSheetDialogFragment() {

    /**
     * Hex digits without a leading '#', because "#" is prepended before parsing; it is set only
     * through create().
     */
    private var previousColor: String? = null
    private lateinit var bind: BtsColorPickerBinding
    /**
     * Last touch point in the selector's coordinates; 0 in either axis means no touch yet, so the
     * base-color listener falls back to a default point.
     */
    private var touchX: Float = 0F
    private var touchY: Float = 0F
    var onColorSelect: (colorHexa: String) -> Unit = {}
    /**
     * Set to false just before code writes the hex field, so the text listener only updates the
     * preview and then restores it to true.
     */
    private var forceUpdateColor = true

    /**
     * Returns null instead of throwing on partial input such as "#12", so every keystroke can be
     * tried.
     */
    private fun hexToInt(hex: String?): Int? {
        return try {
            Color.parseColor(hex)
        } catch (e: Exception) {
            null
        }
    }

    private fun setUpColorListener() {
        bind.colorPicker.setBaseColorListener { color ->
            val gradientDrawable = bind.imgColorSelector.background as LayerDrawable
            val alphaGradient = gradientDrawable.getDrawable(0) as GradientDrawable
            // Layer 0 of the selector background is the gradient; replacing its colors recolors
            // the whole sampling area.
            alphaGradient.colors = intArrayOf(Color.WHITE, color)
            // Re-pick the color at the last touched position on the updated gradient
            bind.imgColorSelector.post {
                if (touchX == 0F || touchY == 0F) {
                    // Default point is the right edge, one pixel inside, near the marker's row.
                    touchX = bind.imgColorSelector.measuredWidth.toFloat() - 1
                    touchY =
                        bind.imgColorSelected.y + R.dimen.gu_2_5.dimenPx()
                }
                // A synthetic ACTION_DOWN reuses the touch listener below to sample the new pixel
                // and update the field.
                val motionEvent = MotionEvent.obtain(
                    SystemClock.uptimeMillis(),
                    SystemClock.uptimeMillis(),
                    MotionEvent.ACTION_DOWN,
                    touchX,
                    touchY,
                    0
                )
                bind.imgColorSelector.dispatchTouchEvent(motionEvent)
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setUpColorPicker() {
        setUpColorListener()
        val edtContentText = bind.edtHexa.bind.edtContentText

        edtContentText.addHexaFilter("0123456789abcdef#ABCDEF")

        bind.edtHexa.doAfterTextChanged { text ->
            hexToInt(text)?.let { color ->
                bind.preview.setCardBackgroundColor(color)
                // Only typed or external text reaches this branch; sampled colors skip it to keep
                // the marker where it was touched.
                if (forceUpdateColor) {
                    bind.colorPicker.setColor(color)
                    val gradientDrawable = bind.imgColorSelector.background as LayerDrawable
                    val alphaGradient = gradientDrawable.getDrawable(0) as GradientDrawable
                    alphaGradient.colors = intArrayOf(Color.WHITE, color)
                    bind.imgColorSelector.post {
                        // The marker returns to its layout position because the typed color has no
                        // known spot on the gradient.
                        bind.imgColorSelected.translationX = 0F
                        bind.imgColorSelected.translationY = 0F
                    }
                } else {
                    forceUpdateColor = true
                }
            }
        }

        bind.menuBtnClose.setOnDebouncedClickListener {
            dismissAllowingStateLoss()
        }
        bind.btnValidate.setOnDebouncedClickListener {
            // Masks off alpha, so 0xFF12AB34 gives "12AB34", six uppercase digits with no '#'.
            val colorHexa = String.format("%06X", 0xFFFFFF and bind.preview.cardBackgroundColor.defaultColor)
            onColorSelect(colorHexa)
        }
        bind.imgColorSelector.apply {
            setOnTouchListener { _, event ->
                touchX = event.x
                touchY = event.y

                val width = measuredWidth
                val height = measuredHeight
                // Renders the current gradient into a bitmap so the touched pixel can be read
                // directly.
                val bitmap = drawToBitmap()
                val bitmapWidth = bitmap.width
                val bitmapHeight = bitmap.height

                // bitmapWidth / width is Int division, so the scale is a whole number; with a
                // bitmap the size of the view it is 1 and realX equals touchX.
                val realX = touchX * (bitmapWidth / width)
                val realY = touchY * (bitmapHeight / height)
                // Touches outside the bitmap, for example when a drag leaves the view, are skipped
                // but still consumed.
                if (realX >= 0f && realX < bitmap.width && realY >= 0f && realY < bitmap.height) {
                    val pixel = bitmap.getPixel(realX.toInt(), realY.toInt())
                    bind.imgColorSelected.translationX =
                        realX - width + if (realX > 100F) 0 else R.dimen.gu_2_5.dimenPx()
                    bind.imgColorSelected.translationY =
                        realY - if (realY > 100F) R.dimen.gu_2_5.dimenPx() else 0
                    // toHexString drops leading zeros, so for an opaque ARGB like ff12ab34 this
                    // removes the alpha and leaves "12ab34".
                    val hexa = Integer.toHexString(pixel).substring(2)
                    forceUpdateColor = false
                    bind.edtHexa.setText("#$hexa")
                }
                // Returning true keeps move events coming, so dragging resamples continuously.
                true
            }
        }
        // Applies the starting color from create(); a bad value leaves the gradient unchanged, but
        // the text is still written.
        previousColor?.let { color ->
            try {
                val intColor = Color.parseColor("#$color")
                bind.colorPicker.setColor(intColor)
                val gradientDrawable = bind.imgColorSelector.background as LayerDrawable
                val alphaGradient = gradientDrawable.getDrawable(0) as GradientDrawable
                alphaGradient.colors = intArrayOf(Color.WHITE, intColor)
            } catch (ignored: Exception) {}
            forceUpdateColor = false
            bind.edtHexa.setText("#$color")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // setStyle must precede super.onCreate so the theme applies when the dialog is built.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL,
            R.style.ChocoBottomSheetDialogTheme
        )
        super.onCreate(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            (this as BottomSheetDialog).setOnShowListener { dialog: DialogInterface ->
                val d = dialog as BottomSheetDialog
                val bottomSheet: FrameLayout? =
                    d.findViewById(com.google.android.material.R.id.design_bottom_sheet)
                if (bottomSheet != null) {
                    // Opened fully expanded once shown.
                    BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
                    val behavior = BottomSheetBehavior.from(bottomSheet)
                    // Keep the sheet expanded instead of letting it be dragged
                    behavior.addBottomSheetCallback(object :
                        BottomSheetBehavior.BottomSheetCallback() {
                        override fun onStateChanged(bottomSheet: View, newState: Int) {
                            // Any drag snaps back to expanded, so the sheet can't be pulled down.
                            if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                            }
                        }

                        override fun onSlide(bottomSheet: View, slideOffset: Float) {
                        }
                    })
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // bind must be set here; onViewCreated's listeners all use it.
        bind = BtsColorPickerBinding.inflate(inflater)
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpColorPicker()
    }

    companion object {
        fun create(previousColor: String? = null): ColorPickerBts {
            return ColorPickerBts().apply {
                this.previousColor = previousColor
            }
        }
    }
}
