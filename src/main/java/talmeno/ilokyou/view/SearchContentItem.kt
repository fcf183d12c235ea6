/*
 * Shows one search request as a card: each property setter stores its value, writes it into the
 * inflated binding's views and hides any view whose value is empty. Callers fill the card by
 * assigning properties, mostly in any order, but avatarInfo copies whatever onClick holds at that
 * moment into the avatar, so onClick must be set first. Tapping the pro-only sticker opens a
 * tooltip whose text depends on whether the signed-in user is a pro.
 */
package talmeno.ilokyou.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import talmeno.ilokyou.R
import talmeno.ilokyou.databinding.SearchContentItemBinding
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.entity.newsfeed_items.NewsfeedItems
import talmeno.ilokyou.util.ToolTip
import talmeno.ilokyou.util.extensions.load
import talmeno.ilokyou.util.plurals
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.view.avatar_view.AvatarComposeItem

class SearchContentItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated and attached to this layout at construction, so every view exists before any setter
     * runs.
     */
    val bind = SearchContentItemBinding.inflate(LayoutInflater.from(context), this, true)

    var displayName: String = ""
        set(value) {
            field = value
            bind.tvDisplayName.text = value
        }
    var searchContent: String = ""
        set(value) {
            field = value
            bind.tvSearchDescription.text = value
        }

    var date: String? = null
        set(value) {
            field = value
            // First number found in the text, 0 when there is none
            val days = "\\d+".toRegex().find(value ?: "")?.value?.toIntOrNull() ?: 0
            // The date stays hidden when it is null, empty or yields 0 days; for example "abc"
            // gives 0 and is hidden, while "3 jours" gives 3 and is shown.
            bind.tvDate.isGone = value.isNullOrEmpty() || days == 0
            // The text is written for any non-empty value, even when the view was just hidden
            // because days is 0.
            if (!value.isNullOrEmpty()) bind.tvDate.text = bind.root.context.plurals(R.plurals.tdm_details_duration, days, days)
        }
    var localisation: String? = null
        set(value) {
            field = value
            bind.tvLocalisation.isGone = value.isNullOrEmpty()
            bind.tvLocalisation.text = value
        }
    var price: String? = null
        set(value) {
            field = value
            bind.tvPrice.isGone = value.isNullOrEmpty()
            // A null value only hides the view and leaves the previous text in place.
            value?.let {
                // -1 means the budget is to be agreed
                bind.tvPrice.text = if (it.toInt() != -1) {
                    // The same integer picks the plural form and fills it, so "50" formats the
                    // budget plural with 50.
                    bind.root.context.plurals(R.plurals.tdm_details_budget, it.toInt(), it.toInt())
                } else {
                    bind.root.context.getString(R.string.tdm_details_budget_to_be_agreed)
                }
            }
        }
    var searchPicture: String? = null
        set(value) {
            field = value
            bind.imgSearchPicture.isGone = value.isNullOrEmpty()
            if (!value.isNullOrEmpty()) {
                bind.imgSearchPicture.load(value) {
                    rounded8Dp()
                }
            }
        }
    var additionalInfo: String? = null
        set(value) {
            field = value
            bind.tvAdditionnalInfo.text = value
            bind.tvAdditionnalInfo.isGone = value.isNullOrEmpty()
        }
    var onlyPro: Boolean = false
        set(value) {
            field = value
            bind.stickerOnlyPro.isGone = !value

        }

    var onClick: (() -> Unit)? = null
        set(value) {
            // Assigning a new value replaces the previous listener on the content area each time.
            if (value == null)
                bind.layoutContent.setOnClickListener(null)
            else
                bind.layoutContent.setOnDebouncedClickListener {
                    // The property is read at click time, so the lambda runs whichever callback is
                    // current.
                    onClick?.invoke()
                }

            field = value
        }

    var avatarInfo: NewsfeedItems.SearchCard.SearchUser? = null
        set(value) {
            field = value
            value?.let {
                // The previous composition is disposed before the new avatar state is pushed.
                bind.imgProfile.disposeComposition()
                bind.imgProfile.avatarItem.value =
                    AvatarComposeItem(value.id, value.avatar, value.isNewUser, value.isPro, null, false)
                // The value is copied once here, so a later onClick assignment does not reach the
                // avatar unless avatarInfo is set again.
                bind.imgProfile.onClick.value = onClick
            }
        }

    var numberPicture: Int = 0
        set(value) {
            field = value
            // The badge shows the count beyond the first picture: 3 pictures display "+2", and 1
            // picture hides the badge.
            val hasMany = value > 1
            bind.layoutNbrPictures.isGone = !hasMany
            bind.tvNbrPictures.text = "+${value - 1}"
        }

    // Setters for callers written in the Java form.
    @JvmName("callSetDisplayName")
    fun setDisplayName(value: String) { displayName = value }
    /**
     * JvmName gives each compiled method a name distinct from the property's own generated setter,
     * which has the same JVM signature.
     */
    @JvmName("callSetSearchContent")
    fun setSearchContent(value: String) { searchContent = value }
    @JvmName("callSetDate")
    fun setDate(value: String?) { date = value }
    @JvmName("callSetLocalisation")
    fun setLocalisation(value: String?) { localisation = value }
    @JvmName("callSetPrice")
    fun setPrice(value: String?) { price = value }
    @JvmName("callSetSearchPicture")
    fun setSearchPicture(value: String?) { searchPicture = value }
    @JvmName("callSetAdditionalInfo")
    fun setAdditionalInfo(value: String?) { additionalInfo = value }
    @JvmName("callSetOnlyPro")
    fun setOnlyPro(value: Boolean) { onlyPro = value }
    @JvmName("callSetOnClick")
    fun setOnClick(value: (() -> Unit)?) { onClick = value }
    @JvmName("callSetAvatarInfo")
    fun setAvatarInfo(value: NewsfeedItems.SearchCard.SearchUser?) { avatarInfo = value }
    @JvmName("callSetNumberPicture")
    fun setNumberPicture(value: Int) { numberPicture = value }

    init {
        bind.stickerOnlyPro.setOnDebouncedClickListener {
            // The pro status and displayName are read when the sticker is tapped, not when the
            // card is bound.
            val text = if (dataHolder().currentUser.pro.isPro) {
                "$displayName cherche un professionnel pour\n" +
                        "réaliser cette prestation. Seuls les\n" +
                        "professionnels peuvent répondre à cette\n" +
                        "demande."
            } else {
                "$displayName souhaite les garanties d’un\n" +
                        "professionnel : certifications, assurance,\n" +
                        "facture... Seuls les auto-entrepreneurs et\n" +
                        "entreprises peuvent répondre à cette demande."
            }
            // The tooltip is anchored to the tapped sticker view.
            ToolTip(
                context = bind.root.context,
                text = text
            )
                .show(it)
        }
    }

}
