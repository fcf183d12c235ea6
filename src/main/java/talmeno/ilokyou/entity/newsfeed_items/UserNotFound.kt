/*
 * Holds a contact's id, its invitation link and a mutable flag marking whether an invitation was
 * already sent.
 */
package talmeno.ilokyou.entity.newsfeed_items

class UserNotFound(val id: Int,
                   val invitationLink: String,
                   var alreadyInvited: Boolean)
