/*
 * Plays the looping loader animation, starting as soon as the view is constructed, whether from
 * code or from XML.
 */
package talmeno.ilokyou.view

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.internal.StabilityInferred
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import talmeno.ilokyou.R

@StabilityInferred(parameters = 1)
class LoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LottieAnimationView(context, attrs, defStyleAttr) {
    init {
        // Set before playback starts so the animation loops without end.
        repeatCount = LottieDrawable.INFINITE
        setAnimation(R.raw.loader)
        playAnimation()
    }
}
