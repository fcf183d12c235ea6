package talmeno.ilokyou.fragment.messaging.messaging.messaging_models

/**
 * Negative ids used for local placeholder messages.
 */
enum class SpecialIds(val id: Long) {
    /**
     * Keep these distinct: -4 marks parsed picture items, -6 local uploads.
     */
    PictureItem(-4),
    FileUploading(-5),
    Loading(-6),
}
