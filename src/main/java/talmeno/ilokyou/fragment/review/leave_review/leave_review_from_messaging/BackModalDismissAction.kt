/*
 * Empty no-argument action: invoking it does nothing and returns Unit.
 */
package talmeno.ilokyou.fragment.review.leave_review.leave_review_from_messaging

internal object BackModalDismissAction : () -> Unit {

    override fun invoke() { }
}
