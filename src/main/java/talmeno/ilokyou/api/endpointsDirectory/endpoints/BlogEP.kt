package talmeno.ilokyou.api.endpointsDirectory.endpoints

/**
 * Builds a blog article URL by appending the numeric article id to the article path.
 */
class BlogEP(private val baseUrl: String) {

    fun blogArticle(articleId: Long): String {
        return "${baseUrl}api/blog/article/$articleId"
    }
}
