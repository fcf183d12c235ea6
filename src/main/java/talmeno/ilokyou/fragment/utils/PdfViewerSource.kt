package talmeno.ilokyou.fragment.utils

/**
 * The source of the attachment which will be downloaded
 */
enum class PdfViewerSource {
    Messaging,
    Unknown
}
