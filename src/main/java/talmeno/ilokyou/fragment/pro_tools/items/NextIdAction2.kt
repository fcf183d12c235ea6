/*
 * Increments the fragment's shared nextId and returns the new value, so 4 yields 5.
 */
package talmeno.ilokyou.fragment.pro_tools.items

internal class NextIdAction2(private val fragment: ProArticleFragment) : () -> Long {

  override fun invoke(): Long {
    fragment.nextId++
    return fragment.nextId
  }
}
