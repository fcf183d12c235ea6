/*
 * A bottom sheet that collects a customer phone number, checks it as it is typed and when the
 * field loses focus, and passes it to a callback set by the caller. A second button asks for
 * contacts permission and hands control to another callback instead. The text watcher stores the
 * latest text in phoneNumber, and the validate button reads it. Callers must set onValid and
 * fromContactBook before the user taps. Otherwise validate only closes the keyboard, and the
 * contacts path closes the sheet without notifying anyone.
 */
package talmeno.ilokyou.fragment.pro_tools.customer.new_

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import talmeno.ilokyou.R
import talmeno.ilokyou.databinding.FragmentProClientNewBottomSheetBinding
import talmeno.ilokyou.util.AskPermission
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.util.Keyboard
import talmeno.ilokyou.util.extensions.isNotPhone
import talmeno.ilokyou.util.extensions.isPhone
import talmeno.ilokyou.util.extensions.ensureVisible

class ProCustomerNewBottomSheet : BottomSheetDialogFragment() {
    lateinit var bind: FragmentProClientNewBottomSheetBinding

    /**
     * Receives the number when validate is tapped. While this is null, a tap shows no progress and
     * leaves the button enabled.
     */
    var onValid: ((String) -> Unit)? = null
    var fromContactBook: (() -> Unit)? = null

    /**
     * Updated after every edit, so it can hold invalid text. Validate is enabled only while
     * isPhone accepts the latest text.
     */
    var phoneNumber: String? = null

    companion object {
        private const val pleaseInsert = "Veuillez renseigner ce champ."
        private const val respectFormat = "Veuillez respecter le format requis (06xxxxxxxx ou 07xxxxxxxx)."

        fun create() = ProCustomerNewBottomSheet()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so it applies when the dialog is built.
        setStyle(STYLE_NORMAL, R.style.ChocoBottomSheetDialogThemeKeyboard)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The sheet container is looked up only once the dialog is shown. It is then set to
        // expanded, so the sheet opens at full height instead of its collapsed peek height.
        dialog.setOnShowListener { dialog ->
            val d = dialog as BottomSheetDialog
            val bottomSheet = d.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                BottomSheetBehavior.from(bottomSheet)
                    .apply { state = BottomSheetBehavior.STATE_EXPANDED }
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bind = FragmentProClientNewBottomSheetBinding.inflate(inflater, container, false)

        bind.menuBtnClose.setOnDebouncedClickListener {
            dismissAllowingStateLoss()
        }

        // Errors are set only when focus leaves the field. Blank text gets pleaseInsert, and any
        // other text rejected by isNotPhone gets respectFormat.
        bind.edtPhone.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                if (bind.edtPhone.text.isNullOrBlank()) {
                    bind.edtLayoutPhone.error = pleaseInsert
                } else {
                    if ((bind.edtPhone.text.toString()).isNotPhone()) {
                        bind.edtLayoutPhone.error = respectFormat
                    }
                }
            }
        }

        bind.edtPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun afterTextChanged(p0: Editable?) {
                phoneNumber = p0?.toString()
                // Only a valid number clears the error and shows the green check. Invalid text
                // removes the icon and disables validate, but an error set on focus loss stays
                // until the text becomes valid.
                if ((p0.toString()).isPhone()) {
                    bind.edtLayoutPhone.error = null
                    bind.edtLayoutPhone.endIconDrawable = ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_check_circle_green
                    )
                    bind.edtLayoutPhone.setEndIconTintList(ContextCompat.getColorStateList(
                        requireContext(),
                        R.color.green_50
                    ))
                    bind.btnValid.isEnabled = true
                } else {
                    bind.edtLayoutPhone.endIconDrawable = null
                    bind.btnValid.isEnabled = false
                }
            }
        })

        bind.btnFromContacts.setOnDebouncedClickListener {
            Keyboard.forceDismiss(bind.root)
            goToimportContacts()
        }

        bind.btnValid.setOnDebouncedClickListener {
            onValid?.let {
                // Showing progress and disabling the button before the call blocks repeat taps.
                // The sheet is not dismissed here, so the caller must close it.
                bind.pgbValid.ensureVisible()
                bind.btnValid.isEnabled = false

                it.invoke(phoneNumber.orEmpty())
            }

            Keyboard.forceDismiss(bind.root)
        }

        return bind.root
    }

    private fun goToimportContacts() {
        val askPermission = AskPermission()
        // The lambda calls fromContactBook and then dismisses the sheet. When it runs is decided
        // by AskPermission.askContacts.
        askPermission.askContacts(this) {
            fromContactBook?.invoke()
            dismissAllowingStateLoss()
        }
    }
}
