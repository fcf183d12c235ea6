/*
 * A single-line input widget that composes a label, an editable field, a helper/error line, a
 * character counter and optional start and action icons from a generated view binding. The init
 * block inflates the binding first, then applies the XML attributes through the property setters,
 * which push each value straight into the child views. Text changes flow through an internal
 * watcher that clears the error state and refreshes the counter, while focus, error and enabled
 * changes restyle the rounded container border. Callers can also turn it into a currency field, an
 * IBAN field or a non-editable dropdown.
 */
package talmeno.ilokyou.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.ArrayAdapter
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import talmeno.ilokyou.R
import talmeno.ilokyou.R.styleable
import talmeno.ilokyou.databinding.AvNewTextFieldViewBinding
import talmeno.ilokyou.util.BaseColor
import talmeno.ilokyou.util.ColorsIndicatif
import talmeno.ilokyou.util.Keyboard
import talmeno.ilokyou.util.drawable
import talmeno.ilokyou.util.getBaseColor
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.util.extensions.addCharacterFilter
import talmeno.ilokyou.util.extensions.addCurrencyFilter
import talmeno.ilokyou.util.extensions.addEmojiFilter
import talmeno.ilokyou.util.extensions.addMaxTextCharsFilter
import talmeno.ilokyou.util.extensions.addPrefixFilter
import talmeno.ilokyou.util.extensions.color
import talmeno.ilokyou.util.extensions.ensureGone
import talmeno.ilokyou.util.extensions.ensureVisible
import talmeno.ilokyou.util.extensions.removeDrawable
import talmeno.ilokyou.util.extensions.setBackGround
import talmeno.ilokyou.util.extensions.setEndDrawable
import talmeno.ilokyou.util.extensions.setTint
import talmeno.ilokyou.util.extensions.toEditable

class AVNewTextField @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    // --------------------------------------PUBLIC PROPERTIES------------------------------------
    var labelName: String? = null
        get() = bind.tvLabelName.text?.toString()
        set(value) {
            // Reads come back from the label view rather than the backing field; a null or empty
            // value hides the label entirely.
            bind.tvLabelName.setText(value)
            bind.tvLabelName.apply { isVisible = !value.isNullOrEmpty() }
            field = value
        }
    var errorText: String? = null
        set(value) {
            field = value
            // Null routes to clearOnError and any other value to onError, so assigning an empty
            // string still shows the red error styling with a hidden message.
            when {
                value == null -> this.clearOnError()
                else -> this.onError(value)
            }
        }

    //Texte d'aide à l'utilisateur
    var helperText: String? = null
        get() = field
        set(value) {
            // This stored value is what clearOnError puts back into the helper line once an error
            // message is removed.
            bind.tvHelperText.setText(value)
            bind.tvHelperText.apply { isVisible = !value.isNullOrEmpty() }
            field = value
        }
    var text: String? = null
        get() = bind.edtContentText.text?.toString()
        set(value) {
            // Reading text returns the field's live content, so it reflects what the user typed,
            // not the last value assigned here.
            bind.edtContentText.text = value?.toEditable()
            field = value
        }

    var prefix: String? = null
        set(value) {
            // A null prefix leaves the filters as they are; a non-null one adds the prefix filter
            // and then widens any existing length limit so the prefix does not eat into the user's
            // allowance.
            value?.let {
                bind.edtContentText.addPrefixFilter(value)
                val lengthFilter = bind.edtContentText.filters.find { it is InputFilter.LengthFilter }
                val index = bind.edtContentText.filters.indexOf(lengthFilter)
                // With prefix "+33 " (4 chars) and maxCharacter 10, the old LengthFilter is
                // swapped for LengthFilter(14); if no LengthFilter exists, find gives null,
                // indexOf gives -1 and nothing changes.
                if (index > -1 && maxCharacter > 0) {
                    val filters = bind.edtContentText.filters.toMutableList()
                    filters.remove(filters[index])
                    filters.add(InputFilter.LengthFilter(value.length + maxCharacter))
                    bind.edtContentText.filters = filters.toTypedArray()
                }
            }
            field = value
        }

    var onClick: (() -> Unit)? = null
        set(value) {
            // A non-null callback makes the field unfocusable so taps reach it, and wires the same
            // callback to the root, the field and the action icon; a null value leaves any earlier
            // wiring untouched.
            value?.let {
                bind.edtContentText.setFocusable(false)
                bind.root.setOnDebouncedClickListener { it() }
                bind.edtContentText.setOnDebouncedClickListener { it() }
                onClickIconAction = it
            }
            field = value
        }

    //Texte de Suggestion
    var hint: String? = null
        get() = bind.edtContentText.hint?.toString()
        set(value) {
            bind.edtContentText.hint = value?.toEditable()
            field = value
        }
    var actionIcon: Drawable? = null
        set(value) {
            value?.let {
                bind.imgAction.setImageDrawable(value)
            }
            // The icon stays visible only while a drawable is set, so assigning null hides it but
            // keeps the previous image in the view.
            bind.imgAction.apply { isVisible = value != null }
            field = value
        }
    /**
     * Set only from the secondary_action_icon attribute; while it is null, toggling primaryIconSet
     * changes nothing on screen.
     */
    private var secondaryActionIcon: Drawable? = null

    private var charactersCount: String? = null
        get() = bind.tvCharacterCount.text?.toString()
        set(value) {
            bind.tvCharacterCount.text = value
            // An empty or null count hides the counter view.
            bind.tvCharacterCount.isVisible = !value.isNullOrEmpty()
            field = value
        }

    // Switches the action icon between the primary and the secondary drawable
    private var primaryIconSet: Boolean = true
        set(value) {
            field = value
            // Flipped by each tap on the action icon, so with a secondary drawable the icon
            // alternates between the two images; without one the setter stores the flag and
            // returns.
            secondaryActionIcon?.let {
                when (value) {
                    true -> {
                        bind.imgAction.setImageDrawable(actionIcon)
                        bind.imgAction.apply {
                            isVisible = this@AVNewTextField.actionIcon != null
                        }
                    }

                    else -> {
                        bind.imgAction.setImageDrawable(secondaryActionIcon)
                        bind.imgAction.apply {
                            isVisible = this@AVNewTextField.secondaryActionIcon != null
                        }
                    }
                }
            } ?: return
        }
    private var hasTooltip: Boolean = true
        set(value) {
            when {
                value -> {
                    // When enabled, the label gets an info icon and tapping the label runs
                    // onClickToolTipAction; disabling replaces that listener with an empty one.
                    bind.tvLabelName.setEndDrawable(talmeno.ilokyou.R.drawable.ic_circle_info_dp16_regular)
                    bind.tvLabelName.setOnDebouncedClickListener {
                        onClickToolTipAction()
                    }
                }

                else -> {
                    bind.tvLabelName.removeDrawable()
                    bind.tvLabelName.setOnDebouncedClickListener {}
                }
            }
            field = value
        }
    var isOptional: Boolean = true
        set(value) {
            bind.tvOptionnel.isVisible = value
            field = value
        }
    private var minLines: Int = -1
        set(value) {
            // Only positive values reach the field, so the -1 default leaves the layout's own line
            // settings in place.
            if (value > 0) bind.edtContentText.minLines = value
            field = value
        }
    var maxLines: Int = -1
        set(value) {
            if (value > 0) bind.edtContentText.maxLines = value
            field = value
        }
    /**
     * Read from XML before initCharactersCountView runs; when false the counter is hidden and
     * never updated.
     */
    private var showCharactersLimit = true


    var onClickIconAction: () -> Unit = {}
    var onClickToolTipAction: () -> Unit = {}

    private var adapter: ArrayAdapter<Any>? = null
    lateinit var bind: AvNewTextFieldViewBinding
    /**
     * Both limits come only from XML; setMaxCharacter adds a filter but does not update
     * maxCharacter, so the counter and the prefix logic ignore it.
     */
    private var minCharacter: Int = 0
    private var maxCharacter: Int = 0

    // --------------------------------------PRIVATE PROPERTIES------------------------------------

    private var startIconDrawable: Drawable? = null
        set(value) {
            field = value
            // Null hides the start icon; any drawable is shown.
            if (value == null)
                bind.imgStart.ensureGone()
            else {
                bind.imgStart.setImageDrawable(value)
                bind.imgStart.ensureVisible()
            }
        }

    private var isSearchStyle: Boolean = false
        set(value) {
            field = value
            if (value) {
                // Search style installs a magnifying-glass start icon and a rounded neutral
                // background, and the focus listeners below skip their border changes so this look
                // stays.
                startIconDrawable = drawable(talmeno.ilokyou.R.drawable.ic_magnifying_glass_dp16_solid)
                bind.layoutText.background = drawable(talmeno.ilokyou.R.drawable.background_rounded_neutral_10_8dp)
            }
        }

    /**
     * Set by onError and cleared by clearOnError; the text watcher uses it to drop the error as
     * soon as the field is non-empty.
     */
    var isOnError: Boolean = false
    /**
     * Holds the single listener added through doAfterTextChanged, kept so it can be removed on the
     * next call.
     */
    private var textWatcher: TextWatcher? = null

    // Setters for callers written in the Java form.
    @JvmName("callSetText")
    fun setText(value: String?) { text = value }
    /**
     * Each of these functions forwards to a property under another JVM name, since a plain setX
     * would clash with the setter that the property already generates.
     */
    @JvmName("callSetErrorText")
    fun setErrorText(value: String?) { errorText = value }
    @JvmName("callSetHelperText")
    fun setHelperText(value: String?) { helperText = value }
    @JvmName("callSetPrefix")
    fun setPrefix(value: String?) { prefix = value }
    @JvmName("callSetOnClick")
    fun setOnClick(value: (() -> Unit)?) { onClick = value }
    @JvmName("callSetActionIcon")
    fun setActionIcon(value: Drawable?) { actionIcon = value }
    @JvmName("callSetOnError")
    fun setOnError(value: Boolean) { isOnError = value }
    @JvmName("callSetOnClickIconAction")
    fun setOnClickIconAction(value: () -> Unit) { onClickIconAction = value }
    @JvmName("callSetOnClickToolTipAction")
    fun setOnClickToolTipAction(value: () -> Unit) { onClickToolTipAction = value }

    //---------------------------------------------------------------------------------------------
    // --------------------------------------INIT BLOCK ------------------------------------

    init {
        // The binding must exist before any setter below runs, because every setter writes into
        // its child views.
        bind = AvNewTextFieldViewBinding.inflate(LayoutInflater.from(context), this, true)
        // Without attributes (code-only construction) none of the XML setup runs, but the
        // listeners further down are still installed.
        attrs?.let { attr ->
            val attrSet = context.theme.obtainStyledAttributes(attr, styleable.AVNewTextField, 0, 0)
            attrSet.run {
                try {
                    text = getString(styleable.AVNewTextField_android_text)
                    hint = getString(styleable.AVNewTextField_hint)
                    labelName = getString(styleable.AVNewTextField_label_name)
                    // Defaults to false here, so the info icon appears only when the attribute
                    // asks for it.
                    hasTooltip = getBoolean(styleable.AVNewTextField_hasTooltip, false)
                    isOptional = getBoolean(styleable.AVNewTextField_isOptional, true)
                    helperText = getString(styleable.AVNewTextField_helperText)
                    minCharacter = getInteger(styleable.AVNewTextField_minCharacter, 0)
                    maxCharacter = getInteger(styleable.AVNewTextField_maxCharacter, 0)
                    showCharactersLimit = getBoolean(styleable.AVNewTextField_showCharactersLimit, true)
                    actionIcon = getDrawable(styleable.AVNewTextField_action_icon)
                    secondaryActionIcon = getDrawable(styleable.AVNewTextField_secondary_action_icon)
                    startIconDrawable = getDrawable(styleable.AVNewTextField_start_drawable)
                    // Applied after start_drawable, so search style replaces any start icon given
                    // in XML.
                    isSearchStyle = getBoolean(styleable.AVNewTextField_search_style, false)
                    maxLines = getInteger(styleable.AVNewTextField_android_maxLines, -1)
                    // Read after the text watcher setup would matter, but the initial text was
                    // assigned before any watcher exists, so it does not update the counter.
                    minLines = getInteger(styleable.AVNewTextField_android_minLines, -1)

                    val filterString = getString(styleable.AVNewTextField_filter_string)
                    if (!filterString.isNullOrEmpty()) bind.edtContentText.addCharacterFilter(filterString)

                    val inputType = getInt(styleable.AVNewTextField_android_inputType, -1)
                    if (inputType != -1) bind.edtContentText.inputType = inputType

                    val imeOptions = getInt(styleable.AVNewTextField_android_imeOptions, -1)
                    if (imeOptions != -1) bind.edtContentText.imeOptions = imeOptions

                    // Emoji are filtered out unless isEmojiAllow is explicitly true.
                    if (!getBoolean(styleable.AVNewTextField_isEmojiAllow, false)) {
                        bind.edtContentText.addEmojiFilter()
                    }

                    // The length limit is added only for a positive maxCharacter; zero means no
                    // limit.
                    if (maxCharacter > 0) bind.edtContentText.addMaxTextCharsFilter(maxCharacter)
                } finally {
                    // The styled attributes are recycled in finally so they are released even if
                    // reading one of them throws.
                    recycle()
                }
            }
        }
        // Focus swaps the border between a darker stroke when focused and a lighter one when not;
        // it does nothing in search style.
        bind.edtContentText.setOnFocusChangeListener { v, hasFocus ->
            if (isSearchStyle) return@setOnFocusChangeListener
            if (hasFocus) {
                bind.layoutText.setBackGround(
                    colorBgRes = R.color.transparent,
                    colorStrokeRes = talmeno.ilokyou.R.color.neutral_80,
                    strokeWidth = 1,
                    cornerRadius = 24f
                )
            } else {
                bind.layoutText.setBackGround(
                    colorBgRes = R.color.transparent,
                    colorStrokeRes = talmeno.ilokyou.R.color.neutral_30,
                    strokeWidth = 1,
                    cornerRadius = 24f
                )
            }
        }
        bind.imgAction.setOnDebouncedClickListener {
            // The icon is toggled before the callback runs, so the callback already sees the new
            // state.
            primaryIconSet = !primaryIconSet
            onClickIconAction.invoke()
        }
        bind.edtContentText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {

                // Any non-empty text clears a shown error; emptying the field keeps it.
                if (!s.isNullOrEmpty() && isOnError) clearOnError()

                if (showCharactersLimit) characterCounting(minCharacter, maxCharacter, s.toString())
            }
        })
        // Runs after the XML limits are read, since it chooses between the min and max counter
        // labels from them.
        initCharactersCountView()

        interceptTouch()
    }

    // Lets a focused multi-line field scroll its own content instead of the parent
    @SuppressLint("ClickableViewAccessibility")
    private fun interceptTouch() {
        bind.edtContentText.setOnTouchListener { view, event ->
            if (bind.edtContentText.hasFocus()) {
                // With maxLines left at -1 this comparison holds for any text, so a focused field
                // always asks its parent not to intercept touches.
                if (bind.edtContentText.lineCount > maxLines) {
                    view.parent.requestDisallowInterceptTouchEvent(true)
                    // A scroll event hands control back to the parent and is consumed; everything
                    // else returns false so the field still handles it normally.
                    when (event.action and MotionEvent.ACTION_MASK) {
                        MotionEvent.ACTION_SCROLL -> {
                            view.parent.requestDisallowInterceptTouchEvent(false)
                            return@setOnTouchListener true
                        }
                    }
                }
            }
            false
        }
    }

    // --------------------------------------PRIVATE METHODS------------------------------------
    @SuppressLint("SetTextI18n")
    private fun characterCounting(
        minCharacter: Int, maxCharacter: Int, content: String
    ) {
        // Inconsistent limits blank the counter, e.g. minCharacter 5 with maxCharacter 0.
        if (minCharacter > maxCharacter) {
            bind.tvCharacterCount.text = null
            return
        }

        // The prefix is not counted, so "+33 612" with prefix "+33 " gives length 3.
        val length = content.length - (prefix?.length ?: 0)
        // The max warning starts at 80% of the limit: maxCharacter 100 gives threshold 80, so with
        // minCharacter 5, length 3 shows "3/5 min.", 85 shows "85/100 max." and 50 shows "50".
        val threshold = (maxCharacter.toDouble() * 0.8).toInt()
        when {
            length < minCharacter -> {
                bind.tvCharacterCount.text = "$length/$minCharacter min."
            }

            length >= threshold -> {
                bind.tvCharacterCount.text = "$length/$maxCharacter max."
            }

            else -> {
                // Assigning null goes through the errorText setter, so reaching the middle range
                // also calls clearOnError.
                errorText = null
                bind.tvCharacterCount.text = length.toString()
            }
        }
    }

    private fun initCharactersCountView() {

        if (showCharactersLimit.not()) {
            bind.tvCharacterCount.ensureGone()
            return
        }

        // The minimum takes precedence: min 5 and max 100 start as "0/5 min", and with both zero
        // the counter is hidden.
        if (minCharacter > 0 || maxCharacter > 0) {
            when {
                minCharacter > 0 -> {
                    charactersCount = "0/$minCharacter min"
                }

                else -> {
                    charactersCount = "0/$maxCharacter max"
                }
            }
        } else bind.tvCharacterCount.ensureGone()
    }

    //---------------------------------------------------------------------------------------------

    // --------------------------------------PUBLIC METHODS------------------------------------
    //---------------------------------------------------------------------------------------------
    fun clearOnError() {
        // Restores whatever helperText was last assigned, with neutral colour and the medium font.
        bind.tvHelperText.setText(helperText)
        bind.tvHelperText.apply { isVisible = !helperText.isNullOrEmpty() }
        bind.tvHelperText.setTextColor(color(R.color.neutral_50))
        bind.tvHelperText.typeface = Typeface.createFromAsset(
            context.assets, "fonts/tt_chocolates_medium.otf"
        )
        bind.tvHelperText.removeDrawable()
        bind.imgOnError.ensureGone()
        // The border matches the focus state, using the same strokes as the focus listener, and
        // goes back to the 24f corner instead of the error's 8f.
        if (bind.edtContentText.hasFocus()) {
            bind.layoutText.setBackGround(
                colorBgRes = R.color.transparent,
                colorStrokeRes = R.color.neutral_80,
                strokeWidth = 1,
                cornerRadius = 24f
            )
        } else {
            bind.layoutText.setBackGround(
                colorBgRes = R.color.transparent,
                colorStrokeRes = R.color.neutral_30,
                strokeWidth = 1,
                cornerRadius = 24f
            )
        }
        // Cleared last so the text watcher stops calling this method until the next error.
        isOnError = false
    }

    fun doAfterTextChanged(listener: ((text: String?) -> Unit)?) {
        // Only one listener is kept: each call removes the previous one, and passing null just
        // removes it.
        textWatcher?.let { watcher ->
            bind.edtContentText.removeTextChangedListener(watcher)
            textWatcher = null
        }

        // The listener receives the text after each change, including prefix characters, alongside
        // the internal counter watcher.
        if (listener != null) {
            textWatcher = object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    listener(s?.toString())

                }

                override fun beforeTextChanged(
                    s: CharSequence?, start: Int, count: Int, after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?, start: Int, before: Int, count: Int
                ) {
                }
            }.also { newListener -> bind.edtContentText.addTextChangedListener(newListener) }
        }
    }

    fun onError(err: String) {
        bind.tvHelperText.setText(err)
        // An empty message hides the helper line, while the error icon and red border are still
        // shown.
        bind.tvHelperText.isVisible = err.isNotEmpty()
        bind.tvHelperText.setTextColor(color(R.color.negative))
        bind.imgOnError.ensureVisible()
        bind.tvHelperText.typeface = Typeface.createFromAsset(
            context.assets, "fonts/tt_chocolates_demibold.otf"
        )
        // The error border uses an 8f corner radius, unlike the 24f used in the normal states.
        bind.layoutText.setBackGround(
            colorBgRes = R.color.transparent,
            colorStrokeRes = R.color.negative,
            strokeWidth = 1,
            cornerRadius = 8f
        )
        isOnError = true
    }

    fun addCurrencyFilter(
        allowNegative: Boolean = false, digit: Int = 2, allowDigit: Boolean = true
    ) {
        // The trailing lambda receives the focus changes and reapplies the same border styling as
        // the init focus listener, skipped in search style.
        bind.edtContentText.addCurrencyFilter(
            allowNegative = allowNegative,
            digit = digit,
            allowDigit = allowDigit
        ) { _, hasFocus ->
            if (!isSearchStyle) {
                if (hasFocus) {
                    bind.layoutText.setBackGround(
                        colorBgRes = R.color.transparent,
                        colorStrokeRes = R.color.neutral_80,
                        strokeWidth = 1,
                        cornerRadius = 24f
                    )
                } else {
                    bind.layoutText.setBackGround(
                        colorBgRes = R.color.transparent,
                        colorStrokeRes = R.color.neutral_30,
                        strokeWidth = 1,
                        cornerRadius = 24f
                    )
                }
            }
        }
    }

    override fun isEnabled(): Boolean {
        // The enabled state lives on the inner field, not on this container.
        return bind.edtContentText.isEnabled
    }

    override fun setEnabled(enabled: Boolean) {
        // Alpha is reset to fully opaque because the disabled look comes from the colours below
        // rather than from fading.
        alpha = 1.0f
        bind.edtContentText.isEnabled = enabled
        if (enabled) {
            bind.tvLabelName.setTextColor(bind.getBaseColor(BaseColor.Neutral, ColorsIndicatif.I80))
            bind.tvOptionnel.setTextColor(bind.getBaseColor(BaseColor.Neutral, ColorsIndicatif.I50))
            bind.tvHelperText.setTextColor(bind.getBaseColor(BaseColor.Neutral, ColorsIndicatif.I50))
            bind.tvCharacterCount.setTextColor(
                bind.getBaseColor(
                    BaseColor.Neutral, ColorsIndicatif.I50
                )
            )
            bind.imgAction.setTint(R.color.neutral_100)
            bind.edtContentText.setTextColor(bind.getBaseColor(BaseColor.Neutral, ColorsIndicatif.I100))
            bind.layoutText.setBackGround(
                colorBgRes = R.color.transparent,
                colorStrokeRes = R.color.neutral_30,
                strokeWidth = 1,
                cornerRadius = 24f
            )
        } else {
            // Disabling drops any error styling first, so the error text and icon do not remain on
            // a disabled field.
            clearOnError()
            bind.tvLabelName.setTextColor(bind.getBaseColor(BaseColor.Neutral, ColorsIndicatif.I50))
            bind.tvOptionnel.setTextColor(bind.getBaseColor(BaseColor.Neutral, ColorsIndicatif.I30))
            bind.tvHelperText.setTextColor(bind.getBaseColor(BaseColor.Neutral, ColorsIndicatif.I30))
            bind.tvCharacterCount.setTextColor(
                bind.getBaseColor(
                    BaseColor.Neutral, ColorsIndicatif.I30
                )
            )
            bind.imgAction.setTint(R.color.neutral_40)
            bind.edtContentText.setTextColor(bind.getBaseColor(BaseColor.Neutral, ColorsIndicatif.I60))
            bind.layoutText.setBackGround(
                colorBgRes = talmeno.ilokyou.R.color.neutral_10,
                colorStrokeRes = R.color.neutral_30,
                strokeWidth = 1,
                cornerRadius = 24f
            )
        }
    }

    // Groups the IBAN in blocks of four characters and drops anything that is not a letter or a digit
    fun addIBanFilter() {
        bind.edtContentText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                // Blank input, such as only spaces, is wiped entirely.
                if (s.isBlank()) s.clear()
                else {
                    s.forEachIndexed { index, c ->
                        if ((index + 1) % 5 == 0) {
                            if (c != ' ') s.insert(index, " ")
                        } else {
                            if (!c.isLetterOrDigit()) {
                                // Removing a non-letter, non-digit character shifts the later
                                // characters left by one.
                                s.replace(index, index + 1, "")
                            }
                        }
                    }
                }
            }
        })
    }

    fun <T : AVNewTextFieldDropDownItem> setListDropAdapter(
        list: List<T>,
        onSelect: (T) -> Unit
    ) {
        // The adapter holds only display strings in list order, so the clicked position maps
        // straight back to the same element of list.
        adapter = ArrayAdapter(
            context, talmeno.ilokyou.R.layout.text_view_item, list.map { it.displayText })
        bind.edtContentText.setAdapter(adapter)
        bind.edtContentText.setOnItemClickListener { _, _, s, _ ->
            bind.edtContentText.setText(list[s].displayText, false)
            onSelect(list[s])
        }
        // The field cannot be focused for typing; tapping it (through onClick, which also drives
        // the action icon) opens the dropdown.
        bind.edtContentText.setFocusable(false)
        onClick = {
            bind.edtContentText.showDropDown()
        }
    }

    fun setOnEditorActionListener(textEditor: TextView.OnEditorActionListener) {
        bind.edtContentText.setOnEditorActionListener(textEditor)
    }

    fun setMaxCharacter(maxChar: Int) {
        // Only a positive limit adds a filter; earlier filters are not removed.
        if (maxChar > 0) bind.edtContentText.addMaxTextCharsFilter(maxChar)
    }

    fun setInputType(inputType: Int?) {
        // Null maps to 0, which is InputType.TYPE_NULL.
        bind.edtContentText.inputType = inputType ?: 0
    }

    fun setSelection(s: Int?) {
        s?.let { bind.edtContentText.setSelection(it) }
    }

    fun setTextForce(str: String) {
        // Sets the text without autocomplete filtering, unlike assigning text.
        bind.edtContentText.setText(str, false)
    }

    fun setTextWithSelection(s: String?) {
        text = s
        // The cursor goes to the end of the text as read back from the field after its filters,
        // and null text leaves the selection unchanged.
        setSelection(s?.let { text?.length })
    }

    fun showKeyBoard() {
        Keyboard.showAndFocusOn(bind.edtContentText)
    }
}
