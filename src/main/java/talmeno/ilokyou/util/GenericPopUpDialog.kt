/*
 * Builds a reusable pop-up dialog from a title, a message, optional embedded views and a row or
 * column of action buttons, all configured on the instance before it is shown. Callers fill the
 * properties and call addAVButton, addTextViewButton or addComponent, usually inside setup, and
 * these only store values in two lists. onCreateView reads those lists once: setUpView applies the
 * text and components, the stored buttons are attached to layoutButton, and setUpOrientation then
 * sizes every attached child for the chosen orientation. Dismissal paths route through the
 * overridden dismissAllowingStateLoss and onCancel so caller callbacks run before the fragment
 * goes away.
 */
package talmeno.ilokyou.util

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import talmeno.ilokyou.R
import talmeno.ilokyou.databinding.GenericPopUpDialogBinding
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.view.AVButton
import talmeno.ilokyou.view.AVButtonSize
import talmeno.ilokyou.view.AVNewTextField

@SuppressLint("ResourceAsColor")
class GenericPopUpDialog : DialogFragment() {
    /**
     * Application context from dataHolder; addTextViewButton builds its views and resolves its
     * font and colour with this context rather than one passed in.
     */
    private var context: Context = dataHolder().application()

    private lateinit var bind: GenericPopUpDialogBinding
    /**
     * Holds buttons and separators in the order they were added; setButtonState indexes into it,
     * so separators count toward positions.
     */
    private val listButton: MutableList<Any> = mutableListOf()
    /**
     * Filled by addComponent and only attached to the layout in setUpView when hideComponent is
     * false; entries that are not Views are ignored there.
     */
    private val listComponent: MutableList<Any> = mutableListOf()

    /**
     * An empty title or message hides the matching TextView in setUpView rather than showing a
     * blank line.
     */
    var title: String = ""
    var message: CharSequence = ""
    var orientation: Int = LinearLayoutCompat.HORIZONTAL

    var onCloseButton: (() -> Unit)? = null
    var onDismissAllowingStateLoss: (() -> Unit)? = null
    var onCancel: (() -> Unit)? = null

    var hideComponent: Boolean = true
    var hideCloseButton: Boolean = false

    // Setters for callers written in the Java form.
    @JvmName("callSetTitle")
    fun setTitle(value: String) { title = value }
    @JvmName("callSetMessage")
    fun setMessage(value: CharSequence) { message = value }
    @JvmName("callSetOrientation")
    fun setOrientation(value: Int) { orientation = value }
    @JvmName("callSetOnCloseButton")
    fun setOnCloseButton(value: (() -> Unit)?) { onCloseButton = value }
    @JvmName("callSetOnDismissAllowingStateLoss")
    fun setOnDismissAllowingStateLoss(value: (() -> Unit)?) { onDismissAllowingStateLoss = value }
    @JvmName("callSetOnCancel")
    fun setOnCancel(value: (() -> Unit)?) { onCancel = value }
    @JvmName("callSetHideComponent")
    fun setHideComponent(value: Boolean) { hideComponent = value }
    @JvmName("callSetHideCloseButton")
    fun setHideCloseButton(value: Boolean) { hideCloseButton = value }

    /**
     * Must run after the buttons are attached, because it resets the layout params of the children
     * already in layoutButton and layoutComponent.
     */
    private fun setUpOrientation() {
        with(bind) {
            layoutButton.orientation = orientation
            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                // Margins of gu_2 on left, top and right with no bottom margin for the button
                // strip.
                setMargins(
                    R.dimen.gu_2.dimenPx(),
                    R.dimen.gu_2.dimenPx(),
                    R.dimen.gu_2.dimenPx(),
                    0
                )
                gravity = Gravity.CENTER
            }
            layoutButton.layoutParams = params

            layoutComponent.children.forEach {
                it.layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }

            // Each child gets params by type: AVButton and TextView share space by weight 1, any
            // other view is treated as a separator.
            layoutButton.children.forEach {
                val params: LinearLayout.LayoutParams
                when(it) {
                    is AVButton -> {
                        params = LinearLayout.LayoutParams(
                            when (orientation) {
                                // Width 0 with weight 1 splits the row evenly, so two buttons each
                                // take half of it.
                                LinearLayoutCompat.HORIZONTAL -> 0
                                LinearLayoutCompat.VERTICAL -> ViewGroup.LayoutParams.WRAP_CONTENT
                                else -> 0
                            },
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            1f
                        )
                    }
                    is TextView -> {
                        params = LinearLayout.LayoutParams(
                            when (orientation) {
                                LinearLayoutCompat.HORIZONTAL -> 0
                                LinearLayoutCompat.VERTICAL -> ViewGroup.LayoutParams.MATCH_PARENT
                                else -> 0
                            },
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            1f
                        )
                    }
                    else -> {
                        // In a horizontal row the last separator collapses to gu_0 with weight 0,
                        // so nothing trails the final button; every other separator gets a gu_1
                        // square with weight 0.2.
                        when (orientation) {
                            LinearLayoutCompat.HORIZONTAL -> {
                                params = if (it == layoutButton.children.last()) {
                                    LinearLayout.LayoutParams(
                                        R.dimen.gu_0.dimenPx(),
                                        R.dimen.gu_0.dimenPx(),
                                        .0f
                                    )
                                } else {
                                    LinearLayout.LayoutParams(
                                        R.dimen.gu_1.dimenPx(),
                                        R.dimen.gu_1.dimenPx(),
                                        .2f
                                    )
                                }
                            }
                            LinearLayoutCompat.VERTICAL -> {
                                params = LinearLayout.LayoutParams(
                                    R.dimen.gu_1.dimenPx(),
                                    R.dimen.gu_1.dimenPx(),
                                    .2f
                                )
                            }
                            else -> {
                                params = LinearLayout.LayoutParams(
                                    R.dimen.gu_1.dimenPx(),
                                    R.dimen.gu_1.dimenPx(),
                                    .2f
                                )
                            }
                        }
                    }
                }
                it.layoutParams = params
            }
        }
    }

    /**
     * Hides the title and message views when their text is empty, shows or hides the component
     * area, and controls close-button visibility from hideCloseButton.
     */
    private fun setUpView() {
        with(bind) {
            tvTitle.apply {
                visibility = if (title.isNotEmpty()) View.VISIBLE else View.GONE
                text = title
            }

            tvContent.apply {
                visibility = if (message.isNotEmpty()) View.VISIBLE else View.GONE
                text = message
            }

            layoutComponent.apply {
                visibility = if (hideComponent.not()) View.VISIBLE else View.GONE
            }

            // Non-View entries in listComponent are dropped here, so addComponent accepts anything
            // but only Views appear.
            if (hideComponent.not()) {
                val listView: MutableList<View> = mutableListOf()
                listComponent.forEach {
                    if (it is View) listView.add(it)
                }

                listView.forEach {
                    layoutComponent.addView(it)
                    // For an AVNewTextField, myTimer runs the focus call after 110 ms, which moves
                    // focus to its edit text and shows the keyboard.
                    if (it is AVNewTextField) myTimer(110L) {
                        val edtContentText = it.bind.edtContentText
                        Keyboard.showAndFocusOn(edtContentText)
                    }
                }
            }

            btnClose.visibility = if (hideCloseButton) View.GONE else View.VISIBLE
        }
    }

    /**
     * Null arguments fall back inside the body; note colorButton null becomes neutral_80, not the
     * neutral_100 default.
     */
    fun addAVButton(
        text: String, theContext: Context,
        @ColorRes colorButton: Int? = R.color.neutral_100,
        isEnable: Boolean? = true,
        strokeWidth: Int? = 1,
        isOutlined: Boolean? = false,
        noDismiss: Boolean? = false,
        action: () -> Unit
    ) {
        val button = AVButton(theContext)
        // Every button is followed by a separator, so after two calls listButton is [button0,
        // sep0, button1, sep1] and the second button sits at index 2.
        val separator = View(theContext).apply {
            layoutParams =
                LinearLayout.LayoutParams(R.dimen.gu_1.dimenPx(), R.dimen.gu_1.dimenPx(), .2f)
        }

        button.apply {
            size = AVButtonSize.S
            mainColor = colorButton ?: R.color.neutral_80
            setOutlined(isOutlined ?: false)
            setText(text)
            isEnabled = isEnable ?: true
            setStrokeWidth(strokeWidth ?: 1)
            // With noDismiss true the dialog stays open after the action runs; otherwise the
            // action runs first and then the dialog is dismissed.
            if (noDismiss == true) {
                setOnDebouncedClickListener { action() }
            } else {
                setOnDebouncedClickListener {
                    action()
                    dismissAllowingStateLoss()
                }
            }
        }

        listButton.add(button)
        listButton.add(separator)
    }

    fun addComponent(bind: List<Any>) {
        bind.forEach {
            listComponent.add(it)
        }
    }

    fun addTextViewButton(
        text: String,
        @ColorRes color: Int? = null,
        action: () -> Unit
    ) {
        // Unlike addAVButton, the TextView is created with the stored application context and
        // always dismisses the dialog after its action.
        val textView = TextView(context).apply {
            setPadding(
                R.dimen.gu_2.dimenPx(),
                R.dimen.gu_2.dimenPx(),
                R.dimen.gu_2.dimenPx(),
                R.dimen.gu_2.dimenPx()
            )
            typeface =
                Typeface.createFromAsset(context.assets, "fonts/tt_chocolates_demibold.otf")
            textSize = 13f
            textAlignment = TextView.TEXT_ALIGNMENT_CENTER
            setText(text)
            setTextColor(
                ContextCompat.getColor(
                    context,
                    color ?: R.color.text_color_primary
                )
            )
            isAllCaps = true
            setOnDebouncedClickListener {
                action()
                dismissAllowingStateLoss()
            }
        }
        listButton.add(textView)
    }

    /**
     * The callback runs before the fragment is removed, so it fires for auto-dismissing buttons,
     * text buttons and the close button on a cancelable dialog.
     */
    override fun dismissAllowingStateLoss() {
        onDismissAllowingStateLoss?.invoke()
        super.dismissAllowingStateLoss()
    }

    /**
     * Invoked by DialogFragment when the dialog is cancelled, such as a back press or an outside
     * touch on a cancelable dialog.
     */
    override fun onCancel(dialog: DialogInterface) {
        onCancel?.invoke()
        super.onCancel(dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bind = GenericPopUpDialogBinding.inflate(inflater, container, false)
        // The dialog must already exist here; requestFeature has to run before the window's
        // content is set.
        if (this.dialog!!.window != null) {
            this.dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            this.dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        }

        bind.apply {
            dialogGenericLayout.clipToOutline = true
            setUpView()
            listButton.forEach {
                // weightSum grows by 1 per AVButton or TextView and 0.2 per separator, so two
                // AVButtons with their separators give 2.4.
                layoutButton.weightSum += if (it is AVButton || it is TextView) {
                    1f
                } else .2f
                layoutButton.addView(it as View)
            }
        }

        // Called after the loop above so the newly added buttons and separators receive their
        // final params.
        setUpOrientation()

        bind.btnClose.apply {
            setOnDebouncedClickListener {
                onCloseButton?.invoke()
                // The keyboard is only dismissed when components were shown, since a text field
                // among them may have opened it.
                if (!hideComponent) requireView().also { Keyboard.forceDismiss(it) }
                // On a non-cancelable dialog the close button only runs onCloseButton and leaves
                // the dialog open.
                if (isCancelable) dismissAllowingStateLoss()
            }
            visibility = if (hideCloseButton || !isCancelable && hideCloseButton) View.GONE
            else View.VISIBLE
        }

        bind.tvContent.movementMethod = LinkMovementMethod.getInstance()
        return bind.root
    }

    /**
     * btn is a position in listButton including separators; an index pointing at a separator or
     * TextView makes the cast fail, and changes only take effect on a button already created by
     * addAVButton.
     */
    fun setButtonState(btn: Int, isEnable: Boolean) {
        val btnAdded = listButton[btn] as AVButton
        btnAdded.isEnabled = isEnable
    }

    /**
     * Builder style: GenericPopUpDialog().setup { title = "Hi"; addAVButton(...) { } }.show(fm);
     * configuration must happen before onCreateView, since the lists are read only there.
     */
    fun setup(block: GenericPopUpDialog.() -> Unit): GenericPopUpDialog {
        block(this)
        return this
    }

    /**
     * Always uses the fixed tag popup_dialog and does nothing when fm is null; it does not check
     * for an existing dialog.
     */
    fun show(fm: FragmentManager?) {
        fm?.beginTransaction()?.add(
            this, "popup_dialog"
        )?.commitAllowingStateLoss()
    }

    override fun show(fragmentManager: FragmentManager, tag: String?) {
        // A second call with a tag already present in the FragmentManager adds nothing, which
        // prevents stacking duplicates.
        if (fragmentManager.findFragmentByTag(tag) == null) {
            fragmentManager.beginTransaction().add(this, tag).commitAllowingStateLoss()
        }
    }
}
