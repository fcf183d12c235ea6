/*
 * Calls show on the fragment's btsTutorial with its childFragmentManager and a null tag.
 */
package talmeno.ilokyou.fragment.pro_tools.items

internal class ShowTutorialAction(private val fragment: ProArticleFragment) : () -> Unit {

  override fun invoke() {
    fragment.btsTutorial.show(fragment.childFragmentManager, null)
  }
}
