/*
 * Builds a custom snackbar by inflating SnackViewBinding, swapping it in for the snackbar's
 * default content, and colouring it from an AVToastColors entry. alloCoach is the only public
 * entry: it fixes the orange colours and the allocoach icon and passes everything else to
 * showSnackBar. The title and button are hidden when their text is null.
 */
package talmeno.ilokyou.util

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import talmeno.ilokyou.R
import talmeno.ilokyou.databinding.SnackViewBinding
import talmeno.ilokyou.entity.enums.AVToastColors
import talmeno.ilokyou.util.extensions.ensureGone

object SnackBarManager {

    /**
     * coachMarkview show :
     * @param view view du fragment où on veut afficher le coachMark
     * @param title titre du splash
     * @param text texte du message
     * @param btnText texte du bouton
     * @param duration durée d'affichage
     * @param onClick action au clic
     */

    fun alloCoach(view: View,
                                   title: String?,
                                   text: String?,
                                   btnText: String?,
                                   duration: Int = Snackbar.LENGTH_LONG,
                                   onClick: View.OnClickListener
    ) = view.context?.run {
        // Runs only when view.context is non-null; otherwise alloCoach returns null and shows
        // nothing.
        showSnackBar(
            view,
            AVToastColors.ORANGE,
            icon = ContextCompat.getDrawable(this, R.drawable.allocoach),
            title,
            text,
            btnText,
            duration,
            onClick
        )
    }

    private fun showSnackBar(
        view: View,
        toastColors: AVToastColors,
        icon: Drawable?,
        title: String?,
        content: String?,
        btnText: String?,
        duration: Int,
        valid: View.OnClickListener?= null
    ) {
        // Inflated without a parent; it is attached below once the snackbar's own children are
        // removed.
        val binding = SnackViewBinding.inflate(LayoutInflater.from(view.context))

        // The empty message never appears, because the default views are removed right after.
        val snackbar = Snackbar.make(
            view,
            "",
            duration,
        )

        val layoutParams = snackbar.view.layoutParams as FrameLayout.LayoutParams
        layoutParams.gravity = 48

        (snackbar.view as ViewGroup).run {
            removeAllViews()
            addView(binding.root)
        }

        // gu_2 padding on the left, top and right, with none at the bottom.
        snackbar.view.setPadding(dimenPx(R.dimen.gu_2), dimenPx(R.dimen.gu_2), dimenPx(R.dimen.gu_2), 0)
        // Zero elevation and the transparent tint below leave only rootLayout's background, from
        // toastColors.backG, visible.
        snackbar.view.elevation = 0F


        snackbar.setBackgroundTint(
            ContextCompat.getColor(
                view.context,
                android.R.color.transparent
            )
        )

        binding.rootLayout.background = ContextCompat.getDrawable(
            view.context,
            toastColors.backG
        )

        // With a null icon, the image view is passed to ensureGone instead of getting a drawable.
        icon?.let {
            binding.imgIcon.setImageDrawable(icon)
        } ?: run {
            binding.imgIcon.ensureGone()
        }

        binding.tvTitle.visibility = if (title == null) View.GONE else View.VISIBLE
        binding.tvTitle.text = title
        binding.tvTitle.setTextColor(
            ContextCompat.getColor(
                view.context,
                toastColors.textColor
            )
        )

        // Content stays visible even when it is null, unlike the title and button.
        binding.tvContent.setTextColor(
            ContextCompat.getColor(
                view.context,
                toastColors.textColor
            )
        )
        binding.tvContent.text = content

        binding.tvButton.visibility = if (btnText == null) View.GONE else View.VISIBLE
        binding.tvButton.setTextColor(
            ContextCompat.getColor(
                view.context,
                toastColors.textColor
            )
        )
        binding.tvButton.text = btnText


        // The listener covers the whole inflated layout, not only tvButton, so a tap anywhere
        // triggers valid; a null valid sets no action.
        binding.root.setOnClickListener(valid)

        snackbar.animationMode = Snackbar.ANIMATION_MODE_FADE

        snackbar.show()
    }
}
