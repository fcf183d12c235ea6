/*
 * A Hilt entry point that wraps AvatarCompose as a classic View, so XML layouts can use it. The
 * avatar size is read once from the layout attributes when the view is created. Callers then write
 * avatarItem and onClick, and because both are Compose state, each write recomposes the avatar.
 */
package talmeno.ilokyou.view.avatar_view

import android.content.Context
import android.util.AttributeSet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import talmeno.ilokyou.R
import talmeno.ilokyou.app.MatomoTracker

@AndroidEntryPoint
class AvatarXmlView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : Hilt_AvatarXmlView(context, attrs, defStyleAttr) {
    /**
     * Stays L when the view is created without attributes.
     */
    private var size: AvatarSize = AvatarSize.L

    @Inject
    lateinit var matomoTracker: MatomoTracker

    init {
        if (attrs != null) {
            val a = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.AvatarXmlView,
                0, 0
            )

            // Avatar size is read from the first styleable attribute, index 3 by default
            try {
                // The attribute's integer is used directly as an AvatarSize ordinal, so it must
                // lie within the enum's range.
                size = AvatarSize.entries[a.getInt(R.styleable.AvatarXmlView_axv_size, 3)]
            } finally {
                // Being in finally, the TypedArray is released even when the lookup throws.
                a.recycle()
            }
        }
    }

    /**
     * Placeholder shown until a caller assigns a real item. Its lastConnexion of -5 is below 5, so
     * it renders with the green online dot.
     */
    val avatarItem: MutableState<AvatarComposeItem> =
        mutableStateOf(
            AvatarComposeItem(
                userId = -1,
                url = "nope",
                isNew = false,
                isPro = false,
                lastConnexion = -5,
                isDDl = false
            )
        )

    /**
     * Null means taps on the avatar do nothing.
     */
    val onClick: MutableState<(() -> Unit)?> = mutableStateOf(null)

    @Composable
    override fun Content() {
        // In edit mode nothing is composed, so layout previews show an empty view.
        if (!isInEditMode) {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnDetachedFromWindow
            )
            AvatarCompose(
                avatarSize = size,
                avatarModel = avatarItem.value,
                onClick = onClick.value,
            )
        }
    }
}
