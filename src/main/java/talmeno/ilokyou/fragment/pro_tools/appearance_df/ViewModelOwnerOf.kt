/*
 * Calls the producer and casts its result to ViewModelStoreOwner; any other type throws
 * ClassCastException.
 */
package talmeno.ilokyou.fragment.pro_tools.appearance_df

import androidx.lifecycle.ViewModelStoreOwner

internal fun viewModelOwnerOf(ownerProducer: () -> Any) = ownerProducer() as ViewModelStoreOwner
