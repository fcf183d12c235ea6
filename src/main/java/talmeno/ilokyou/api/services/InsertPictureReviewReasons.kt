/*
 * Sends the picture-review reasons of a FlagReasonResult to flagReasonsDao.
 */
package talmeno.ilokyou.api.services

import talmeno.ilokyou.entity.FlagReasonResult

suspend fun ResourcesApi.insertPictureReviewReasons(reasons: FlagReasonResult) {
	flagReasonsDao.replacePictureReviewFlagReasons(reasons.pictureReviewReasons)
}
