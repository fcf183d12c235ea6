package talmeno.ilokyou.view.avatar_view

/**
 * Data class, so items with identical fields compare equal.
 */
data class AvatarComposeItem(
    val userId: Long,
    val url: String?,
    val isNew: Boolean,
    val isPro: Boolean,
    val lastConnexion: Int? = null,
    val isDDl: Boolean = false
)
