package talmeno.ilokyou.view

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import talmeno.ilokyou.R
import talmeno.ilokyou.entity.legacy.MemberShipAccessLevel

/**
 * The small badge of the app bar menu that shows the state of the membership.
 */
class MenuIndicatorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    enum class IndicatorType(@DrawableRes val indicatorRes: Int) {
        Valid(R.drawable.ic_pastille_valid),
        Warning(R.drawable.ic_pastille_warning);

        companion object {
            /**
             * Full access is valid; a paused, preview-only or refused access is a warning.
             */
            fun indicatorFromAccessLevel(level: MemberShipAccessLevel): IndicatorType =
                if (level == MemberShipAccessLevel.Full) Valid else Warning
        }
    }
}
