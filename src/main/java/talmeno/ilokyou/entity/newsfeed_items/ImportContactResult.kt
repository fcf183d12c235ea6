/*
 * Pairs the users that an import found with those it did not find.
 */
package talmeno.ilokyou.entity.newsfeed_items

class ImportContactResult(
    val userFound: List<UserFound>,
    val userNotFound: List<UserNotFound>
) {
}
