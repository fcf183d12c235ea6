/*
 * Declares what a photo-selection adapter must offer: a list of integers as its selection, and a
 * callback taking a select flag and a picture entry that may be null.
 */
package talmeno.ilokyou.fragment.membership.visibility.business_card

import talmeno.ilokyou.entity.ProspectusInfo

interface DelegatePhotoSelectAdapter {
    val selection: List<Int>
    fun onSelectChange(isSelect: Boolean, item: ProspectusInfo.PictureDetails?)
}
