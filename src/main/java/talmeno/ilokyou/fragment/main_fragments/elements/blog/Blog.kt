/*
 * Wraps a BlogArticleCard as a newsfeed Item tagged BLOG_ARTICLE.
 */
package talmeno.ilokyou.fragment.main_fragments.elements.blog

import talmeno.ilokyou.entity.newsfeed_items.NewsfeedItems
import talmeno.ilokyou.fragment.main_fragments.elements.Item
import talmeno.ilokyou.fragment.main_fragments.elements.ViewType

class Blog(val blogCardResult: NewsfeedItems.BlogArticleCard) : Item {
    override val viewType: ViewType = ViewType.BLOG_ARTICLE
    /**
     * The id comes from the card's article id, converted with toLong().
     */
    override val id: Long = blogCardResult.article.id.toLong()
}
