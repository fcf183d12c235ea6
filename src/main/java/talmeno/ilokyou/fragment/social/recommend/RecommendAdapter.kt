/*
 * RecyclerView adapter that shows neighbor trend items as offeror cards, each with a header, links
 * to the user's profile and a recommend button. updateItem swaps in a new list and redraws every
 * row. onCreateViewHolder sets defaults once per inflated view, and onBindViewHolder resets the
 * per-row state because holders are reused. Tapping an unrecommended button shows a loading state
 * and passes the item to submitRecommand. The adapter never sets isRecommended itself, so the
 * button only changes once a new list arrives through updateItem.
 */
package talmeno.ilokyou.fragment.social.recommend

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.eltetra.alloicons.IconGenerator
import com.eltetra.alloicons.IconName
import talmeno.ilokyou.R
import talmeno.ilokyou.app.base.viewholder.DataBindingViewHolder
import talmeno.ilokyou.databinding.OfferorViewItemBinding
import talmeno.ilokyou.entity.newsfeed_items.NewsfeedItems
import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.fragment.profile.offeror_card.setUpHeader
import talmeno.ilokyou.fragment.profile.view_profile.ProfileData
import talmeno.ilokyou.fragment.profile.view_profile.ProfileDestination
import talmeno.ilokyou.util.drawable
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.util.extensions.enableContent
import talmeno.ilokyou.util.extensions.ensureVisible
import talmeno.ilokyou.util.extensions.removeDrawable

class RecommendAdapter :
    RecyclerView.Adapter<DataBindingViewHolder<OfferorViewItemBinding>>() {

    /**
     * Current rows; getItemCount reads its size. Assigning it directly does not notify the
     * RecyclerView, so updateItem is the path that redraws.
     */
    var items: List<NewsfeedItems.NeighborTrendList.NeighborTrendItem> = emptyList()
    /**
     * Set by the owner to handle a recommend tap. While it is null, a tap only turns on the
     * loading state.
     */
    var submitRecommand: ((NewsfeedItems.NeighborTrendList.NeighborTrendItem) -> Unit)? = null

    override fun getItemCount(): Int = items.size

    fun updateItem(items: List<NewsfeedItems.NeighborTrendList.NeighborTrendItem>) {
        this.items = items
        // Rebinds every row with no diffing, which also clears any loading spinner left on a
        // button.
        this.notifyDataSetChanged()
    }

    override fun onBindViewHolder(
        holder: DataBindingViewHolder<OfferorViewItemBinding>,
        position: Int
    ) {
        val binding = holder.binding
        val item = items[position]

        binding.apply {
            tvBoosterTitle.isVisible = item.isBoosterToday

            tvBoosterTitle.removeDrawable()

            // The header's click lambda opens the profile of this row's userId, the same
            // destination as the user details layout below.
            setUpHeader(
                item = item.headerItem,
                pictures = item.catPics
            ) {
                root.context.startActivity(
                    NavigatorActivity.newIntent(
                        root.context,
                        ProfileDestination(
                            item.userId.toString(),
                            ProfileData()
                        )
                    )
                )
            }

            layoutUserDetails.setOnDebouncedClickListener {
                root.context.startActivity(
                    NavigatorActivity.newIntent(
                        root.context,
                        ProfileDestination(
                            item.userId.toString(),
                            ProfileData()
                        )
                    )
                )
            }

            layoutButton.ensureVisible()

            val checkDrawable =
                IconGenerator(IconName.Check).build(root.context)

            val usersDrawable =
                IconGenerator(IconName.Users).build(root.context)

            // The icon follows isRecommended: true shows the check icon, false the users icon that
            // onCreateViewHolder also sets as the default.
            btnAction.setIconDrw(
                if (item.isRecommended)
                    checkDrawable
                else
                    usersDrawable
            )

            // A recommended button is disabled, so the same user cannot be recommended twice from
            // this row.
            btnAction.enableContent(!item.isRecommended)

            btnAction.text = when {
                item.isRecommended -> {
                    "Recommandé"
                }

                else -> {
                    "Recommander"
                }
            }

            // A reused holder may still show the spinner from an earlier tap, so each bind clears
            // it.
            btnAction.isLoading(false)

            when {
                item.isRecommended -> {
                    // Clears any submit listener left from an unrecommended row this holder showed
                    // before, so a recommended row cannot send the item again.
                    btnAction.setOnClickListener(null)
                    btnAction.setOutlined(false)
                }

                else -> {
                    btnAction.setOutlined(true)

                    btnAction.setOnDebouncedClickListener {
                        // Loading stays on until the row is bound again, for example after
                        // updateItem.
                        btnAction.isLoading(true)
                        submitRecommand?.invoke(item)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DataBindingViewHolder<OfferorViewItemBinding> {

        val binding = OfferorViewItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        binding.apply {
            // Set once when the view is inflated, because no bind changes this image.
            boosterSticker.setImageResource(
                R.drawable.ic_boost_gradiant_royal_purple
            )

            btnAction.ensureVisible()
            btnAction.setOutlined(true)

            btnAction.setIconDrw(
                drawable(
                    idRes = R.drawable.ic_users_dp16_regular
                )
            )
        }

        return DataBindingViewHolder(binding)
    }
}
