/*
 * Fills an offeror card binding from a user header entity. It sets names and secondary texts, the
 * last-activity line, the avatar, the rating, two sample pictures, status stickers, the favorite
 * marker and a default neutral border. Both pictures are cleared before loading, so a recycled
 * binding starts without the earlier item's images.
 */
@file:JvmName("OfferorViewHolderKt")

package talmeno.ilokyou.fragment.profile.offeror_card

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import talmeno.ilokyou.R
import talmeno.ilokyou.databinding.OfferorViewItemBinding
import talmeno.ilokyou.entity.newsfeed_items.UserHeaderItem.UserHeaderViewEntity
import talmeno.ilokyou.util.extensions.load
import talmeno.ilokyou.util.extensions.toAvReview
import talmeno.ilokyou.util.extensions.toAvString
import talmeno.ilokyou.util.extensions.setBackGround
import talmeno.ilokyou.view.avatar_view.AvatarComposeItem

fun OfferorViewItemBinding.setUpHeader(
    item: UserHeaderViewEntity,
    pictures: List<String>,
    onClick: (() -> Unit)? = null
) {
    this.tvUserName.text = item.userName
    this.tvUserCity.isVisible = item.secondaryText.isNotEmpty()
    this.tvUserCity.text = item.secondaryText
    this.tvUserCity.isVisible = item.ellipse.isNotEmpty()
    this.tvUserCity.setEllipsizeText(item.ellipse,0)
    this.tvUserDescription.isVisible = item.jobText.isNotEmpty()
    this.tvUserDescription.text = item.jobText

    // Visibility depends on lastAnswer alone; when isDdl is true, the fixed text and the yellow_80
    // color replace lastAnswer and the secondary color.
    this.tvUserLastOnline.isVisible = item.lastAnswer.isNotEmpty()
    this.tvUserLastOnline.text =
        (if (item.isDdl) "Dispo dans l'heure" else item.lastAnswer)
    this.tvUserLastOnline.setTextColor(
        ContextCompat.getColor(
            this.root.context,
            if (item.isDdl) R.color.yellow_80 else R.color.text_color_secondary
        )
    )

    this.imgAvatarWelcome.disposeComposition()
    // The previous composition is disposed first, and a null userId becomes -1.
    this.imgAvatarWelcome.avatarItem.value = AvatarComposeItem(
        item.userId ?: -1,
        item.avatar,
        item.isNewUser,
        item.isPro.isPro,
        item.lastConnexion,
        item.isDdl
    )
    this.imgAvatarWelcome.onClick.value = onClick

    this.tvRatingNote.text = "${item.averageRating.toAvString()}/5"
    this.tvNumberRatings.text = item.ratingCount.toAvReview()
    // A null rating counts as 0.0, so a null or zero rating shows the grey star.
    this.imgStar.setImageResource(if ((item.averageRating ?: 0.0) > 0.0) R.drawable.ic_star else R.drawable.ic_star_bright_grey)

    this.img1.setImageDrawable(null)
    this.img2.setImageDrawable(null)
    // Zero pictures give two placeholders, and one gives the picture plus a placeholder. Two or
    // more use only the first two.
    when (pictures.size) {
        0 -> {
            this.img1.load(R.drawable.ic_picture_place_holder)
            this.img2.load(R.drawable.ic_picture_place_holder)
        }

        1 -> {
            this.img1.load(pictures[0])
            this.img2.load(R.drawable.ic_picture_place_holder)

        }

        else -> {
            this.img1.load(pictures[0])
            this.img2.load(pictures[1])
        }
    }
    this.stickerPro.changeForStatus(item.isPro)
    this.boosterSticker.isVisible = item.isBoosterToday

    // OfferorViewHolder.config overwrites this default border, because it calls
    // setUpCardBackground afterward.
    this.layoutRoot.setBackGround(
        R.color.white,
        R.color.neutral_20,
        strokeWidth = 1,
        cornerRadius = 16f
    )

    this.tvFav.isVisible = item.isFav
    this.imgFav.isVisible =item.isFav

}
