/*
 * Lets an adapter tell its host whether scrolling moved toward the top or the bottom.
 */
package talmeno.ilokyou.fragment.main_fragments.newsfeed

interface AdapterScrollDelegate {
    enum class ScrollDirection {
        Top,
        Bottom
    }

    fun onScroll(direction: ScrollDirection)
}
