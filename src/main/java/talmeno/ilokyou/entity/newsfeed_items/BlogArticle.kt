/*
 * Models one blog article from a newsfeed, built from a Jackson JSON node and passed between
 * Android components as a Parcelable. The JSON constructor fills every property through the
 * try/require node helpers, deriving the colour index and video id along the way. Item identity is
 * the article id, and content equality is data-class equality.
 */
package talmeno.ilokyou.entity.newsfeed_items

import android.net.Uri
import android.os.Parcelable

import com.fasterxml.jackson.databind.JsonNode

import kotlinx.parcelize.Parcelize

import talmeno.ilokyou.app.base.viewholder.DiffableItem
import talmeno.ilokyou.entity.Comment
import talmeno.ilokyou.entity.newsfeed_items.enum_ref.RefTypesAllobjets
import talmeno.ilokyou.util.extensions.contains
import talmeno.ilokyou.util.extensions.requireInt
import talmeno.ilokyou.util.extensions.requireString
import talmeno.ilokyou.util.extensions.tryBoolean
import talmeno.ilokyou.util.extensions.tryGet
import talmeno.ilokyou.util.extensions.tryInt
import talmeno.ilokyou.util.extensions.tryIntOrNull
import talmeno.ilokyou.util.extensions.tryString
import talmeno.ilokyou.util.extensions.tryStringOrNull

@Parcelize
data class BlogArticle(
    val id: Int,
    val picture: String?,
    val dateText: String,
    val categoryText: String,
    val categoryColor: Int,
    val blogCategoryId: Int,
    val blogTagId: Int?,
    val title: String,
    val summary: String,
    val renderedContent: String,
    val author: BlogAuthor,
    val comments: List<Comment>,
    val links: ItemLinks,
    val isCommentable: Boolean,
    val showBtn: Boolean,
    var videoTime: Float,
    val videoUrl: String?,
    val deepLink: String?,
    val similarArticles: List<SimilarArticle>?,
    val footerItem: SocialFooterItem,
) : DiffableItem<BlogArticle>, Parcelable {
    /**
     * Two articles count as the same item whenever their ids match, even if every other field
     * differs.
     */
    override fun isSameAs(item: BlogArticle): Boolean = item.id == id
    /**
     * Data-class equality compares every constructor property, including the mutable videoTime and
     * the full comment list.
     */
    override fun hasSameContentsAs(item: BlogArticle): Boolean = item == this

    /**
     * The ref_id is read twice, for id and for the footer, and videoTime always starts at 0f.
     * Badge colours map to indices 0, 1, 2, 4 and 6, and an unknown or missing colour falls back
     * to 0, the same as green.
     */
    constructor(node: JsonNode) : this(
        node.requireInt("ref_id"),
        node.tryStringOrNull("picture_url"),
        node.requireString("date_formatted"),
        node.requireString("category_formatted"),
        // Badge color name to category color index
        when (node.tryString("badge_color")) {
            "green" -> 0
            "pink" -> 1
            "grape" -> 2
            "blue" -> 4
            "orange" -> 6
            else -> 0
        },
        node.tryInt("blog_category_id"),
        node.tryIntOrNull("blog_tag_id"),
        node.requireString("title"),
        node.requireString("summary"),
        node.requireString("rendered_content"),
        BlogAuthor(node.get("relationships").get("author")),
        node.tryGet("relationships")?.let { relationships ->
            relationships.tryGet("social")?.let { social ->
                social.tryGet("comments")?.map {
                    // The comment list is empty rather than null when relationships, social or
                    // comments is absent.
                    Comment(it)
                }
            }
        } ?: listOf(),
        ItemLinks(node.get("links")),
        node.tryBoolean("is_commentable", default = false),
        node.tryBoolean("display_search_post_cta", default = false),
        0f,
        if (node.tryBoolean("is_promoted_video", default = false)) {
            // Video id comes from the "v" query parameter, else from the last path segment
            (node.tryString("promoted_video_link")).let { link ->
                if (link.contains("?v=")) {
                    // For a link ending in "watch?v=abc", the video id is "abc".
                    Uri.parse(link).getQueryParameter("v")
                } else {
                    // For a link ending in "/embed/abc", the last path segment gives "abc".
                    Uri.parse(link).lastPathSegment
                }
            }
        } else {
            null
        },
        node.tryGet("links")?.let {
            // The deep link is null when either "links" or its "self" entry is missing.
            it.tryStringOrNull("self")
        },
        node.tryGet("similar_articles")?.map {
            // Unlike comments, similarArticles stays null, not empty, when the key is absent.
            SimilarArticle(it)
        },
        SocialFooterItem.baseConstructor(node.get("relationships").get("social"), RefTypesAllobjets.BLOG, node.requireInt("ref_id"))
    )
}
