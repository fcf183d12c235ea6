/*
 * Names three source kinds for the multiple-profile screen.
 */
package talmeno.ilokyou.fragment.profile.view_profile.multiple_profile

enum class MultipleProfileSource {
    SelectOffer,
    PostPrivateSearch,
    MessagingAction
}
