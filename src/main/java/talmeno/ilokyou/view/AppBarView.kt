/*
 * Implements an app bar built on an inflated binding, with a title, a subtitle, navigation,
 * action, options, share, notification and account-menu controls, and colour themes. Most controls
 * are shown or hidden through properties whose setters return early when the value is unchanged.
 * In init, layout attributes are applied once through those setters, and the click handlers are
 * wired. While the view is attached, one observer follows the shared user data to update the
 * avatar and the warning badges. Only the content colour is kept across saved instance state.
 */
package talmeno.ilokyou.view

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import timber.log.Timber
import talmeno.ilokyou.R
import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.activity.main_activity.MainActivity
import talmeno.ilokyou.databinding.ViewAppbarBinding
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.entity.legacy.UserObservableData
import talmeno.ilokyou.fragment.account.AccountParametersDestination
import talmeno.ilokyou.fragment.main_fragments.ShareinAppReceiver
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.util.writeEnum
import talmeno.ilokyou.util.extensions.color
import talmeno.ilokyou.util.extensions.dimension
import talmeno.ilokyou.util.extensions.enableContent
import talmeno.ilokyou.util.extensions.getFragmentManager
import talmeno.ilokyou.util.extensions.load
import talmeno.ilokyou.util.extensions.removeDrawable
import talmeno.ilokyou.util.extensions.setEndDrawable
import talmeno.ilokyou.util.extensions.setStartDrawable

class AppBarView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var onShare: (() -> Unit)? = null
    var shareUrl: String? = null

    // Setters for callers written in the Java form.
    @JvmName("callSetOnShare")
    fun setOnShare(value: (() -> Unit)?) { onShare = value }
    @JvmName("callSetShareUrl")
    fun setShareUrl(value: String?) { shareUrl = value }
    @JvmName("callSetEndDrawable")
    fun setEndDrawable(value: Int?) { endDrawable = value }
    @JvmName("callSetShowOptionsBtn")
    fun setShowOptionsBtn(value: Boolean) { showOptionsBtn = value }
    @JvmName("callSetShowActionButton")
    fun setShowActionButton(value: Boolean) { showActionButton = value }
    @JvmName("callSetEnableActionButton")
    fun setEnableActionButton(value: Boolean) { enableActionButton = value }
    @JvmName("callSetShowShareIcon")
    fun setShowShareIcon(value: Boolean) { showShareIcon = value }

    /**
     * Each theme bundles a back icon, a text colour, an overflow icon and a background. The theme
     * attribute picks an entry by its ordinal, so reordering the entries changes which one an
     * existing layout value selects.
     */
    enum class Color(
            @DrawableRes val backButtonRes: Int,
            @ColorRes val textColorRes: Int,
            @DrawableRes val overflowMenuRes: Int,
            @ColorRes val backgroundColorRes: Int
    ) {
        CARBON(R.drawable.ic_arrow_left_dp16_regular, R.color.neutral_100, R.drawable.ic_dots_carbon, R.color.white),
        WHITE(R.drawable.ic_arrow_left_dp16_regular, R.color.white, R.drawable.ic_dots_white, R.color.transparent)
    }

    // setting of end icon of @vabTitle
    @DrawableRes var endDrawable: Int? = null
        set(value) {
            // A non-null icon sets cancelResizeIcon before removeDrawable and setEndDrawable run,
            // and null clears it again. So the flag always matches whether an end icon is set.
            if (null != value) {
                bind.vabTitle.cancelResizeIcon = true

                bind.vabTitle.removeDrawable()
                bind.vabTitle.setEndDrawable(value)
            } else {
                bind.vabTitle.cancelResizeIcon = false
                bind.vabTitle.removeDrawable()
            }
            field = value
        }

    // setting of end icon of @vabSubTitle
    @DrawableRes var endSubTitleDrawable: Int? = null
        set(value) {
            // Same sequence as endDrawable, applied to the subtitle view.
            if (null != value) {
                bind.vabSubTitle.cancelResizeIcon = true

                bind.vabSubTitle.removeDrawable()
                bind.vabSubTitle.setEndDrawable(value)
            } else {
                bind.vabSubTitle.cancelResizeIcon = false
                bind.vabSubTitle.removeDrawable()
            }
            field = value
        }

    @DrawableRes var startDrawable: Int? = null
        set(value) {
            // -1 counts as "no drawable", because init passes getResourceId's default of -1 when
            // the attribute is absent.
            if (value == null || value == -1)
                bind.vabTitle.removeDrawable()
            else {
                bind.vabTitle.removeDrawable()
                bind.vabTitle.setStartDrawable(value)
            }
            field = value
        }

    var hideOptionsBtn = false
        set(value) {
            // The field starts false and the view is only touched on a change, so the first
            // assignment of false leaves the layout's own state in place. The negated value goes
            // to enableContent.
            if (value == field) return
            field = value
            bind.vabImgOptions.enableContent(!value)
        }

    val title get() = bind.vabTitle.text
    val subTitle get() = bind.vabSubTitle.text

    var enableActionButton = true
        set(value) {
            // The field starts true, so assigning true before any change does not call
            // enableContent.
            if (value == field) return
            field = value
            bind.vabImgAction.enableContent(value)
        }

    /**
     * This is inflated with this view as parent. It is declared before init, so it already exists
     * when init runs the setters that use it.
     */
    val bind = ViewAppbarBinding.inflate(LayoutInflater.from(context), this)

    /**
     * These flags only mirror visibility, and their setters skip unchanged values. Because of
     * that, init sets showNavigationBtn to true directly, so a default-true attribute does not
     * touch the navigation view.
     */
    private var showNavigationBtn = false
    private var showNotification = false
    private var showAccountMenuButton = false

    private var contentColor: Color = Color.CARBON

    private val userObserver: Observer<UserObservableData>

    var showActionButton = false
        set(value) {
            // With the field starting false, the attribute default of false does not change
            // visibility. Only true does, and only the first time.
            if (value == field) return
            field = value
            bind.vabImgAction.isVisible = value
        }

    var showOptionsBtn = false
        set(value) {
            if (value == field) return
            field = value
            bind.vabImgOptions.isVisible = value
        }

    var showShareIcon = false
        set(value) {
            if (value == field) return
            field = value
            bind.vabLayoutShare.isVisible = value
        }

    init {
        // The bar is kept at least as tall as the gu_7 dimension.
        minimumHeight = dimension(R.dimen.gu_7)
        showNavigationBtn = true

        if (attrs != null) {
            val styledAttributes = context.theme
                    .obtainStyledAttributes(attrs, R.styleable.AppBarView, 0, 0)

            try {

                // The attributes are applied through the public setters, so each one follows the
                // same empty-value and visibility rules as runtime calls.
                setTitle(styledAttributes.getString(R.styleable.AppBarView_abv_title))
                setSubTitle(styledAttributes.getString(R.styleable.AppBarView_abv_subtitle))
                // Index 1 is WHITE, so a missing attribute selects WHITE. A stored value outside
                // 0..1 throws. Drawables and colours are applied only when the attribute is declared.
                contentColor = Color.values()[styledAttributes.getInt(R.styleable.AppBarView_abv_contentColor, 1)]
                if (styledAttributes.hasValue(R.styleable.AppBarView_abv_contentColor)) setContentColor(contentColor)
                setShowNavigationBtn(styledAttributes.getBoolean(R.styleable.AppBarView_abv_showNavigation, true))
                setShowNotification(styledAttributes.getBoolean(R.styleable.AppBarView_abv_showNotification, false))
                showActionButton = styledAttributes.getBoolean(R.styleable.AppBarView_abv_showActionButton, false)

                showOptionsBtn = styledAttributes.getBoolean(R.styleable.AppBarView_abv_showOptions, false)
                setShowAccountMenuButton(styledAttributes.getBoolean(R.styleable.AppBarView_abv_showAccountMenu, false))
                showShareIcon = styledAttributes.getBoolean(R.styleable.AppBarView_abv_showShare, false)
                // A missing attribute yields -1, which the startDrawable setter treats as removal.
                startDrawable = styledAttributes.getResourceId(R.styleable.AppBarView_abv_startDrawable, -1)
                styledAttributes.getDrawable(R.styleable.AppBarView_abv_actionIcon)?.let {
                    bind.vabImgAction.setImageDrawable(it)
                }
            } finally {
                // The recycle call sits in finally, so the typed array is returned even if an
                // attribute read throws.
                styledAttributes.recycle()
            }
        }


        // By default the back control pops the fragment back stack, if a fragment manager is
        // found. setNavigationOnClickListener replaces this.
        bind.vabNavigation.setOnDebouncedClickListener {
            context.getFragmentManager() ?.popBackStack()
        }

        bind.vabLayoutShare.setOnDebouncedClickListener {
            // The callback runs first, and sharing happens only when shareUrl is non-null. Both
            // can fire on one tap.
            onShare ?.invoke()

            shareUrl ?.let { url ->
                val intent = with(Intent(Intent.ACTION_SEND)) {
                    type = "text/plain"
                    putExtra(Intent.EXTRA_TEXT, url)
                }

                // The broadcast PendingIntent with request code 1 is handed to the chooser as an
                // IntentSender. The chooser calls it back when the user picks a target.
                // FLAG_UPDATE_CURRENT reuses one pending intent for every share, and FLAG_MUTABLE
                // lets the chooser fill in the chosen component.
                val pendingIntent = PendingIntent.getBroadcast(
                        context,
                        1,
                        Intent(context, ShareinAppReceiver::class.java),

                        PendingIntent.FLAG_UPDATE_CURRENT.or(PendingIntent.FLAG_MUTABLE)
                )

                // The chooser's title is the current title text.
                context.startActivity(Intent.createChooser(intent, title, pendingIntent.intentSender))
            }
        }

        bind.vabTvAvNotification.setOnDebouncedClickListener {
            context.startActivity(MainActivity.goBack(it.context, MainActivity.Companion.TabSelected.Notification))
        }

        userObserver = Observer {
            bind.vabImgAccountMenu.load(it.avatar) { avatar() }
            // A completion percent of 99 shows the account warning, while 100 or more hides it.
            bind.vabWarningAccount.isVisible = (it.completionPercent < 100)
            bind.vabWarningNotification.isVisible = it.hasNotification

            dataHolder().userCompletion
        }
    }

    override fun onAttachedToWindow() {
        try {
            // observeForever keeps the observer registered regardless of lifecycle, so it must be
            // paired with removeObserver on detach. Failures are only logged, so attaching still
            // completes.
            dataHolder().userObservableData.liveData.observeForever(userObserver)
        } catch (ex: Exception) {
            Timber.e(ex)
        }
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        try {
            // This removes the same observer instance registered on attach. An error here is
            // logged and not thrown.
            dataHolder().userObservableData.liveData.removeObserver(userObserver)
        } catch (ex: Exception) {
            Timber.e(ex)
        }
        super.onDetachedFromWindow()
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        state as SavedState
        super.onRestoreInstanceState(state.superState)

        // Only the contentColor field is assigned. setContentColor is not called here, so the
        // resources are not re-applied.
        if (state.color != contentColor) {
            contentColor = state.color
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()!!
        return SavedState(superState, contentColor)
    }


    /**
     * A null iconRes keeps the current image. The click listener is always replaced, and a null
     * onClick gives a tap that does nothing. Visibility is set directly, without going through
     * showActionButton.
     */
    fun setActionButton(
            @DrawableRes iconRes: Int? = null,
            onClick: (() -> Unit)? = null
    ) {
        if (null != iconRes) {
            bind.vabImgAction.setImageResource(iconRes)
        }
        bind.vabImgAction.setOnDebouncedClickListener { onClick ?.invoke() }
        bind.vabImgAction.isVisible = true
    }

    /**
     * The colour goes to the inner background view, not to this layout.
     */
    override fun setBackgroundColor(@ColorInt color: Int) {
        bind.vabBackground.setBackgroundColor(color)
    }

    /**
     * The enum's resources are applied to the back icon, the text, the overflow icon and the
     * background. setTextColor also tints the action and navigation icons.
     */
    fun setContentColor(color: Color) {
        contentColor = color
        with(bind) {
            vabNavigation.setImageResource(color.backButtonRes)
            setTextColor(this@AppBarView.color(color.textColorRes))
            vabImgOptions.setImageResource(color.overflowMenuRes)
            vabBackground.setBackgroundResource(color.backgroundColorRes)
        }
    }

    fun setNavigationOnClickListener(listener: (() -> Unit)?) {
        // Passing null removes every listener, including the default back-stack pop set in init.
        if (null == listener) {
            bind.vabNavigation.setOnClickListener(null)
        } else {
            bind.vabNavigation.setOnDebouncedClickListener {
                listener()
            }
        }
    }

    fun setOptionsListener(
            @DrawableRes iconRes: Int? = null,
            onClick: (() -> Unit)? = null
    ) {
        if (null != iconRes) {
            bind.vabImgOptions.setImageResource(iconRes)
        }
        // A null iconRes keeps the current icon. A null onClick clears the listener.
        if (null == onClick) {
            bind.vabImgOptions.setOnClickListener(null)
        } else {
            bind.vabImgOptions.setOnDebouncedClickListener {
                onClick()
            }
        }
    }

    fun setTextColor(@ColorInt textColor: Int) {
        // One colour goes to the title text and as a colour filter to the action and navigation
        // icons. The subtitle is not changed.
        with(bind) {
            vabTitle.setTextColor(textColor)
            vabImgAction.setColorFilter(textColor)
            vabNavigation.setColorFilter(textColor)
        }
    }

    fun setTitle(value: CharSequence?) {
        bind.vabTitle.text = value
    }

    fun setSubTitle(value: CharSequence?) {
        // Only null hides the subtitle. An empty string keeps it visible.
        bind.vabSubTitle.isVisible = (value != null)
        bind.vabSubTitle.text = value
    }


    private fun setShowAccountMenuButton(value: Boolean) {
        if (value == showAccountMenuButton) return
        showAccountMenuButton = value
        bind.vabLayoutAccountMenu.isVisible = value
        // The listener that opens account parameters is attached only when the menu is shown.
        // Hiding the menu keeps the listener on the hidden view.
        if (value) {
            bind.vabImgAccountMenu.setOnDebouncedClickListener {
                context.startActivity(
                        NavigatorActivity.newIntent(context, AccountParametersDestination)
                )
            }
        }
    }

    private fun setShowNavigationBtn(value: Boolean) {
        if (value == showNavigationBtn) return
        showNavigationBtn = value
        bind.vabNavigation.isVisible = value
    }

    private fun setShowNotification(value: Boolean) {
        if (value == showNotification) return
        showNotification = value
        bind.vabLayoutNotificationCenter.isVisible = value
    }

    /**
     * The parcel holds the base state followed by the colour written with writeEnum.
     */
    class SavedState(
            superState: Parcelable,
            val color: Color
    ) : BaseSavedState(superState) {
        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeEnum(color)
        }
    }
}
