/*
 * Pairs a matched user's header entity with the phone contact id, an editable contact name and a
 * checked flag.
 */
package talmeno.ilokyou.entity.newsfeed_items

class UserFound(val userFound: UserHeaderItem.UserHeaderViewEntity,
                val phoneId: Int,
                var contactName : String = "",
                 var checked : Boolean = false)
