/*
 * Passes the result's profileReasons to the flag-reasons DAO's replaceProfileFlagReasons when
 * insert() is called.
 */
package talmeno.ilokyou.api.services

import talmeno.ilokyou.entity.FlagReasonResult

internal class InsertProfileFlagReasons(
    private val api: ResourcesApi,
    private val reasons: FlagReasonResult,
) {

  suspend fun insert() {
    val dao = api.flagReasonsDao
    dao.replaceProfileFlagReasons(reasons.profileReasons)
  }
}
