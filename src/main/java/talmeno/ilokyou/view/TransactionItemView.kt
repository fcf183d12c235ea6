/*
 * A tile that combines an icon, a title, a notification badge, a "new" badge and a progress bar
 * from TransactionItemBinding. Each property setter writes its value straight into the bound
 * views. The icon background and tint are rebuilt together in setUpBackground from backgroudColor,
 * iconColor and the current size's radius. Construction inflates the binding, applies XML
 * attributes through those same setters and then enables the click animation, so listeners set
 * afterwards run only after a short pulse.
 */
package talmeno.ilokyou.view

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.animation.doOnEnd
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import talmeno.ilokyou.R
import talmeno.ilokyou.databinding.TransactionItemBinding
import talmeno.ilokyou.util.extensions.color
import talmeno.ilokyou.util.extensions.dimension
import talmeno.ilokyou.util.extensions.enableContent
import talmeno.ilokyou.util.extensions.ensureInvisible
import talmeno.ilokyou.util.extensions.ensureVisible
import talmeno.ilokyou.util.extensions.setBackGround

class TransactionItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(
    context,
    attrs,
    defStyleAttr
) {
    /**
     * Assigned first in init. The property initialisers below write only their backing fields, so
     * the default "Title" and the other initial values do not reach the views unless a setter
     * runs.
     */
    val bind: TransactionItemBinding
    var title: String = "Title"
        set(value) {
            field = value
            bind.tvTitle.text = value
        }

    @ColorRes
    var textColor = R.color.neutral_100
        set(value) {
            field = value
            with(bind) {
                tvTitle.setTextColor(ContextCompat.getColor(root.context, value))
            }
        }
    var isLoading = false
        set(value) {
            field = value
            bind.progressBar.isVisible = value
        }

    @ColorRes
    var backgroudColor = R.color.blue_20
        set(value) {
            field = value
            // Changing the background colour also reapplies the icon tint, since both go through
            // setUpBackground.
            setUpBackground()
        }

    @DrawableRes
    var iconDrw = R.drawable.ic_handshake_dp16_solid
        set(value) {
            field = value
            bind.imgIcon.setImageResource(value)
        }

    /**
     * -1 means no tint, and setUpBackground then skips the colour filter, so resetting to -1
     * leaves an earlier tint in place.
     */
    @ColorRes
    var iconColor = -1
        set(value) {
            field = value
            setUpBackground()
        }

    // Setters for callers written in the Java form.
    @JvmName("callSetTitle")
    fun setTitle(value: String) { title = value }
    @JvmName("callSetBackgroudColor")
    fun setBackgroudColor(value: Int) { backgroudColor = value }
    @JvmName("callSetIconDrw")
    fun setIconDrw(value: Int) { iconDrw = value }
    @JvmName("callSetIconColor")
    fun setIconColor(value: Int) { iconColor = value }
    var notification = 0
        set(value) {
            field = value
            // Zero or a negative value hides the badge, including the -1 default read from XML. A
            // value of 3 shows "3" and 12 shows "+9".
            if (value > 0) {
                bind.imgPastille.ensureVisible()
                bind.imgPastille.text = if (value > 9) "+9" else value.toString()
            } else {
                bind.imgPastille.ensureInvisible()
            }
        }
    private var showBadgeNew = false
        set(value) {
            field = value
            bind.tvBadgeNew.isVisible = value
        }
    private var isAvailable = true
        set(value) {
            field = value
            bind.root.enableContent(field)
        }
    var size: TransactionItemSize = TransactionItemSize.L
        set(value) {
            field = value
            bind.imgIcon.layoutParams.height = resources.getDimensionPixelSize(value.size)
            bind.imgIcon.layoutParams.width = resources.getDimensionPixelSize(value.size)
            bind.imgIcon.requestLayout()
            bind.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, value.textSize)
            // Only S widens the title to MATCH_PARENT; switching later from S to M or L does not
            // restore the previous width.
            if (field == TransactionItemSize.S) {
                bind.tvTitle.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            }
            bind.imgPastille.setTextSize(TypedValue.COMPLEX_UNIT_SP, value.textSizeNotification)
            bind.imgPastille.layoutParams.height = resources.getDimensionPixelSize(value.sizeNotification)
            bind.imgPastille.layoutParams.width = resources.getDimensionPixelSize(value.sizeNotification)
            bind.imgPastille.requestLayout()
            // The icon background is redrawn with the new radius, for example 36f for M, but the
            // tint is not reapplied here.
            bind.imgIcon.setBackGround(backgroudColor, R.color.transparent, 0, value.radius)
        }
    private var showAnimation: Boolean = false

    init {
        bind = TransactionItemBinding.inflate(LayoutInflater.from(context), this, true)

        // Without attributes no setter runs, so the views keep the values of the inflated layout
        // and size is never applied to them.
        attrs?.let { attributeSet ->
            context.theme.obtainStyledAttributes(attributeSet, R.styleable.TransactionItemView, 0, 0)
                .apply {
                    try {
                        // Attribute indices within R.styleable.TransactionItemView
                        title = getString(R.styleable.TransactionItemView_android_title) ?: "No Title Found"
                        textColor = getResourceId(R.styleable.TransactionItemView_tiv_textColor, R.color.neutral_100)
                        // backgroudColor and iconColor run setUpBackground while size is still L,
                        // with radius 48f. The size assignment at the end then redraws the
                        // background with the chosen radius.
                        backgroudColor = getResourceId(R.styleable.TransactionItemView_tiv_backgroundColor, R.color.blue_20)
                        iconColor = getResourceId(R.styleable.TransactionItemView_tiv_iconColor, -1)
                        iconDrw = getResourceId(R.styleable.TransactionItemView_tiv_icon, R.drawable.ic_handshake_dp16_solid)
                        notification = getInt(R.styleable.TransactionItemView_tiv_notification, -1)
                        isAvailable = getBoolean(R.styleable.TransactionItemView_tiv_isAvailable, true)
                        showBadgeNew = getBoolean(R.styleable.TransactionItemView_tiv_showBadgeNew, false)

                        val padding = getResourceId(R.styleable.TransactionItemView_tiv_iconPadding, R.dimen.gu_2_5)
                        val paddingSize = dimension(padding)
                        bind.imgIcon.setPadding(paddingSize, paddingSize, paddingSize, paddingSize)

                        // The integer is an index into entries: 0 gives S, 1 gives M and the
                        // default 2 gives L. Any other value throws IndexOutOfBoundsException.
                        size = TransactionItemSize.entries[getInt(R.styleable.TransactionItemView_tiv_size, 2)]
                    } finally {
                        recycle()
                    }
                }
        }

        bind.imgPastille.setBackGround(R.color.pastille_red, R.color.white, 0, 90f)
        bind.root.background = ContextCompat.getDrawable(context, R.color.transparent)
        // Set last, so any listener installed during construction is passed through without the
        // animation.
        showAnimation = true
    }

    private fun setUpBackground() {
        bind.imgIcon.setBackGround(backgroudColor, R.color.transparent, 0, size.radius)

        if (iconColor != -1) {
            bind.imgIcon.setColorFilter(color(iconColor))
        }

    }


    /**
     * After construction, a non-null listener is wrapped. Each click builds a new set of three 100
     * ms animators played together: alpha goes 1 to 0.5 to 1, and scale goes 1 to 0.8 to 1 on both
     * axes. The original listener runs only in doOnEnd, so its action is delayed by the length of
     * the animation.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        if (l == null || !showAnimation) {
            super.setOnClickListener(l)
            return
        }

        super.setOnClickListener { view ->
            // Configurer les animations pour l'effet d'apparition/disparition

            // Animation pour l'alpha
            val alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", 1f, 0.5f, 1f)
            alphaAnimator.duration = 100

            // Animation pour le scale X
            val scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX", 1f, 0.8f, 1f)
            scaleXAnimator.duration = 100

            // Animation pour le scale Y
            val scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY", 1f, 0.8f, 1f)
            scaleYAnimator.duration = 100

            // Jouer les animations en même temps
            val animatorSet = AnimatorSet()
            animatorSet.play(alphaAnimator).with(scaleXAnimator).with(scaleYAnimator)

            // Lancer le listener original une fois l'animation terminer
            animatorSet.doOnEnd {
                l.onClick(view)
            }


            animatorSet.start()
        }


    }
}
