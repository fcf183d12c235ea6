/*
 * Supplies the fragment itself as the owner, for lookups scoped to the fragment rather than its
 * activity.
 */
package talmeno.ilokyou.fragment.messaging.messaging

import androidx.fragment.app.Fragment

internal class FragmentSelfProducer(private val fragment: Fragment) : () -> Fragment {
        override fun invoke() = fragment
    }
