package talmeno.ilokyou.view.avatar_view

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Sizes of the avatar and of its online badge. The order is the index used by the AvatarXmlView
 * size attribute, 3 being L.
 */
enum class AvatarSize(
    val baseSize: Dp,
    val onlineSize: Dp,
    val borderHeight: Dp,
    val onlineMargin: Dp,
    val lastConnexionRight: Dp,
    val lastConnexionBottom: Dp,
    val textSize: Int,
) {
    XS(24.dp, 8.dp, 1.dp, 0.dp, (-4).dp, (-4).dp, 6),
    S(32.dp, 10.dp, 1.dp, 0.dp, (-4).dp, (-4).dp, 7),
    M(40.dp, 12.dp, 2.dp, 0.dp, (-6).dp, (-4).dp, 8),
    L(48.dp, 14.dp, 2.dp, 0.dp, (-8).dp, (-4).dp, 9),
    Profile(96.dp, 20.dp, 3.dp, 4.dp, 0.dp, 0.dp, 11),
}
