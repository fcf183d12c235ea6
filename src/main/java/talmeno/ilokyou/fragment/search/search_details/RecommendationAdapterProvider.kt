/*
 * Supplies a new users adapter for the recommendations list on each call.
 */
package talmeno.ilokyou.fragment.search.search_details

private object RecommendationAdapterProvider : () -> MySearchDetailsUsersAdapter {
    override fun invoke() = MySearchDetailsUsersAdapter()
}
