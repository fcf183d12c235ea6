/*
 * Opens the photo selection dialog over the business-card fragment and hands each chosen file back
 * to the fragment's onFile.
 */
package talmeno.ilokyou.fragment.membership.visibility.business_card

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import talmeno.ilokyou.fragment.photo_pictures.SelectPhotoDialogFragment

internal class OpenPhotoPicker(private val fragment: BusinessCardEditionFragment) : () -> Unit {
    override fun invoke() {
        val dialog = SelectPhotoDialogFragment()
        dialog.onFile = { value ->
            CoroutineScope(Dispatchers.Main).launch {
                fragment.onFile(value)
            }
        }
        // Shown through the child fragment manager with no tag.
        dialog.show(fragment.childFragmentManager, null)
    }
}
