package talmeno.ilokyou.fragment.messaging.messages_center

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * LinearLayoutManager with predictive item animations turned off, so the lists may change while a
 * row is being swiped or animated.
 */
class NpaLinearLayoutManager(context: Context, orientation: Int, reverseLayout: Boolean) :
    LinearLayoutManager(context, orientation, reverseLayout) {

    override fun supportsPredictiveItemAnimations(): Boolean = false
}
