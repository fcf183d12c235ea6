/*
 * Passes the picture reasons of a FlagReasonResult to flagReasonsDao.
 */
package talmeno.ilokyou.api.services

import talmeno.ilokyou.entity.FlagReasonResult

suspend fun ResourcesApi.insertPictureReasons(reasons: FlagReasonResult) {
	flagReasonsDao.replacePictureFlagReasons(reasons.pictureReasons)
}
