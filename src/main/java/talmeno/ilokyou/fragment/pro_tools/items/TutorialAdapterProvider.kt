/*
 * Creates a new TutorialAdapter with a false flag on every call; no instance is reused.
 */
package talmeno.ilokyou.fragment.pro_tools.items

import talmeno.ilokyou.fragment.pro_tools.tutorials.TutorialAdapter

object TutorialAdapterProvider : (() -> TutorialAdapter) {
    override fun invoke(): TutorialAdapter {
        return TutorialAdapter(false)
    }
}
