/*
 * Binds one review row of a RecyclerView from a UserWithReview.Review: reviewer avatar and name,
 * date, category, comment, a five-star rating, before/after pictures, a manage button, the reply
 * section and an optional Compose compliment. update is the entry point; it stores the review in a
 * lateinit field that setUpAnswers reads, so setUpAnswers changes nothing until update has run.
 * Which reply layout appears depends on a remote-config integer list compared with the current
 * user's id % 10, together with the reviewBack flag. The constructor flags fix which sections this
 * holder may show for its whole lifetime.
 */
package talmeno.ilokyou.fragment.review

import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import talmeno.ilokyou.R
import talmeno.ilokyou.app.events.FireBaseConfig
import talmeno.ilokyou.databinding.ViewReviewBinding
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.entity.UserWithReview
import talmeno.ilokyou.fragment.review.manage_review.ManageReviewFragment
import talmeno.ilokyou.navigation.addFragment
import talmeno.ilokyou.util.extensions.ensureGone
import talmeno.ilokyou.util.extensions.ensureVisible
import talmeno.ilokyou.util.extensions.getFragmentManager
import talmeno.ilokyou.util.extensions.load
import talmeno.ilokyou.util.extensions.tryMap
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.view.compliments.ComplimentModel
import talmeno.ilokyou.view.compliments.ComplimentReviewItem

/**
 * avatarUrl and replierName describe the person shown in the reply section, not the reviewer, and
 * are the same for every review this holder binds.
 */
class ReviewViewHolder(
        private val binding: ViewReviewBinding,
        private val showCommentEdit: Boolean = false,
        private val showManager: Boolean = false,
        private val onViewProfileClick: (userId: Long) -> Unit,
        private val avatarUrl: String?,
        private val replierName: String?,
        private val reviewBack: Boolean = false
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Stars with an index below rating turn gold and the rest neutral; for example, rating 3
     * colours indices 0 to 2 gold and 3 to 4 neutral, a rating of 0 or less leaves all five
     * neutral, and a rating above 5 makes all five gold.
     */
    private fun highlightStars(rating: Int, vararg starImageViews: ImageView) {
        starImageViews.forEachIndexed { i, imgStar ->
            if (i < rating) {
                imgStar.setColorFilter(ContextCompat.getColor(imgStar.context, R.color.gold_50))
            } else {
                imgStar.setColorFilter(ContextCompat.getColor(imgStar.context, R.color.neutral_30))
            }
        }
    }

    /**
     * Assigned only in update, so setUpAnswers must check isInitialized before reading it.
     */
    private lateinit var review: UserWithReview.Review

    private fun setUpAnswers() {
        if (!::review.isInitialized) {
            return
        }

        // With no reply, the empty answer area appears only when editing is allowed and the review
        // is not automatic; the read layout is hidden explicitly because a recycled row may still
        // show an earlier reply.
        if (review.commentReply.isBlank()) {
            if (showCommentEdit && !review.isAutomatic) {
                with(binding) {
                    layoutAnswer.ensureVisible()
                    layoutReadAnswer.ensureGone()
                }
            } else {
                with(binding) {
                    layoutAnswer.ensureGone()
                }
            }
        } else {
            // An existing reply is always shown read-only here, whatever showCommentEdit is.
            with(binding) {
                layoutAnswer.ensureVisible()
                layoutReadAnswer.ensureVisible()
                imgAvatarAnswerRead.load(avatarUrl) {
                    avatar()
                }
                tvUserNameAnswer.text = replierName
                tvAnswer.text = review.commentReply
            }
        }
    }

    fun update(
            review: UserWithReview.Review,
            onPicClick: (UserWithReview.Review) -> Unit,
            showDivider: Boolean
    ) {
        // Keep reference
        this.review = review

        // Reviewer picture
        with(binding) {
            // The avatar and linearLayout13 both open the reviewer's profile by id.
            imgAvatar.load(review.reviewer.avatarUrl) {
                avatar()
            }
            imgAvatar.setOnDebouncedClickListener {
                onViewProfileClick(review.reviewer.id)
            }
            linearLayout13.setOnDebouncedClickListener {
                onViewProfileClick(review.reviewer.id)
            }
        }

        // Show divider
        if (showDivider) {
            binding.divider.ensureVisible()
        } else {
            binding.divider.ensureGone()
        }

        // Pictures handling
        binding.layoutPic.ensureVisible()
        // layoutPic is made visible above and hidden only in the final else, when neither picture
        // exists; each branch sets both images and both labels so that a recycled row keeps none
        // of its previous state.
        if (review.pictureAfter != null && review.pictureBefore == null) {
            with(binding) {
                imgPictureBefore.ensureGone()
                imgPictureAfter.ensureVisible()
                layoutPicInfo.ensureVisible()
                tvPicAfter.ensureVisible()
                tvPicBefore.ensureGone()
                imgPictureAfter.load(review.pictureAfter?.pictureSmallUrl) {
                    rounded8Dp()
                }
                layoutPictures.setOnDebouncedClickListener { onPicClick(review) }
            }
        } else if (review.pictureAfter == null && review.pictureBefore != null) {
            with(binding) {
                imgPictureBefore.ensureVisible()
                imgPictureAfter.ensureGone()
                layoutPicInfo.ensureVisible()
                tvPicBefore.ensureVisible()
                tvPicAfter.ensureGone()
                imgPictureBefore.load(review.pictureBefore?.pictureSmallUrl) {
                    rounded8Dp()
                }
                layoutPictures.setOnDebouncedClickListener { onPicClick(review) }
            }
        } else if (review.pictureAfter != null && review.pictureBefore != null) {
            with(binding) {
                binding.layoutPicInfo.ensureVisible()
                layoutPicInfo.ensureVisible()
                imgPictureBefore.ensureVisible()
                imgPictureAfter.ensureVisible()
                tvPicAfter.ensureVisible()
                tvPicBefore.ensureVisible()
                imgPictureBefore.load(review.pictureBefore?.pictureSmallUrl) {
                    rounded8Dp()
                }
                imgPictureAfter.load(review.pictureAfter?.pictureSmallUrl) {
                    rounded8Dp()
                }
                layoutPictures.setOnDebouncedClickListener {
                    onPicClick(review)
                }
            }
        } else {
            binding.layoutPic.ensureGone()
        }
        // Clips the pictures container to its outline on every bind.
        binding.layoutPictures.clipToOutline = true

        with(binding) {
            tvUserName.text = review.reviewer.firstName
            tvDate.text = review.dateFormatted
            tvSearchJob.text = review.categoryFormatted
            tvDescription.text = review.comment.trimEnd()
        }

        // The spread order matters: ivStar1 gets index 0 and is the first star to turn gold.
        highlightStars(
                review.rating,
                *arrayOf(
                        binding.ivStar1,
                        binding.ivStar2,
                        binding.ivStar3,
                        binding.ivStar4,
                        binding.ivStar5
                )
        )

        // Reads the integers under "activated" from the remote JSON configuration; this happens on
        // every bind, not once per holder.
        val activePrimaryButtons = FireBaseConfig.getJsonConfiguration(
                FireBaseConfig.RemoteConfigValues.ConfigReviewEvaluateButton
        ).tryMap("activated") { it.intValue() }

        if (showManager) {
            binding.layoutManageReview.ensureVisible()
            binding.btnManageReview.setOnDebouncedClickListener {
                // The safe call means the tap does nothing when no fragment manager can be found
                // from the context.
                it.context.getFragmentManager()?.addFragment(
                        ManageReviewFragment.create()
                )
            }
        } else {
            binding.layoutManageReview.ensureGone()
        }

        // Example: user id 123 gives 3; if the list contains 3 and reviewBack is true, a blank
        // reply hides the whole answer layout even when showCommentEdit is set, and an existing
        // reply is shown read-only; in every other case setUpAnswers decides.
        if (activePrimaryButtons.contains(dataHolder().currentUser.id % 10) && reviewBack ) {
            if (review.commentReply.isBlank()) {
                with(binding) {
                    binding.layoutAnswer.ensureGone()
                }
            } else {
                with(binding) {
                    layoutAnswer.ensureVisible()
                    layoutReadAnswer.ensureVisible()
                    imgAvatarAnswerRead.load(avatarUrl) {
                        avatar()
                    }
                    tvUserNameAnswer.text =replierName
                    tvAnswer.text = review.commentReply
                }
            }
        }else{
            setUpAnswers()
        }

        // disposeComposition drops the composition left from an earlier bind before new content is
        // set; a null compliment hides the Compose view.
        review.compliment?.let {
            binding.composeCompliment.ensureVisible()
            binding.composeCompliment.disposeComposition()
            binding.composeCompliment.setContent {
                ComplimentReviewItem(ComplimentModel(it))
            }
        } ?: binding.composeCompliment.ensureGone()
    }

}
