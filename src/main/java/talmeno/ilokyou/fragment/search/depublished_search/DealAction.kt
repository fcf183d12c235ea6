/*
 * Lists the reasons offered when depublishing a search, each pairing a lowercase key with the
 * French label text.
 */
package talmeno.ilokyou.fragment.search.depublished_search

enum class DealAction(val key: String, val text: String) {
	DEAL_ELTETRA("deal_eltetra", "J’ai trouvé sur ElteTra"),
	DEAL_OUTSIDE("deal_outside", "J’ai trouvé en dehors d’ElteTra"),
	OUTDATED("outdated", "Je n’ai plus besoin, j’abandonne ma demande"),
	NEED_PROMOTE("need_promote", "Je souhaite republier ma demande pour qu’elle apparaisse en tête de liste");
}
