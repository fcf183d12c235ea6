/*
 * Builds URL strings for reading, posting, replying to and deleting user reviews, and for asking
 * contacts for reviews. Several methods return the same path, such as review_picture and
 * review_reply, so only the way the caller uses the URL tells those actions apart.
 */
package talmeno.ilokyou.api.endpointsDirectory.endpoints

class ReviewEP (private val baseUrl: String){

    /**
     * A null searchId gives the bare reviewable-users path; otherwise search_id is added as the
     * only query parameter.
     */
    fun unreviewedUser(searchId: Long? = null): String = baseUrl + "api/users/reviewable_users" + if (searchId == null) "" else "?search_id=$searchId"

    fun getReview(userId: Long, searchId: Long): String = baseUrl + "api/users/user/$userId/review"+"?search_id=$searchId"
    fun getExternalReview(): String = baseUrl + "api/profile/initiate_ask_external_reviews"

    fun postAlloCoachAskReview(messagingId: Long): String = baseUrl + "api/messaging/channel/$messagingId/ask_for_review"
    fun postUpdateReviewPicture(userId: Long): String = baseUrl + "api/users/user/$userId/review_picture"
    /**
     * Every argument is always included, even a category id of zero.
     */
    fun getReviewsForManager(userId: Int, page: Int, categoryId: Int, filter: String): String = baseUrl + "api/profile/reviews" +"?user_id=$userId&page=$page&category_id=$categoryId&filter=$filter"

    /**
     * category_id is added only for positive values, so 0 or a negative number asks for reviews
     * across all categories; e.g. page 1, category 0 gives "?page=1".
     */
    fun getProfileReviews(userId: Long, page: Int, category: Int): String = baseUrl + "api/users/user/$userId/reviews" + "?page=$page${if (category > 0) "&category_id=$category" else ""}"
    fun postReview(userId: Long): String = baseUrl + "api/users/user/$userId/review"



    fun postReplyReview(userId: Long): String = baseUrl + "api/users/user/$userId/review_reply"

    /**
     * Returns the same URL as postUpdateReviewPicture, and deleteReviewReply returns the same URL
     * as postReplyReview.
     */
    fun deleteReviewPicture(userId: Long): String =  baseUrl + "api/users/user/$userId/review_picture"
    fun deleteReviewReply(userId: Long): String =     baseUrl + "api/users/user/$userId/review_reply"


    fun postSmsLink(): String =  baseUrl + "api/profile/ask_external_reviews"
    fun getInitiateExternalReview(userId: Int): String =  baseUrl + "api/users/user/$userId/initiate_external_review"

    fun postExternalReview(userId: Int): String = baseUrl +  "api/users/user/$userId/external_review"


    fun getContactsForReview(): String =   baseUrl + "api/profile/contacts" + "?contact_type=users_ratings_requests"

    fun postContactToReview(): String = baseUrl + "api/messaging/channels/ask_for_reviews"
}
