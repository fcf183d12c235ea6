package talmeno.ilokyou.fragment.main_fragments.elements

/**
 * Shared contract for list elements: an id and the ViewType that tells them apart.
 */
interface Item {
  /**
   * ID Item
   */
  val id: Long

  /**
   * View type of the item
   */
  val viewType: ViewType
}
