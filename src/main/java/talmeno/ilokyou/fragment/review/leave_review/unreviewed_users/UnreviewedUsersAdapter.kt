/*
 * Binds unreviewed users to rows that show a header bar, a description line and five stars. The
 * owner assigns onClickItem and supplies data through updateItem. Any tap on a row or a star goes
 * through that single callback with the user, search id, paymentExists, isOfferer and a rating.
 */
package talmeno.ilokyou.fragment.review.leave_review.unreviewed_users

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import talmeno.ilokyou.R
import talmeno.ilokyou.app.base.viewholder.DataBindingViewHolder
import talmeno.ilokyou.databinding.ItemUnreviewedUserBinding
import talmeno.ilokyou.entity.UnreviewedUser
import talmeno.ilokyou.entity.UserWithReview
import talmeno.ilokyou.entity.newsfeed_items.UserHeaderItem
import talmeno.ilokyou.entity.users.StatusPro
import talmeno.ilokyou.util.setOnDebouncedClickListener

class UnreviewedUsersAdapter:
    RecyclerView.Adapter<DataBindingViewHolder<ItemUnreviewedUserBinding>>() {

    /**
     * This defaults to a no-op, so taps before assignment do nothing. The isProfil argument is
     * filled from item.paymentExists.
     */
    var onClickItem : (user: UserWithReview, searchId: Long, isProfil:Boolean, isOfferer: Boolean, rating: Int) -> Unit =  {_, _, _, _,_->}

    override fun getItemCount(): Int = items.size

    private var items: List<UnreviewedUser> = listOf()

    /**
     * Replaces the whole list and redraws every row without diffing. The given list reference is
     * kept as is.
     */
    fun updateItem(items: List<UnreviewedUser>){
        this.items = items
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(
        holder: DataBindingViewHolder<ItemUnreviewedUserBinding>,
        position: Int
    ) {
        holder.binding.apply {
            val item = items[position]

            headerUserBar.showSecondaryText = false

            // Only some arguments are named, and the rest are positional: an empty string, five
            // false flags, two nulls and an empty string. Their order must match the constructor.
            headerUserBar.configure(
                UserHeaderItem.UserHeaderViewEntity(
                    userId = item.userId,
                    userName = item.displayName,
                    firstName = item.firstName,
                    avatar = item.avatarUrl,
                    lastAnswer = item.lastInteraction,
                    averageRating = item.userRatings,
                    jobText = item.categorie,
                    ratingCount = item.userRatingsCount,
                    "",
                    isPro = StatusPro.PARTICULIER,
                    false,
                    false,
                    false,
                    false,
                    false,
                    null,
                    null,
                    ""
                )
            )

            // For example, categorie "Plumbing" with lastInteraction "Yesterday" gives "Plumbing:
            // Yesterday". If lastInteraction is empty it gives "Plumbing: ". If categorie is
            // empty, lastInteraction is shown alone.
            tvDescription.text = if (item.categorie.isNotEmpty()){
                "${item.categorie}: ${item.lastInteraction}"
            }else if (item.lastInteraction.isNotEmpty()){
                item.lastInteraction
            }else{
                ""
            }

            // Un clic sur une étoile transmet la note correspondante (1 à 5)
            listOf(star1, star2, star3, star4, star5).forEachIndexed{index, s ->
               s.setAnimation(R.raw.star_1)
               // The animation and listeners are reset on every bind, so a recycled row reports
               // the item bound to it now.
               s.setOnDebouncedClickListener {
                   onClickItem(UserWithReview(id = item.userId, name = item.displayName, null), item.searchId, item.paymentExists, item.isOfferer, index+1)

               }
            }
            // A tap on the row itself sends rating 0, which tells it apart from a star tap.
            root.setOnDebouncedClickListener {
                onClickItem(UserWithReview(id = item.userId, name = item.displayName, null),item.searchId, item.paymentExists, item.isOfferer,0)
            }
        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DataBindingViewHolder<ItemUnreviewedUserBinding> {
        // attachToParent is false because RecyclerView adds the item view itself.
        return DataBindingViewHolder(
            ItemUnreviewedUserBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )
    }
}
