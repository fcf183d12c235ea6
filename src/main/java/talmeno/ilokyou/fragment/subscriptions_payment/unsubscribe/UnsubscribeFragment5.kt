/*
 * Final confirmation step of the unsubscribe flow, reached once the user has seen the cancellation
 * warning. Cancelling closes the whole activity. Confirming calls the activity-scoped
 * UnsubscribeViewModel: on failure it shows an error toast, and on success it pushes
 * UnsubscribeFragmentFinal with the value the view model returns. A back stack listener is
 * registered when the view is created and removed when it is destroyed, and it clears the confirm
 * button's loading state whenever the parent back stack changes.
 */
package talmeno.ilokyou.fragment.subscriptions_payment.unsubscribe

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.FragmentUnsubscribe5Binding
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.navigation.addFragment
import talmeno.ilokyou.util.PimpMyToast
import talmeno.ilokyou.util.setOnDebouncedClickListener

class UnsubscribeFragment5 : BaseFragment() {

    /**
     * Scoped to the host activity, so any fragment there that asks for the same type gets this
     * instance.
     */
    private val viewModel: UnsubscribeViewModel by activityViewModels()
    lateinit var bind: FragmentUnsubscribe5Binding
    /**
     * Reads bind when it fires, so it must only be registered while the view exists.
     */
    private val backStackListener = FragmentManager.OnBackStackChangedListener {
        bind.btnValid.setLoading(false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bind = FragmentUnsubscribe5Binding.inflate(inflater,container,false)
        bind.btnCancel.setOnDebouncedClickListener {
            matomoTracker.trackEvent("Résiliation","Annuler_logiciel","click")
            // Ends the activity instead of going back one screen.
            activity?.finish()
        }
        // Pro users get this text in place of the layout's default description.
        if (dataHolder().currentUser.pro.isPro() ){
            bind.tvDescription.text = "Sans demande de résiliation de votre option, elle sera résiliée automatiquement à la fin de l’engagement de votre abonnement Premier, et votre profil ne sera plus mis en avant."
        }
        // Reset the validation button when coming back to this screen
        parentFragmentManager.addOnBackStackChangedListener(backStackListener)
        bind.btnValid.setOnDebouncedClickListener {
            // The first lambda handles failure with a message, and the second handles success with
            // the value passed on to the final screen.
            viewModel.unsubscribe(
                {
                    PimpMyToast(requireContext()).error(it)
                    bind.btnValid.setLoading(false)
                },
                {
                    parentFragmentManager.addFragment(
                        UnsubscribeFragmentFinal.create(it)
                    )
                }
            )
        }
        return bind.root
    }

    override fun onDestroyView() {
        // Undoes the registration made in onCreateView. Without this, each recreated view would
        // add another listener that still holds an old binding.
        parentFragmentManager.removeOnBackStackChangedListener(backStackListener)
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun create(): UnsubscribeFragment5 {
            return UnsubscribeFragment5()
        }
    }
}
