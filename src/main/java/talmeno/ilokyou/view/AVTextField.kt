/*
 * Wraps a text input layout and its edit field in a ConstraintLayout, exposing hint, error, icons,
 * text, limits and an optional character counter as properties whose setters write through to the
 * bound views. The init block assigns these from XML attributes through the same setters and
 * attaches a watcher that refreshes the counter from minLength and the current maxLength after
 * each edit. Both showError and showCounter reposition the counter through updateConstraint.
 * Callers can add watchers that format card numbers or expiry dates, or register one replaceable
 * after-change callback, and isTextGoodLenght checks the current text against minLength and
 * maxLength.
 */
package talmeno.ilokyou.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.google.android.material.textfield.TextInputLayout
import talmeno.ilokyou.R
import talmeno.ilokyou.databinding.AvTextFieldViewBinding
import talmeno.ilokyou.util.extensions.counterText
import talmeno.ilokyou.util.extensions.replaceAt
import talmeno.ilokyou.util.extensions.toEditable

class AVTextField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val bind: AvTextFieldViewBinding

    var error: String? = null
        get() = bind.layoutTextFieldView.error?.toString()
        set(value) {
            // Going through showError also moves the counter, because that setter calls
            // updateConstraint.
            showError = !(value.isNullOrEmpty())
            bind.layoutTextFieldView.error = value
            field = value
        }

    var hint: String? = null
        get() = bind.layoutTextFieldView.hint?.toString()
        set(value) {
            // Each hint assignment turns the expanded hint back on; init assigns hint before
            // secondaryHint, so a secondary hint from XML keeps it off.
            bind.layoutTextFieldView.isExpandedHintEnabled = true
            bind.layoutTextFieldView.hint = value
            field = value
        }

    private var iconEnd: Drawable? = null
        set(value) {
            bind.layoutTextFieldView.apply {
                // The end icon needs END_ICON_CUSTOM for a custom drawable to show; null switches
                // the end icon off.
                endIconMode = if (value == null) TextInputLayout.END_ICON_NONE else TextInputLayout.END_ICON_CUSTOM
                endIconDrawable = value
            }
            field = value
        }

    private var iconStart: Drawable? = null
        set(value) {
            bind.layoutTextFieldView.startIconDrawable = value
            field = value
        }

    private var secondaryHint: String? = null
        get() = bind.edtTextFieldView.hint?.toString()
        set(value) {
            // Null leaves both the inner hint and the expanded-hint setting unchanged.
            if (value != null) {
                bind.layoutTextFieldView.isExpandedHintEnabled = false
                bind.edtTextFieldView.hint = value
            }
            field = value
        }

    private var showCounter: Boolean = false
        set(value) {
            // Only showing the counter recomputes its anchor; hiding it just changes visibility.
            if (value) updateConstraint()
            bind.tvCounterAvTextField.isVisible = value
            field = value
        }

    var showError = false
        set(value) {
            field = value
            bind.layoutTextFieldView.isErrorEnabled = value
            updateConstraint()
        }

    var text: String? = null
        get() = bind.edtTextFieldView.text?.toString()
        set(value) {
            bind.edtTextFieldView.text = value?.toEditable()
            field = value
        }

    var lines = -1
        set(value) {
            if (value > 0) bind.edtTextFieldView.setLines(value)
            field = value
        }

    var maxLength = -1
        set(value) {
            // Zero or below keeps every existing filter; otherwise the first LengthFilter is
            // swapped or a new one appended, so a LengthFilter(10) becomes LengthFilter(20) when
            // 20 is set.
            if (value > 0) {
                // Replace an existing length filter or append a new one
                val tempFilters = mutableListOf<InputFilter>()
                tempFilters.addAll(bind.edtTextFieldView.filters)
                val indexResult = tempFilters.indexOfFirst { it is InputFilter.LengthFilter }

                if (indexResult == -1) {
                    tempFilters.add(InputFilter.LengthFilter(value))
                } else {
                    tempFilters.replaceAt(indexResult, InputFilter.LengthFilter(value))
                }

                bind.edtTextFieldView.filters = tempFilters.toTypedArray()
            }
            field = value
        }

    /**
     * Set only from XML (default 0) and read by the counter watcher and isTextGoodLenght.
     */
    private var minLength = 0

    var maxLines = -1
        set(value) {
            if (value > 0) bind.edtTextFieldView.maxLines = value
            field = value
        }

    private var minLines = -1
        set(value) {
            if (value > 0) bind.edtTextFieldView.minLines = value
            field = value
        }

    /**
     * Holds the single watcher installed by doAfterTextChanged so a later call can remove it.
     */
    private var textWatcher: TextWatcher? = null

    init {
        bind = AvTextFieldViewBinding.inflate(LayoutInflater.from(context), this, true)

        // With null attrs none of the block runs, so no counter watcher is attached either.
        val attributes = attrs?.let {
            context.theme.obtainStyledAttributes(
                it, R.styleable.AVTextField, 0, 0
            )
        }

        // Indices into R.styleable.AVTextField
        attributes?.apply {
            try {
                maxLength = getInt(R.styleable.AVTextField_atf_maxLength, -1)
                minLength = getInt(R.styleable.AVTextField_atf_minLength, 0)
                showCounter = getBoolean(R.styleable.AVTextField_atf_showCounter, false)
                // Attached before text is assigned at the end, so text from XML already triggers a
                // first counter update.
                bind.edtTextFieldView.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                        // Without a max length the counter shows a limit of 5000
                        val maxLength = this@AVTextField.maxLength.let {
                            if (it < 0) 5_000
                            else it
                        }

                        // maxLength is read on every change, so a later assignment shows up at the
                        // next edit.
                        bind.tvCounterAvTextField.counterText(
                            minLength,
                            maxLength,
                            s
                        )
                    }
                })
                minLines = getInt(R.styleable.AVTextField_android_minLines, -1)
                maxLines = getInt(R.styleable.AVTextField_android_maxLines, -1)
                lines = getInt(R.styleable.AVTextField_android_lines, -1)
                showError = getBoolean(R.styleable.AVTextField_atf_showError, false)
                iconStart = getDrawable(R.styleable.AVTextField_atf_iconStart)
                iconEnd = getDrawable(R.styleable.AVTextField_atf_iconEnd)
                hint = getString(R.styleable.AVTextField_android_hint)
                secondaryHint = getString(R.styleable.AVTextField_atf_secondaryHint)
                // -1 marks an absent inputType and keeps the field's own setting.
                getInt(R.styleable.AVTextField_android_inputType, -1).apply {
                    if (this != -1) bind.edtTextFieldView.inputType = this
                }
                // tooltipText and autofill hints need API 26, so older devices skip them.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                    bind.edtTextFieldView.tooltipText =
                        getString(R.styleable.AVTextField_android_tooltipText)
                if (getBoolean(R.styleable.AVTextField_atf_rounded, false))
                    bind.layoutTextFieldView.setBoxCornerRadii(80f, 80f, 80f, 80f)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    getString(R.styleable.AVTextField_android_autofillHints)?.apply {
                        bind.edtTextFieldView.setAutofillHints(this)
                    }
                }
                getString(R.styleable.AVTextField_android_digits)?.apply {
                    // DigitsKeyListener limits typed characters to those in the attribute string.
                    bind.edtTextFieldView.keyListener = DigitsKeyListener.getInstance(this)
                }
                // Assigned last, after the length filter is installed, so text from XML is cut to
                // maxLength.
                text = getString(R.styleable.AVTextField_android_text)
            } finally {
                recycle()
            }
        }
    }

    /**
     * Clears both vertical anchors of the counter (-1 means unset) and pins its end to layoutRoot.
     * It then aligns the counter with the field layout's bottom while an error shows, and places
     * it below the layout otherwise.
     */
    private fun updateConstraint() {
        val lp = bind.tvCounterAvTextField.layoutParams as LayoutParams
        lp.reset()
        lp.topToBottom = -1
        lp.bottomToBottom = -1
        lp.endToEnd = bind.layoutRoot.id
        if (showError) lp.bottomToBottom = bind.layoutTextFieldView.id
        else lp.topToBottom = bind.layoutTextFieldView.id
    }

    // Formats the input as an expiry date, inserting '/' at every third position
    fun addCreditCardDateFilter(): TextWatcher {
        // Returned so the caller can remove it later with removeTextChangedListener.
        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Edits to s here make afterTextChanged run again. A leading non-digit is dropped
            // first. Typing 1, 2, 3 gives 123; at i = 3 the 3 is not '/', so '/' is inserted at
            // index 2, giving 12/3. A non-digit anywhere else is deleted.
            override fun afterTextChanged(s: Editable) {
                if (s.isBlank()) s.clear()
                else {
                    if (!s[0].isDigit()) s.replace(0, 1, "")
                    var i = 0
                    for (c in s) {
                        i++
                        if ((i) % 3 == 0) {
                            if (c != '/') {
                                s.insert(i - 1, "/")
                            }
                        } else {
                            if (!c.isDigit()) {
                                s.replace(i - 1, i, "")
                            }
                        }
                    }
                }
            }
        }

        bind.edtTextFieldView.addTextChangedListener(textWatcher)
        return textWatcher
    }

    // Groups the card number in blocks of four digits separated by spaces
    fun addCreditCardFilter() {
        // This watcher is not returned, so it stays attached for the life of the field.
        bind.edtTextFieldView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Same scheme as the date filter with a period of five: typing 12345 reaches i = 5 at
            // the 5, so a space goes in at index 4, giving 1234 5.
            override fun afterTextChanged(s: Editable) {
                if (s.isBlank()) s.clear()
                else {
                    if (!s[0].isDigit()) s.replace(0, 1, "")
                    var i = 0
                    for (c in s) {
                        i++
                        if ((i) % 5 == 0) {
                            if (c != ' ') {
                                s.insert(i - 1, " ")
                            }
                        } else {
                            if (!c.isDigit()) {
                                s.replace(i - 1, i, "")
                            }
                        }
                    }
                }
            }
        })
    }

    fun doAfterTextChanged(listener: ((s: String?) -> Unit)?) {
        // Only the watcher from an earlier call is removed, so the counter and card watchers stay
        // attached; passing null just removes it.
        if (textWatcher != null) {
            bind.edtTextFieldView.removeTextChangedListener(textWatcher)
            textWatcher = null
        }

        if (listener != null) {
            textWatcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    listener(s?.toString())
                }
            }.apply { bind.edtTextFieldView.addTextChangedListener(this) }
        }
    }

    fun endIconListener(listener: ((View) -> Unit)?) {
        // A null listener clears the end icon's click handler.
        bind.layoutTextFieldView.setEndIconOnClickListener(
            if (listener == null) null else View.OnClickListener { v ->
                listener(v)
            }
        )
    }

    /**
     * Uses the text length, or 0 for null. A negative maxLength checks only the minimum, and a
     * negative minLength checks only the maximum; if both are negative the result is true. With
     * minLength 2 and maxLength 10, lengths 1 and 11 fail and 5 passes.
     */
    fun isTextGoodLenght(): Boolean {
        (if (this.text != null) this.text?.length else 0)?.apply {
            if (maxLength >= 0 || minLength >= 0) {
                if (maxLength < 0 && this >= minLength) return true
                else if (this <= maxLength && minLength < 0) return true
                else if (this > maxLength || minLength > this) return false
            }
            return true
        }
        return true
    }
}
