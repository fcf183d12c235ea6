/*
 * Names the tags that NetworkAwait subclasses expose through their type property.
 */
package talmeno.ilokyou.fragment.pro_tools.order.edit_show

enum class DevisNetworkType{User, SearchId, Description, CatId, Items, Deposit, Discount}
