/*
 * Hands the blog-comment reasons from a FlagReasonResult to flagReasonsDao.
 */
package talmeno.ilokyou.api.services

import talmeno.ilokyou.entity.FlagReasonResult

suspend fun ResourcesApi.insertBlogCommentReasons(reasons: FlagReasonResult) {
	flagReasonsDao.replaceBlogComFlagReasons(reasons.blogCommentReasons)
}
