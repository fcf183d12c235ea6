/*
 * Supplies a MyNetworkFragment on demand by calling MyNetworkFragment.create() each time it is
 * invoked.
 */
package talmeno.ilokyou.activity.main_activity

import talmeno.ilokyou.fragment.main_fragments.my_network.MyNetworkFragment

internal object MyNetworkFragmentProvider : () -> MyNetworkFragment {
    override fun invoke(): MyNetworkFragment {
        return MyNetworkFragment.create()
    }
}
