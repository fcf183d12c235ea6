/*
 * Shows a bottom sheet saying that login through a given provider is failing, and points the user
 * to email-and-password login or a forgotten-password flow. The create factory sets the provider
 * before the sheet is shown. onCreateView then builds the title and message from that provider's
 * title and wires two buttons. Both buttons close the sheet, and the forgotten-password button
 * also runs a callback the host assigns.
 */
package talmeno.ilokyou.fragment_offline

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlin.jvm.JvmStatic
import talmeno.ilokyou.R
import talmeno.ilokyou.databinding.BottomSheetDisableServiceLoginBinding
import talmeno.ilokyou.util.setOnDebouncedClickListener

class DisableServiceLoginBottomSheet: BottomSheetDialogFragment() {

    private lateinit var bind: BottomSheetDisableServiceLoginBinding
    /**
     * Stays FACEBOOK when the sheet is built without create.
     */
    private var service = DisableLoginService.FACEBOOK
    /**
     * Runs after dismissal on the forgot-password tap, and does nothing unless the host replaces
     * it.
     */
    var onForgetPassword : () -> Unit = {}

    companion object{
        @JvmStatic
        fun create(service:DisableLoginService):DisableServiceLoginBottomSheet{
            return DisableServiceLoginBottomSheet().apply {
                this.service = service
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // setStyle comes before super.onCreate so the themed dialog is used.
        setStyle(STYLE_NORMAL,R.style.ChocoBottomSheetDialogTheme)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bind = BottomSheetDisableServiceLoginBinding.inflate(inflater, container,false)

        bind.title.text = "Continuer avec ${service.title}"
        bind.tvContent.text = "${service.title} rencontre un problème. " +
                "Vous pouvez vous connecter avec un e-mail et un mot de passe. \n\n" +
                "Si vous ne connaissez pas le mot de passe Quartio associé à " +
                "votre compte ${service.title}, vous pouvez en générer un nouveau " +
                "en cliquant sur “Mot de passe oublié”."

        bind.menuBtnClose.setOnDebouncedClickListener {  dismissAllowingStateLoss() }
        // Closes the sheet first, then hands control to the host's callback.
        bind.btnForgetPassword.setOnDebouncedClickListener { dismissAllowingStateLoss(); onForgetPassword() }

        return bind.root
    }
}
