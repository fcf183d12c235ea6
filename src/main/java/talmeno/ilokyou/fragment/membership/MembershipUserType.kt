/*
 * Names four membership user types, plus NoSelection when none applies.
 */
package talmeno.ilokyou.fragment.membership

enum class MembershipUserType {
    PartStandard,
    PartPremier,
    ProPremier,
    ProStandard,
    NoSelection
}
