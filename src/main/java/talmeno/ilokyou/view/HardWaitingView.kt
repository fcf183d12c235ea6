/*
 * Inflates the hard-waiting layout straight into this FrameLayout and lets callers replace its
 * title text.
 */
package talmeno.ilokyou.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import androidx.compose.runtime.internal.StabilityInferred
import talmeno.ilokyou.databinding.ViewHardWaitingBinding

@StabilityInferred(parameters = 0)
class HardWaitingView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        @AttrRes defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The layout is attached to this view as it is inflated, so its views are children of this
     * view from construction on.
     */
    private val b: ViewHardWaitingBinding =
            ViewHardWaitingBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * set message.
     */
    fun setTitle(title: String?) {
        b.viewHardWaitingTitle.text = title
    }

}
