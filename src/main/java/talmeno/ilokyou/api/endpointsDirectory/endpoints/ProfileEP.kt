/*
 * Builds URL strings for user profile, activity history, blocking and phone-display endpoints by
 * appending paths to baseUrl.
 */
package talmeno.ilokyou.api.endpointsDirectory.endpoints

class ProfileEP(private val baseUrl: String){

    fun getUser(userId: String): String = baseUrl + "api/user/$userId/profile"
    fun getHistory(userId: Long, page: Int): String = baseUrl + "api/users/user/$userId/activities"+"?page=$page"

    fun usersBlock(userId: Int): String = baseUrl + "api/users/user/$userId/block"
    fun unblockUser(userId: Long): String = baseUrl + "api/users/user/$userId/unblock"


    /**
     * The source type and reference id go into the query unencoded, as passed.
     */
    fun getUserMobilePhone(userId: Long, sourceType: String, sourceRefId: String): String = baseUrl + "api/users/user/$userId/display_mobile_phone"+"?source_type=$sourceType&source_ref_id=$sourceRefId"


}
