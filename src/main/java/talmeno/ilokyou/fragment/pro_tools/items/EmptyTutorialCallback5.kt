/*
 * Empty callback that tutorialFetch receives when a deletion leaves the catalogue empty.
 */
package talmeno.ilokyou.fragment.pro_tools.items

internal object EmptyTutorialCallback5 : () -> Unit {

  override fun invoke() {
    // no implementation required
  }
}
