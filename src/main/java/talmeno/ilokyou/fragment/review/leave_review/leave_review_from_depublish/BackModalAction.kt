package talmeno.ilokyou.fragment.review.leave_review.leave_review_from_depublish

// Action vide : ne fait rien.
internal object BackModalAction : () -> Unit {
    /**
     * One shared instance; every caller receives the same no-op object.
     */
    override fun invoke() {}
}
