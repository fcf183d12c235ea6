/*
 * Supplies a new users adapter for the respondents list on each call.
 */
package talmeno.ilokyou.fragment.search.search_details

private object RespondAdapterProvider : () -> MySearchDetailsUsersAdapter {
    override fun invoke() = MySearchDetailsUsersAdapter()
}
