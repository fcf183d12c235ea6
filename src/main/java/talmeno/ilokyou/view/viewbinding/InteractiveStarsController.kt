/*
 * Lets callers read and set the displayed star count.
 */
package talmeno.ilokyou.view.viewbinding

interface InteractiveStarsController {

    fun getStars(): Int

    fun setStars(amount: Int)
}
