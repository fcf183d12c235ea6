/*
 * Sorts tutorials by ascending position; compareValues puts any null position first.
 */
package talmeno.ilokyou.api.services

import talmeno.ilokyou.entity.Tutorial

class TutorialPositionComparator2 : Comparator<Tutorial> {
  override fun compare(o1: Tutorial, o2: Tutorial): Int {
    return compareValues(
        o1.position,
        o2.position,
    )
  }
}
