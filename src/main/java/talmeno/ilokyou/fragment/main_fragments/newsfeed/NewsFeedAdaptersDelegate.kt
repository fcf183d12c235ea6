/*
 * Callbacks that news feed adapters call on their host. They cover refreshing, Matomo analytics
 * events, opening the booster, contacts, offerors, answers and the legal framework, and
 * conversion. They also give access to the host's FavoriteViewModel and PostSondageViewModel.
 */
package talmeno.ilokyou.fragment.main_fragments.newsfeed

import talmeno.ilokyou.fragment.main_fragments.elements.no_result_selections.EmptyType
import talmeno.ilokyou.fragment.main_fragments.elements.sondage.PostSondageViewModel
import talmeno.ilokyou.view.favorite_button.FavoriteViewModel

interface NewsFeedAdaptersDelegate {
    fun refresh()
    fun onMatomo(category: String ,action: String?, name: String?)
    fun onOpenBooster()
    fun onContactClick(searchId: Long)
    fun onSeeMore(type: EmptyType)
    fun onOfferorClick(userId: Long, categoryId: Int, searchId: Long, neighborList: List<Long>)
    fun onAnswer(channelId: Long)
    fun onOpenLegalFramework(searchId: Long)
    fun onConvert()
    /**
     * Adapters get these view models from the host through this interface.
     */
    fun favoriteViewModel(): FavoriteViewModel
    fun postSondageViewModel(): PostSondageViewModel
}
