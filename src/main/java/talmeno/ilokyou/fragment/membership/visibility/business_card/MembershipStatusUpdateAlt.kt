package talmeno.ilokyou.fragment.membership.visibility.business_card

/**
 * A function object that, when invoked, calls updateViewByMembershipStatus on the fragment it was
 * built with.
 */
class MembershipStatusUpdateAlt(private val fragment: BusinessCardEditionFragment) : () -> Unit {
    override fun invoke() = fragment.updateViewByMembershipStatus()
}
