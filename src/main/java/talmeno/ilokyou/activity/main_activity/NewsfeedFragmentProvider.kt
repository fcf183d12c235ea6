/*
 * Supplies a NewsfeedFragment on demand by calling NewsfeedFragment.create() each time it is
 * invoked.
 */
package talmeno.ilokyou.activity.main_activity

import talmeno.ilokyou.fragment.main_fragments.newsfeed.NewsfeedFragment

internal object NewsfeedFragmentProvider : () -> NewsfeedFragment {
    override fun invoke(): NewsfeedFragment {
        return NewsfeedFragment.create()
    }
}
