/*
 * Builds URL strings for like, dislike, comment and share endpoints by appending paths to baseUrl.
 */
package talmeno.ilokyou.api.endpointsDirectory.endpoints

import talmeno.ilokyou.entity.newsfeed_items.enum_ref.RefTypesAllobjets

class SocialEP(private val baseUrl: String) {
    fun like(): String = baseUrl + "api/social/like"
    fun dislike(): String = baseUrl + "api/social/dislike"

    /**
     * The reference type appears as its numeric id in a path segment, before the reference id.
     */
    fun getLikeReaction(refId: Long, refType: RefTypesAllobjets): String = baseUrl + "api/social/ref_type_id/${refType.id}/ref_id/$refId/likes"
    /**
     * Here the same reference type id goes into the query as ref_type_id, together with the page
     * and ref_id.
     */
    fun getComments(refId: Int, refType: RefTypesAllobjets, page: Int): String = baseUrl + "api/social/comments" +"?page=$page&ref_id=$refId&ref_type_id=${refType.id}"

    fun postComment(): String = baseUrl + "api/social/comment"
    fun unComment(): String = baseUrl + "api/social/uncomment"

    fun share(): String = baseUrl + "api/social/share"
}
