/*
 * Binds one offeror card in a list and decides where a tap on the user area leads. config must run
 * before any click, since it sets the lateinit item that onUserClick and setUpCardBackground read.
 * config fills the header through setUpHeader and then repaints the card border from the selection
 * state. The caller-set fields categoryId, searchAddress, selectable, isAvailableNowActive and
 * actRes shape both the click target and the border colors.
 */
package talmeno.ilokyou.fragment.profile.offeror_card

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import talmeno.ilokyou.R
import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.activity.create_search.CreateSearchActivity
import talmeno.ilokyou.databinding.OfferorViewItemBinding
import talmeno.ilokyou.entity.address.AddressModel
import talmeno.ilokyou.entity.newsfeed_items.NewsfeedItems.NeighborTrendList.NeighborTrendItem
import talmeno.ilokyou.fragment.main_fragments.my_network.neighbor_trend.NeighborTrendDestination
import talmeno.ilokyou.fragment.main_fragments.my_network.neighbor_trend.NeighborTrendFragment
import talmeno.ilokyou.fragment.profile.view_profile.ProfileData
import talmeno.ilokyou.fragment.profile.view_profile.ProfileDestination
import talmeno.ilokyou.fragment.profile.view_profile.multiple_profile.MultipleProfileDestination
import talmeno.ilokyou.navigation.addFragment
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.util.extensions.getFragmentManager
import talmeno.ilokyou.util.extensions.ensureGone
import talmeno.ilokyou.util.extensions.setBackGround

@StabilityInferred(parameters = 0)
class OfferorViewHolder(val bind: OfferorViewItemBinding,val fullScreen:Boolean=false) : RecyclerView.ViewHolder(bind.root) {
    //DATA
    private lateinit var item: NeighborTrendItem
    /**
     * Stays -1 until the caller sets it; it is passed to every destination and, as text, in the
     * neighbors pair.
     */
    var categoryId: Int=-1

    //DATA
    var searchAddress: AddressModel? = null
    //MANAGER
    var selectable: Boolean = false
    /**
     * Only matters together with item.isSelected: both true give the yellow border.
     */
    var isAvailableNowActive: Boolean = false

    /**
     * When set and selectable is true, a tap launches the neighbor trend screen through this
     * launcher, so the caller receives its result.
     */
    var actRes: ActivityResultLauncher<Intent>? = null

    init {
        bind.layoutUser.setOnDebouncedClickListener { onUserClick() }
    }

    private fun onUserClick() {
        val userid = item.userId
        val select =
            if (selectable) {
                item.isSelected
            } else {
                null
            }
        // There are three outcomes: not selectable opens the profile activity; selectable with
        // actRes launches the trend screen for a result; selectable without actRes adds a
        // multiple-profile fragment. Example: selectable=true, isSelected=false and actRes=null
        // give select=false, so the outer else runs and passes false into ProfileData.
        if (select == null || actRes != null) {
            if(select!=null&&actRes!=null){
                // The trend info carries an empty name and the Profile start context, and the
                // whole item is passed as seeUserId.
                val intent=NavigatorActivity.newIntent(bind.root.context,
                    NeighborTrendDestination(NeighborTrendFragment.Companion.TrendInfo(
                        categoryId =categoryId, name = "", startContext = CreateSearchActivity.Companion.StartContext.Profile),
                        seeUserId = item, searchAddress = searchAddress)
                )
                actRes!!.launch(intent)
            }else{
                bind.root.context.startActivity(
                    NavigatorActivity.newIntent(
                        bind.root.context, ProfileDestination(
                            userId = userid.toString(),
                            data = ProfileData(
                                showSocialButtons = true,
                                categoryId = categoryId,
                            )
                        )
                    )
                )

            }

        } else {
            // If no fragment manager can be obtained from the context, the tap does nothing.
            bind.root.context.getFragmentManager()?.addFragment(
                MultipleProfileDestination(
                    userId = userid, data = ProfileData(
                        null, -1, true, null, select, categoryId,
                        Pair("neighbors", categoryId.toString())
                    )
                ).toFragment()
            )
        }
    }

    /**
     * Picks the border from two flags, and available-now-and-selected takes priority: yellow_50,
     * then neutral_100 when only selected, else neutral_20. Both layers use corner radius 0 in
     * full screen and 16 otherwise.
     */
    private fun setUpCardBackground() {


        if ((isAvailableNowActive && item.isSelected)) {
            bind.layoutRoot.setBackGround(
                R.color.white,
                R.color.yellow_50,
                strokeWidth = 1,
                cornerRadius = if (fullScreen) 0f else 16f
            )
            bind.layoutStrokeBackground.setBackGround(
                R.color.transparent,
                R.color.yellow_50,
                strokeWidth = 2,
                cornerRadius = if (fullScreen) 0f else 16f
            )
        } else {
            if (item.isSelected) {
                bind.layoutRoot.setBackGround(
                    R.color.white,
                    R.color.neutral_100,
                    strokeWidth = 1,
                    cornerRadius = if (fullScreen) 0f else 16f
                )
                // Selected cards get a width-2 stroke on the outer layer, while unselected cards
                // use width 1 on both layers.
                bind.layoutStrokeBackground.setBackGround(
                    R.color.transparent,
                    R.color.neutral_100,
                    strokeWidth = 2,
                    cornerRadius = if (fullScreen) 0f else 16f
                )
            } else {
                bind.layoutRoot.setBackGround(
                    R.color.white,
                    R.color.neutral_20,
                    strokeWidth = 1,
                    cornerRadius = if (fullScreen) 0f else 16f
                )
                bind.layoutStrokeBackground.setBackGround(
                    R.color.transparent,
                    R.color.neutral_20,
                    strokeWidth = 1,
                    cornerRadius = if (fullScreen) 0f else 16f
                )

            }
        }
    }

    fun config(item: NeighborTrendItem) {
        this.item = item
        bind.layoutButton.ensureGone()
        bind.tvFav.isVisible = item.isFav
        bind.imgFav.isVisible = item.isFav
        // setUpHeader also paints layoutRoot with the neutral border. setUpCardBackground runs
        // after it, so the selection-based border is the one that remains.
        bind.setUpHeader(item.headerItem, item.catPics, this::onUserClick)
        setUpCardBackground()
    }


}
