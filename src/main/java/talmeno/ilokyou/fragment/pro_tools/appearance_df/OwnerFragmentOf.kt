/*
 * Returns the given fragment itself, with no parent or host lookup.
 */
package talmeno.ilokyou.fragment.pro_tools.appearance_df

import androidx.fragment.app.Fragment

internal fun ownerFragmentOf(fragment: Fragment) = fragment
