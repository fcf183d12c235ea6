/*
 * Shows a user avatar with an optional new-user badge whose drawable depends on the pro flag.
 * loadAvatar and setupWithModel both lead to pLoadAvatar, which updates the badge first. If a URL
 * is given, it then loads the image through the load extension with avatar() and passes load
 * errors to the optional callback.
 */
package talmeno.ilokyou.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import timber.log.Timber

import talmeno.ilokyou.R
import talmeno.ilokyou.entity.views.AvatarItem
import talmeno.ilokyou.util.extensions.load

class AvatarView @JvmOverloads constructor(
	context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
	
	private val avatar: ImageView
	private val new_: ImageView
	private val icon: ImageView
	
	init {
		View.inflate(context, R.layout.view_avatar, this)
		avatar = findViewById(R.id.img_view_avatar)
		new_ = findViewById(R.id.img_view_new)
		icon = findViewById(R.id.ic_profile_status)
	}
	
	private fun pLoadAvatar(
		imageView: ImageView,
		url: String? = null,
		isNew: Boolean = false,
		isPro: Boolean = false,
		onError: (() -> Unit)? = null
	) {
		new_.visibility = if (isNew) VISIBLE else GONE
		if (isNew) {
			// If the badge drawable cannot be resolved, the error is logged and the badge stays
			// visible with its previous image.
			try {
				new_.setImageDrawable(
					ContextCompat.getDrawable(
						context, if (isPro)
							R.drawable.ic_badge_new_user_pro
						else
							R.drawable.ic_badge_new_user
					)
				)
			} catch (e: Exception) {
				Timber.e(e)
			}
		} else {
			new_.setImageDrawable(null)
		}
		// With a null URL the badge is still updated, but the avatar keeps its current image.
		url ?: return
		imageView.load(url) {
			avatar()
			setOnError {
				onError?.invoke()
			}
		}
	}
	
	fun loadAvatar(
		url: String?,
		isNew: Boolean = false,
		isPro: Boolean = false,
		onError: (() -> Unit)? = null
	) {
		pLoadAvatar(avatar, url, isNew, isPro, onError)
	}
	
	fun setupWithModel(avatarItem: AvatarItem) {
		// No error callback is passed from the model path.
		loadAvatar(avatarItem.url, avatarItem.isNew, avatarItem.isPro)
	}
}
