/*
 * Passes the result's searchReasons to the flag-reasons DAO's replaceSearchFlagReasons when
 * insert() is called.
 */
package talmeno.ilokyou.api.services

import talmeno.ilokyou.entity.FlagReasonResult

internal class InsertSearchFlagReasons(
    private val api: ResourcesApi,
    private val reasons: FlagReasonResult,
) {

  suspend fun insert() {
    val dao = api.flagReasonsDao
    dao.replaceSearchFlagReasons(reasons.searchReasons)
  }
}
