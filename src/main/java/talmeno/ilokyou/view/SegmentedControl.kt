/*
 * A segmented tab control: a row of equal-width text tabs sits over a slider view that slides
 * under the tapped tab. Construction reads styled attributes for tints, text size, padding, the
 * default index and up to four labels. It then builds one TextView per label once layoutContent
 * has a measured width, waiting for a global-layout pass if it has none yet. Each tab's click
 * handler moves the slider by translationX, updates selectedTabPosition and may call the change
 * listener. selectItemAt either clicks an existing tab or, before tabs exist, stores the position
 * for the build step to apply.
 */
package talmeno.ilokyou.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TableRow
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.forEach
import androidx.core.view.get
import talmeno.ilokyou.R
import talmeno.ilokyou.util.extensions.removeAllNull
import talmeno.ilokyou.util.setOnDebouncedClickListener

class SegmentedControl @kotlin.jvm.JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Receives the clicked tab's TextView and its index; it is called from tab clicks and from the
     * deferred default selection.
     */
    private var onChangeListener: ((TextView, Int) -> Unit)? = null
    /**
     * Placeholder labels, replaced only when the attributes supply at least two non-null labels.
     */
    private var textList: List<String> = listOf(
        "use", "tv_texts"
    )

    // The layout has to be inflated before the child views below are looked up
    init {
        View.inflate(context, R.layout.segmented_control, this)
    }

    private val backLayout: ConstraintLayout = findViewById(R.id.sgc_layout_back)
    private val slider: View = findViewById(R.id.sgc_slider)
    private val layoutContent: LinearLayoutCompat = findViewById(R.id.sgc_layout_content)
    private val layoutSlider: LinearLayoutCompat = findViewById(R.id.sgc_layout_slider)

    private val tvPadding: Int =
        context.resources.getDimensionPixelSize(R.dimen.gu_0_5)

    private var backPadding: Int =
        context.resources.getDimensionPixelSize(R.dimen.gu_0_25)

    private val wrpc = LinearLayoutCompat.LayoutParams.WRAP_CONTENT
    private val mapc = LinearLayoutCompat.LayoutParams.MATCH_PARENT

    private val typeface = Typeface.createFromAsset(
        context.assets, "fonts/tt_chocolates_medium.otf"
    )

    /**
     * Width of one tab in pixels: content width divided by the number of labels. It is used for
     * the slider width and for the translation step.
     */
    private var sliderWidth = 0
    /**
     * Tallest measured tab height so far; layoutSlider is resized only when a taller tab is found.
     */
    private var maxHeightSlider: Int = 0

    private var textSize: Float = 14f

    private var textTint = ContextCompat.getColor(
        context, R.color.text_color_primary
    )
    private var backTint = ContextCompat.getColor(
        context, R.color.neutral_20
    )


    /**
     * Set by selectItemAt when no tab exists at the requested position yet; the build step then
     * fires the listener once for defaultPosition and clears the flag.
     */
    private var performListener = false


    /**
     * Lowered only for the duration of a selectItemAt call, so that a programmatic selection can
     * skip the change listener.
     */
    private var allowListener = true

    /**
     * Index the slider is moved to when the tabs are built. It must be below textList.size,
     * because layoutContent[defaultPosition] is read when performListener is set.
     */
    private var defaultPosition = 0

    var selectedTabPosition = 0
        private set

    /**
     * Runs after the property initializers above, so the inflated child views and default colours
     * already exist here.
     */
    init {
        var sliderTint = ContextCompat.getColor(
            context, R.color.white
        )

        attrs?.let { attributeSet ->
            context.theme.obtainStyledAttributes(
                attributeSet, R.styleable.SegmentedControl, 0, 0
            ).apply {
                try {
                    textTint = getColor(
                        R.styleable.SegmentedControl_sgc_text_tint, textTint
                    )
                    setTextTint(textTint)
                    setBackTint(
                        getColor(
                            R.styleable.SegmentedControl_sgc_back_tint,
                            ContextCompat.getColor(context, R.color.neutral_20)
                        )
                    )

                    sliderTint = getColor(
                        R.styleable.SegmentedControl_sgc_slider_tint, sliderTint
                    )

                    textSize = getFloat(
                        R.styleable.SegmentedControl_sgc_text_size, 14f
                    )

                    // The attribute holds a dimension resource id, not a pixel size. When
                    // attributes are present and this one is missing, the padding comes from
                    // gu_0_5 rather than the field default gu_0_25.
                    backPadding = context.resources.getDimensionPixelSize(
                        getResourceId(
                            R.styleable.SegmentedControl_sgc_back_padding,
                            R.dimen.gu_0_5
                        )
                    )
                    backLayout.setPadding(
                        backPadding, backPadding, backPadding, backPadding
                    )
                    backLayout.background.setTint(backTint)

                    slider.background.setTint(sliderTint)

                    defaultPosition = getInt(
                        R.styleable.SegmentedControl_sgc_default_selected,
                        0
                    )

                    selectedTabPosition = defaultPosition

                    // Up to four labels are read, and absent ones are dropped; for example, tv_0
                    // and tv_1 set with tv_2 and tv_3 missing gives two tabs.
                    val r = mutableListOf(
                        getString(
                            R.styleable.SegmentedControl_sgc_tv_0
                        ),
                        getString(
                            R.styleable.SegmentedControl_sgc_tv_1
                        ),
                        getString(
                            R.styleable.SegmentedControl_sgc_tv_2
                        ),
                        getString(
                            R.styleable.SegmentedControl_sgc_tv_3
                        )
                    ).removeAllNull()

                    if (r.size >= 2) textList = r

                } finally {
                    recycle()
                }
            }
        }



        // Clears any children coming from the inflated layout so that only the generated tabs
        // remain.
        layoutContent.removeAllViews()

        // A view is not yet measured during its constructor, so measuredWidth is normally 0 here
        // and the else branch defers the build to the first layout pass with a width.
        if (layoutContent.measuredWidth > 0) {
            // Integer division drops the remainder: 301 px over 3 labels gives 100 px per tab.
            sliderWidth = layoutContent.measuredWidth / textList.size
            textList.forEachIndexed { i, s ->
                val tv = createTextView(s).apply {


                    setOnDebouncedClickListener {
                        slider.layoutParams = LinearLayoutCompat.LayoutParams(sliderWidth, mapc)

                        // The slider's target offset is the tab width times the index: with 100 px
                        // tabs, tapping index 2 slides it to 200 px.
                        val animator = ObjectAnimator.ofFloat(
                            slider, TRANSLATION_X, (sliderWidth * i).toFloat()
                        )
                        // The view passed to the click callback is disabled from animation start
                        // to end, which blocks repeat taps while the slider moves.
                        animator.disableViewDuringAnimation(it)
                        animator.start()
                        selectedTabPosition = i

                        if (allowListener) onChangeListener?.invoke(this, i)
                    }

                }
                layoutContent.addView(tv)

                // The slider row takes the height of the tallest tab; a tab that is not measured
                // yet is checked again on a later layout pass.
                if (tv.measuredHeight > 0) {
                    if (tv.measuredHeight > maxHeightSlider) {
                        maxHeightSlider = tv.measuredHeight
                        layoutSlider.layoutParams = layoutSlider.layoutParams.apply {
                            width = mapc
                            height = tv.measuredHeight
                        }
                    }
                } else tv.viewTreeObserver.addOnGlobalLayoutListener(object :
                    ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        if (tv.measuredHeight > 0) {
                            // The listener removes itself after the first pass with a height, so
                            // each tab adjusts the slider row at most once.
                            tv.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            if (tv.measuredHeight > maxHeightSlider) {
                                maxHeightSlider = tv.measuredHeight
                                layoutSlider.layoutParams = layoutSlider.layoutParams.apply {
                                    width = mapc
                                    height = tv.measuredHeight
                                }
                            }
                        }
                    }

                })
            }

            val slp = LinearLayoutCompat.LayoutParams(sliderWidth, mapc)
            // Index 0 needs no move because the slider starts at translation 0; any other default
            // is animated from 0 to its offset.
            if (defaultPosition != 0) ObjectAnimator.ofFloat(
                slider, TRANSLATION_X, (sliderWidth * defaultPosition).toFloat()
            ).start()

            if (performListener) {
                onChangeListener?.invoke(layoutContent[defaultPosition] as TextView, defaultPosition)
                performListener = false
            }

            // Applied last, after the tabs and the slider position are set, so the slider gets the
            // same width as one tab.
            slider.layoutParams = slp
        } else {
            // Build the tabs once the content width is known
            layoutContent.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    if (layoutContent.measuredWidth > 0) {
                        layoutContent.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        // Same build steps as the measured branch above; a change to tab creation
                        // or click handling has to be made in both places.
                        sliderWidth = layoutContent.measuredWidth / textList.size
                        textList.forEachIndexed { i, s ->
                            val tv = createTextView(s).apply {


                                setOnDebouncedClickListener {
                                    slider.layoutParams =
                                        LinearLayoutCompat.LayoutParams(sliderWidth, mapc)

                                    val animator = ObjectAnimator.ofFloat(
                                        slider, TRANSLATION_X, (sliderWidth * i).toFloat()
                                    )
                                    animator.disableViewDuringAnimation(it)
                                    animator.start()

                                    selectedTabPosition = i
                                    if (allowListener) onChangeListener?.invoke(this, i)
                                }

                            }
                            layoutContent.addView(tv)

                            if (tv.measuredHeight > 0) {
                                if (tv.measuredHeight > maxHeightSlider) {
                                    maxHeightSlider = tv.measuredHeight
                                    layoutSlider.layoutParams = layoutSlider.layoutParams.apply {
                                        width = mapc
                                        height = tv.measuredHeight
                                    }
                                }
                            } else tv.viewTreeObserver.addOnGlobalLayoutListener(object :
                                ViewTreeObserver.OnGlobalLayoutListener {
                                override fun onGlobalLayout() {
                                    if (tv.measuredHeight > 0) {
                                        tv.viewTreeObserver.removeOnGlobalLayoutListener(this)
                                        if (tv.measuredHeight > maxHeightSlider) {
                                            maxHeightSlider = tv.measuredHeight
                                            layoutSlider.layoutParams =
                                                layoutSlider.layoutParams.apply {
                                                    width = mapc
                                                    height = tv.measuredHeight
                                                }
                                        }
                                    }
                                }

                            })
                        }

                        val slp = LinearLayoutCompat.LayoutParams(sliderWidth, mapc)
                        if (defaultPosition != 0) ObjectAnimator.ofFloat(
                            slider, TRANSLATION_X, (sliderWidth * defaultPosition).toFloat()
                        ).start()

                        if (performListener) {
                            onChangeListener?.invoke(
                                layoutContent[defaultPosition] as TextView, defaultPosition
                            )
                            performListener = false
                        }

                        slider.layoutParams = slp
                    }
                }
            })
        }
    }


    /**
     * TableRow.LayoutParams is a LinearLayout params type, so the weight of 1 shares the row
     * evenly between tabs. The tab gets the text size in sp and the tint current at creation time.
     */
    private fun createTextView(s: String) = TextView(context).apply {
        layoutParams = TableRow.LayoutParams(sliderWidth, wrpc, 1f)
        setPadding(tvPadding, tvPadding, tvPadding, tvPadding)
        textAlignment = TEXT_ALIGNMENT_CENTER
        this.setTypeface(this@SegmentedControl.typeface, Typeface.BOLD)
        text = s
        setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
        setTextColor(textTint)
    }

    /**
     * Disables the given view when the animator starts and enables it again when the animator
     * ends.
     */
    private fun ObjectAnimator.disableViewDuringAnimation(view: View) {
        addListener(object : AnimatorListenerAdapter() {

            override fun onAnimationEnd(animation: Animator) {
                view.isEnabled = true
            }

            override fun onAnimationStart(animation: Animator) {
                view.isEnabled = false
            }
        })

    }

    /**
     * If no child exists at position yet, the lookup throws. The position is then stored as the
     * default and as the current selection, and the listener is queued only when allowed.
     * allowListener goes back to true afterwards.
     */
    fun selectItemAt(position: Int, allowListener: Boolean = true) {
        this@SegmentedControl.allowListener = allowListener
        try {
            layoutContent[position].performClick()
        } catch (e: Exception) {
            defaultPosition = position
            selectedTabPosition = position
            if (allowListener) performListener = true
        }
        this@SegmentedControl.allowListener = true
    }

    /**
     * Replaces the stored labels; tabs already added to layoutContent are not rebuilt here.
     */
    fun updateText(text: List<String>) {
        textList = text
    }

    fun getBackTint() = backTint

    fun setBackTint(value: Int) {
        backLayout.background.setTint(value)
        backTint = value
    }

    fun getTextTint() = textTint

    /**
     * Recolours the existing tabs and stores the colour, so createTextView applies it to tabs
     * built later.
     */
    fun setTextTint(value: Int) {
        layoutContent.forEach {
            if (it is TextView) it.setTextColor(value)
        }
        textTint = value
    }

    fun setOnChangeListener(onChangeListener: (text: TextView, position: Int) -> Unit) {
        this@SegmentedControl.onChangeListener = onChangeListener
    }
}
