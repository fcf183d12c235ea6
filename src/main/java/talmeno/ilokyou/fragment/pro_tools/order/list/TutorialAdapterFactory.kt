/*
 * Creates a new TutorialAdapter, constructed with false, each time it is invoked.
 */
package talmeno.ilokyou.fragment.pro_tools.order.list

import talmeno.ilokyou.fragment.pro_tools.tutorials.TutorialAdapter

internal object TutorialAdapterFactory : () -> TutorialAdapter {
	override fun invoke(): TutorialAdapter = TutorialAdapter(false)
}
