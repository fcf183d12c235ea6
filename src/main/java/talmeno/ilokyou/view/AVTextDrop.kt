/*
 * Wraps an inflated drop-down layout in a ConstraintLayout and exposes its hint, error, icons,
 * text and line and length limits as properties whose setters write straight to the bound views.
 * The init block reads some of these from XML attributes and assigns them through the same
 * setters, so XML and code take one path. The getters for error, hint, hintInside and text read
 * back from the views, not from their backing fields.
 */
package talmeno.ilokyou.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.InputFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import talmeno.ilokyou.R
import talmeno.ilokyou.databinding.AvTextDropViewBinding
import talmeno.ilokyou.util.extensions.replaceAt

class AVTextDrop @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(
    context, attrs, defStyleAttr
) {
    val bind: AvTextDropViewBinding

    var error : String? = null
        get() = bind.layoutDropView.error?.toString()
        set(value) {
            // showError is set before the message so the error area is enabled first; a null or
            // empty value turns it off.
            showError = !(value == null || value.isEmpty())
            bind.layoutDropView.error = value
            field = value
        }

    var hint : String? = null
        get() = bind.layoutDropView.hint?.toString()
        set(value) {
            bind.layoutDropView.hint = value
            field = value
        }

    var hintInside : String? = null
        get() = bind.dropView.hint?.toString()
        set(value) {
            // A non-null inner hint turns off the layout's expanded hint state, and null turns it
            // back on.
            bind.layoutDropView.isExpandedHintEnabled = (value == null)
            bind.dropView.hint = value
            field = value
        }

    var iconEnd: Drawable? = null
        set(value) {
            // Null leaves the current end icon in place, whereas iconStart clears its icon on
            // null.
            if(value != null) bind.layoutDropView.endIconDrawable = value
            field = value
        }

    var iconStart: Drawable? = null
        set(value) {
            bind.layoutDropView.startIconDrawable = value
            field = value
        }

    var showError : Boolean = false
        set(value) {
            field = value
            bind.layoutDropView.isErrorEnabled = value
        }

    var text: String? = null
        get() = bind.dropView.text?.toString()
        set(value) {
            bind.dropView.setText(value, false)
            field = value
        }

    var lines = -1
        set(value) {
            // Values of zero or below are stored but not applied, so the default -1 leaves the
            // view's own setting; maxLines and minLines follow the same rule.
            if(value > 0) bind.dropView.setLines(value)
            field = value
        }

    var maxLength = -1
        set(value) {
            if(value > 0) {
                // Replace an existing length filter or append a new one
                val tempFilters = mutableListOf<InputFilter>()
                tempFilters.addAll(bind.dropView.filters)
                // Other filters keep their place and only the first LengthFilter is swapped, so
                // [F, LengthFilter(10)] with value 20 becomes [F, LengthFilter(20)]; a value of
                // zero or below leaves any earlier limit in force.
                val indexResult = tempFilters.indexOfFirst { it is InputFilter.LengthFilter }
                if(indexResult == -1) {
                    tempFilters.add(InputFilter.LengthFilter(value))
                } else {
                    tempFilters.replaceAt(indexResult, InputFilter.LengthFilter(value))
                }

                bind.dropView.filters = tempFilters.toTypedArray()
            }
            field = value
        }

    var maxLines = -1
        set(value) {
            if(value > 0) bind.dropView.maxLines = value
            field = value
        }

    var minLines = -1
        set(value) {
            if(value > 0) bind.dropView.minLines = value
            field = value
        }

    init {
        bind = AvTextDropViewBinding.inflate(LayoutInflater.from(context), this, true)

        // With null attrs nothing is read and every property keeps its default.
        val attributes = attrs?.let {
            context.theme.obtainStyledAttributes(
                it, R.styleable.AVTextDrop, 0, 0
            )
        }

        // Indices into R.styleable.AVTextDrop
        attributes?.apply {
            try {
                // maxLength, maxLines and minLines are not read here and stay at -1.
                lines = getInt(R.styleable.AVTextDrop_android_lines, -1)
                showError = getBoolean(R.styleable.AVTextDrop_atd_showError, false)
                iconStart = getDrawable(R.styleable.AVTextDrop_atd_iconStart)
                iconEnd = getDrawable(R.styleable.AVTextDrop_atd_iconEnd)
                hint = getString(R.styleable.AVTextDrop_android_hint)
                hintInside = getString(R.styleable.AVTextDrop_atd_hintInside)
                text = getString(R.styleable.AVTextDrop_android_text)
            } finally {
                // Recycling in finally releases the TypedArray even if a getter throws.
                recycle()
            }
        }
    }
}
