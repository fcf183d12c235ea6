/*
 * Combines an AVButton and a ProgressBar, inflated from a layout, into one view that can switch
 * into a loading state. Its properties forward to the inner button, and size also resizes the
 * progress bar to match. The enabled state lives on the inner button. Clicks registered through
 * setOnDebouncedClickListener enter the loading state before the callback runs, and the caller
 * ends it with setLoading(false).
 */
package talmeno.ilokyou.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import talmeno.ilokyou.R
import talmeno.ilokyou.util.extensions.enableContent
import talmeno.ilokyou.util.extensions.setTint
import talmeno.ilokyou.util.setOnDebouncedClickListener

class AVProgressButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Public, so callers can change the inner button directly. Those changes bypass the forwarding
     * properties here, which keep their own copies of the values.
     */
    val btn: AVButton
    private val pgb: ProgressBar

    var iconDrw: Drawable? = null
        set(value) {
            field = value
            btn.iconDrw = value
        }

    private var isLoading = false
    private var isOutlined = false

    /**
     * The initializer sets only the field. The progress bar keeps its layout size until size is
     * assigned.
     */
    var size = AVButtonSize.M
        set(value) {
            field = value
            setProgressSize(value)
            btn.size = value
        }

    @ColorRes
    var mainColor = R.color.neutral_100
        set(value) {
            field = value
            btn.mainColor = value
        }

    // Setters for callers written in the Java form.
    @JvmName("callSetMainColor")
    fun setMainColor(value: Int) { mainColor = value }
    @JvmName("callSetIconDrw")
    fun setIconDrw(value: Drawable?) { iconDrw = value }

    var text: String? = ""
        set(value) {
            field = value
            btn.text = value
        }

    @JvmName("callSetText")
    fun setText(value: String?) { text = value }

    /**
     * btn and pgb must be assigned before any setter here runs, because the forwarding setters
     * dereference btn. Property initializers do not invoke setters, so inflating first is enough.
     */
    init {
        inflate(context, R.layout.av_progress_button, this)
        btn = findViewById(R.id.av_button)
        pgb = findViewById(R.id.av_progress)
        attrs?.let {
            val styledAttrs = context.theme.obtainStyledAttributes(
                it, R.styleable.AVProgressButton, 0, 0
            )
            try {
                mainColor =
                    styledAttrs.getResourceId(R.styleable.AVProgressButton_av_mainColor, R.color.neutral_100)
                // Passes the same color resource id as mainColor to the spinner.
                pgb.setTint(styledAttrs.getResourceId(R.styleable.AVProgressButton_av_mainColor, R.color.neutral_100))
                // The default index 2 selects M, while AVButton's default index selects S.
                size = AVButtonSize.entries[styledAttrs.getInt(R.styleable.AVProgressButton_av_size, 2)]
                iconDrw = styledAttrs.getDrawable(R.styleable.AVProgressButton_av_iconSrc)
                setOutlined(styledAttrs.getBoolean(R.styleable.AVProgressButton_av_isOutlined, false))
                // A missing text attribute becomes an empty string rather than null.
                text = styledAttrs.getString(R.styleable.AVProgressButton_android_text).orEmpty()
                btn.cornerRadiusPixel =
                    styledAttrs.getDimensionPixelSize(
                        R.styleable.AVProgressButton_cornerRadiusPixel,
                        resources.getDimensionPixelSize(R.dimen.button_radius)
                    )
            } finally {
                styledAttrs.recycle()
            }
        }
    }

    /**
     * XS and S get a square spinner of R.dimen.gu_2, and M, L and OLD get R.dimen.gu_3. The params
     * are assigned back through the layoutParams setter, which requests a new layout.
     */
    private fun setProgressSize(value: AVButtonSize) {
        pgb.layoutParams = pgb.layoutParams.apply {
            height = when (value) {
                AVButtonSize.XS,
                AVButtonSize.S -> resources.getDimensionPixelSize(R.dimen.gu_2)
                AVButtonSize.M,
                AVButtonSize.L,
                AVButtonSize.OLD -> resources.getDimensionPixelSize(R.dimen.gu_3)
            }
            width = when (value) {
                AVButtonSize.XS,
                AVButtonSize.S -> resources.getDimensionPixelSize(R.dimen.gu_2)
                AVButtonSize.M,
                AVButtonSize.L,
                AVButtonSize.OLD -> resources.getDimensionPixelSize(R.dimen.gu_3)
            }
        }
    }

    fun isLoading() = isLoading

    fun isOutlined() = isOutlined
    /**
     * Delegated to the inner button; this class never changes the container's own enabled flag.
     */
    override fun isEnabled(): Boolean = btn.isEnabled

    override fun setEnabled(enabled: Boolean) {
        btn.isEnabled = enabled
    }

    /**
     * Updates the flag returned by isLoading(), passes the opposite value to enableContent on the
     * button, and shows the spinner only while loading.
     */
    fun setLoading(value: Boolean) {
        isLoading = value
        btn.enableContent(!value)
        pgb.visibility = if (value) View.VISIBLE else View.GONE
    }

    fun setOnDebouncedClickListener(onClick: (v: AVProgressButton) -> Unit) {
        // setLoading(true) runs before onClick, so the callback already sees isLoading() as true.
        btn.setOnDebouncedClickListener {
            setLoading(true)
            onClick(this)
        }
    }

    fun setOutlined(value: Boolean) {
        isOutlined = value
        btn.setOutlined(value)
    }

    /**
     * Toggles the button's enabled flag and the spinner's visibility but leaves the isLoading
     * field alone, so isLoading() keeps reporting the last setLoading value.
     */
    fun isLoading(loading: Boolean) {
        btn.isEnabled = !loading
        pgb.visibility = if (loading) View.VISIBLE else View.GONE
    }
}
