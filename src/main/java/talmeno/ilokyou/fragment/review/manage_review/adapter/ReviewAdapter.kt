/*
 * Shows a list of reviews in a RecyclerView, binding each ReviewsModel into one data-bound review
 * row. The host assigns the callback properties and then calls addAll to replace the list. For
 * each row, onBindViewHolder sets the visibility of the pictures, the reply area, the rate-back
 * section, the compliment and the booster promotion. It also wires user actions back through those
 * callbacks. Binding reads the shared items list and the current user from dataHolder().
 */
package talmeno.ilokyou.fragment.review.manage_review.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.eltetra.alloicons.IconGenerator
import com.eltetra.alloicons.IconName
import com.eltetra.alloicons.IconType
import talmeno.ilokyou.R
import talmeno.ilokyou.app.base.viewholder.DataBindingViewHolder
import talmeno.ilokyou.app.events.FireBaseConfig
import talmeno.ilokyou.databinding.ReviewItemBinding
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.entity.ReviewsModel
import talmeno.ilokyou.util.Keyboard
import talmeno.ilokyou.util.PimpMyToast
import talmeno.ilokyou.util.extensions.ensureGone
import talmeno.ilokyou.util.extensions.ensureVisible
import talmeno.ilokyou.util.extensions.load
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.view.promotion_booster.EncartBoosterView
import talmeno.ilokyou.view.compliments.ComplimentModel
import talmeno.ilokyou.view.compliments.ComplimentReviewItem
import talmeno.ilokyou.view.avatar_view.AvatarComposeItem

class ReviewAdapter : RecyclerView.Adapter<DataBindingViewHolder<ReviewItemBinding>>() {
    private val items = mutableListOf<ReviewsModel>()
    /**
     * Every callback defaults to an empty lambda, so taps do nothing until the host assigns a
     * handler.
     */
    var onClickItem: (item: ReviewsModel) -> Unit = {}
    var onComment: (review: ReviewsModel, comment: String) -> Unit = { _, _ -> }
    var onClickRatingBack: (item: ReviewsModel) -> Unit = {}
    var onClickAvatar: (userId: Long) -> Unit = {}
    var onClickBecomeBooster: () -> Unit = {}
    var onClickPicture: (item: ReviewsModel) -> Unit = {}

    /**
     * Tints the first `rating` star views gold and the rest neutral. With rating 3 and five stars,
     * indices 0–2 become gold and 3–4 neutral. A rating of 0 or less leaves all five neutral, and
     * one above 5 makes all of them gold. Both branches set a filter because a recycled row may
     * still carry the previous review's colours.
     */
    private fun highlightStars(rating: Int, vararg starImageViews: ImageView) {
        for ((index, starImageView) in starImageViews.withIndex()) {
            if (index < rating) {
                starImageView.setColorFilter(
                    ContextCompat.getColor(
                        starImageView.context,
                        R.color.gold_50
                    )
                )
            } else {
                starImageView.setColorFilter(
                    ContextCompat.getColor(
                        starImageView.context,
                        R.color.neutral_30
                    )
                )
            }
        }
    }

    /**
     * Replaces the whole list rather than appending, then redraws every row; an empty list clears
     * the adapter.
     */
    fun addAll(newItem: List<ReviewsModel>) {
        items.clear()
        items.addAll(newItem)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: DataBindingViewHolder<ReviewItemBinding>, position: Int) {

        // The second row shows the booster promotion instead of the review for eligible non-booster users
        if (position == 1 && itemCount > 3 && dataHolder().currentUser.canSubscribeBooster && dataHolder().currentUser.isBooster.not()) {
            holder.binding.layoutReview.ensureGone()
            holder.binding.composeBooster.ensureVisible()
            // The remote configuration is read again on every bind of the promotion row.
            val cfgEvaluation = FireBaseConfig.getJsonConfiguration(FireBaseConfig.RemoteConfigValues.CfgBoosterStatEvaluation)
            // Drops any earlier composition held by this recycled holder before setting new
            // content.
            holder.binding.composeBooster.disposeComposition()
            holder.binding.composeBooster.setContent {
                EncartBoosterView(cfgEvaluation) { onClickBecomeBooster() }
            }
        } else {
            // This branch must restore the review layout, because a recycled holder may last have
            // shown the promotion.
            holder.binding.layoutReview.ensureVisible()
            holder.binding.composeBooster.ensureGone()
        }

        // The item at this position is still bound, even on the promotion row, underneath the
        // hidden review layout.
        val item = items[position]
        with(holder.binding) {

            avatarViewCommenter.avatarItem.value = AvatarComposeItem(item.reviewer.id, item.reviewer.avatarUrl, false, false)
            avatarViewMyFace.avatarItem.value =
                AvatarComposeItem(item.recipientUserId, dataHolder().currentUser.avatar, false, dataHolder().currentUser.pro.isPro)

            // The send icon appears only while the field holds non-blank text; passing null
            // removes it.
            edtAnswerReview.doAfterTextChanged { text ->
                edtAnswerReview.setActionIcon(
                    if (text.isNullOrBlank()) null
                    else
                        IconGenerator(IconName.PaperPlaneTop).builder {
                            setType(IconType.Solid)
                            setColor(R.color.blue_50)
                        }.build(root.context)
                )

            }

            // The picture block is made visible first and hidden only in the last branch, where
            // neither picture exists. Each earlier branch shows exactly the images and labels that
            // are present.
            layoutPic.ensureVisible()
            if (item.pictureAfter != null && item.pictureBefore == null) {
                imgPictureBefore.ensureGone()
                imgPictureAfter.ensureVisible()
                layoutPicInfo.ensureVisible()
                tvPicAfter.ensureVisible()
                tvPicBefore.ensureGone()

                imgPictureAfter.load(item.pictureAfter.pictureSmallUrl) {
                    rounded8Dp()
                }

                layoutPictures.setOnDebouncedClickListener {
                    onClickPicture(item)
                }

            } else if (item.pictureAfter == null && item.pictureBefore != null) {
                imgPictureBefore.ensureVisible()
                imgPictureAfter.ensureGone()
                layoutPicInfo.ensureVisible()
                tvPicBefore.ensureVisible()
                tvPicAfter.ensureGone()

                imgPictureBefore.load(item.pictureBefore.pictureSmallUrl) {
                    rounded8Dp()
                }
                layoutPictures.setOnDebouncedClickListener {
                    onClickPicture(item)
                }
            } else if (item.pictureAfter != null && item.pictureBefore != null) {

                layoutPicInfo.ensureVisible()
                imgPictureBefore.ensureVisible()
                imgPictureAfter.ensureVisible()
                tvPicAfter.ensureVisible()
                tvPicBefore.ensureVisible()

                imgPictureBefore.load(item.pictureBefore.pictureSmallUrl) {
                    rounded8Dp()
                }

                imgPictureAfter.load(item.pictureAfter.pictureSmallUrl) {
                    rounded8Dp()
                }

                layoutPictures.setOnDebouncedClickListener {
                    onClickPicture(item)
                }
            } else {
                layoutPic.ensureGone()
            }

            tvCommentatorName.text = item.reviewer.displayName
            tvCommentatorPublishedDate.text = item.dateFormatted
            tvServiceRendu.text = item.categoryFormatted
            // trimEnd drops trailing spaces and newlines so they add no blank space under the
            // text.
            tvDescription.text = item.comment.trimEnd()

            val rating = item.rating
            highlightStars(
                rating, ivEtoile1, ivEtoile2, ivEtoile3, ivEtoile4, ivEtoile5
            )

            // commentReply must be non-null here, because `!!` throws otherwise. An empty reply
            // shows the answer field, and a non-empty one shows the reply under the current user's
            // first name.
            if (item.commentReply!!.isEmpty()) {
                layoutReponseCommentaire.ensureGone()
                edtAnswerReview.ensureVisible()
            } else {
                tvMyName.text = dataHolder().currentUser.firstName
                tvMyDescription.text = item.commentReply
                layoutReponseCommentaire.ensureVisible()
                edtAnswerReview.ensureGone()
            }

            // The rate-back section is hidden once the recipient has been rated, or for reviews of
            // type external_review.
            if (item.hasRecipientBeenRated || item.type == "external_review") {
                layoutRatingBack.ensureGone()
            } else {
                layoutRatingBack.ensureVisible()
            }

            ivMenuEllipsis.setOnDebouncedClickListener(true) {
                onClickItem(item)
            }

            edtAnswerReview.setOnClickIconAction {
                // A length above 2 means at least 3 characters, as the toast says: "ok" shows the
                // toast, while "top" is sent. On send, the keyboard is hidden, the text goes to
                // onComment and the field is cleared.
                if ((edtAnswerReview.text?.length ?: 0) > 2) {
                    Keyboard.hide(edtAnswerReview)
                    edtAnswerReview.text?.let{
                        onComment(item, it)
                    }
                    edtAnswerReview.text = ""
                } else {
                    PimpMyToast(root.context).redTopToast("Votre commentaire doit faire au moins 3 caractères.")
                }
            }

            btnReviewBack.setOnDebouncedClickListener(true) {
                onClickRatingBack(item)
            }

            // Tapping the reviewer's avatar passes the reviewer id, and tapping the lower avatar
            // passes the recipient id.
            avatarViewCommenter.onClick.value = { onClickAvatar(item.reviewer.id) }
            avatarViewMyFace.onClick.value = { onClickAvatar(item.recipientUserId) }

            // Hidden first so that a recycled row whose new item has no compliment does not keep
            // the previous one.
            composeCompliment.ensureGone()
            item.compliment?.let { complimentModel ->
                composeCompliment.ensureVisible()
                composeCompliment.disposeComposition()
                composeCompliment.setContent {
                    ComplimentReviewItem(ComplimentModel(complimentModel))
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DataBindingViewHolder<ReviewItemBinding> {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        val binding = ReviewItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DataBindingViewHolder(binding)
    }

}
