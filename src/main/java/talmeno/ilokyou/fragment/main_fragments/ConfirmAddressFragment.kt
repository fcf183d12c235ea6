/*
 * Displays the user's postal address so they can confirm it or pick a replacement, then submits
 * the choice through a view model shared with the host activity. When the view is created, the
 * fragment loads the address, shows it, and enables the confirm button only when an address
 * exists. Tapping the address field opens a search screen, and its result replaces the current
 * selection. Confirming patches the address. On success the fragment clears the banner status and
 * gives up the back-press block so it can close.
 */
package talmeno.ilokyou.fragment.main_fragments

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.activityViewModels
import androidx.preference.PreferenceManager
import kotlinx.coroutines.flow.collectLatest
import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.api.UiState
import talmeno.ilokyou.app.AvBanner
import talmeno.ilokyou.app.Global
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.FragmentConfirmAddressBinding
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.entity.address.ResourceUserAddressModel
import talmeno.ilokyou.fragment.utils.SearchAddressDestination
import talmeno.ilokyou.util.Keyboard
import talmeno.ilokyou.util.extensions.activityForResult
import talmeno.ilokyou.util.extensions.ensureGone
import talmeno.ilokyou.util.extensions.ensureVisible
import talmeno.ilokyou.util.extensions.observeOnCreate
import talmeno.ilokyou.util.extensions.openWebPage
import talmeno.ilokyou.util.extensions.showError
import talmeno.ilokyou.util.setOnDebouncedClickListener

class ConfirmAddressFragment : BaseFragment() {

    var _bind: FragmentConfirmAddressBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroy, because _bind is null outside that
     * window.
     */
    val bind get() = _bind!!

    private val viewModel by activityViewModels<ConfirmAddressViewModel>()

    /**
     * Acts only on RESULT_OK with a non-null "address_selected" parcelable. API 33 and later use
     * the typed getParcelable overload, and older releases use the deprecated generic one.
     */
    private var actResAddress: ActivityResultLauncher<Intent> = activityForResult {
        if (it.resultCode == Activity.RESULT_OK) {
            val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.data?.extras?.getParcelable(
                    "address_selected",
                    ResourceUserAddressModel::class.java
                )
            } else {
                it.data?.extras?.getParcelable<ResourceUserAddressModel>("address_selected")
            }
            if (result != null) {
                bind.edtPostalLocation.setText(result.fullAddress)
                this.selectedAddress = result
                bind.btnValid.isEnabled = true
            }
        }
    }


    /**
     * Filled either by a successful load or by a search result. The confirm button reads it, and
     * it is non-null whenever that button has been enabled.
     */
    private var selectedAddress: ResourceUserAddressModel? = null

    // Swallows back presses until the address has been confirmed
    internal val backPressedCallback = object : OnBackPressedCallback(true) {
        // The empty body consumes each press. The callback is removed only after patching
        // succeeds.
        override fun handleOnBackPressed() {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _bind = FragmentConfirmAddressBinding.inflate(inflater, container, false)

        // Writes false under "showFixMainAddress" in the default shared preferences each time the
        // view is inflated.
        PreferenceManager.getDefaultSharedPreferences(requireContext())
            .edit()
            .putBoolean("showFixMainAddress", false)
            .apply()
        return bind.root
    }

    override fun onDestroy() {
        super.onDestroy()
        _bind = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to viewLifecycleOwner, so the dispatcher drops this registration when the view is
        // destroyed.
        requireActivity().onBackPressedDispatcher
            .addCallback(viewLifecycleOwner, backPressedCallback)

        setupListener()

        // Error hides the spinner and shows the message. Success stores the address, stops both
        // loaders and fills the view.
        observeOnCreate {
            viewModel.addressInfo.collectLatest {
                when (it) {
                    is UiState.Error -> {
                        it.error.showError(bind.root)
                        bind.loadingView.ensureGone()
                    }

                    is UiState.Loading -> {
                        bind.loadingView.ensureVisible()
                    }

                    is UiState.Success -> {
                        // Stored before setupView so the confirm button, once enabled, has an
                        // address to send.
                        selectedAddress = it.data.resourceUserAddressModel
                        bind.loadingView.ensureGone()
                        bind.btnValid.setLoading(false)
                        setupView(it.data)
                    }
                }
            }
        }

        // Drives only the confirm button's loading state. Success is the single path that lets the
        // screen close.
        observeOnCreate {
            viewModel.patchingAddressInfo.collectLatest {
                when (it) {
                    is UiState.Error -> {
                        it.error.showError(bind.root)
                        bind.btnValid.setLoading(false)
                    }

                    UiState.Loading -> {
                        bind.btnValid.setLoading(true)
                    }

                    is UiState.Success -> {
                        bind.btnValid.setLoading(false)
                        dataHolder().currentUser.bannerStatus = AvBanner.None
                        Keyboard.hide(bind.root)
                        // Removing the callback first is what lets the next call reach the normal
                        // back handling. Otherwise the empty handler above would swallow it and
                        // the screen would stay open.
                        backPressedCallback.remove()
                        activity?.onBackPressedDispatcher?.onBackPressed()
                    }
                }
            }
        }
        // Started after both collectors have been set up.
        viewModel.fetchAddressInfo()
    }

    /**
     * If the loaded model is null, the button stays disabled and the contact link appears.
     * Otherwise, the current address text is shown for confirmation.
     */
    private fun setupView(data: ResourceUserAddressModel.GeocodingInfo) {
        val resourceUserAddressModel = data.resourceUserAddressModel
        if (resourceUserAddressModel != null) {
            with(bind) {
                btnValid.isEnabled = true
                tvInfoPb.text =
                    "Pour des raisons techniques, nous avons besoin de confirmer votre adresse postale. Voici l'adresse actuelle de votre profil, veuillez la confirmer ou mettre à jour :"
                edtPostalLocation.setText(resourceUserAddressModel.fullAddress)
            }
        } else {
            with(bind) {
                btnValid.isEnabled = false
                tvInfoPb.text =
                    "Nous avons détecté un problème avec votre adresse postale : veuillez la mettre à jour."
                tvContact.ensureVisible()
            }
        }
    }

    private fun setupListener() {

        bind.tvContact.setOnDebouncedClickListener(true) {
            openWebPage(Global.zenDeskUri)
        }

        // Passes the field's current text to the search destination. The picked address comes back
        // through actResAddress.
        bind.edtPostalLocation.setOnClick {
            actResAddress.launch(
                NavigatorActivity.newIntent(
                    requireContext(),
                    SearchAddressDestination(bind.edtPostalLocation.text)
                )
            )
        }

        with(bind) {
            btnValid.setOnDebouncedClickListener {
                // The non-null assertion relies on the button being enabled only after
                // selectedAddress has been set.
                viewModel.patchAddressInfo(selectedAddress!!)
            }
        }
    }

    companion object {
        /**
         * Takes no arguments. All data is loaded by the view model after the view is created.
         */
        fun create(): ConfirmAddressFragment {
            return ConfirmAddressFragment()
        }
    }


}
