/*
 * Shows one customer's details. It fetches the customer by id through a view model shared across
 * the activity, then fills in the avatar or initials, the name, the action buttons and a small
 * static map. create() sets the id and two flags before the view exists, because onCreateView
 * reads them. setUpView keeps the loaded customer for the edit button and sends each button to a
 * system dial or map intent or to a NavigatorActivity destination. The MapView gets the fragment's
 * lifecycle calls from the overrides at the end, which read the binding through _bind so they do
 * not throw once it is cleared.
 */
package talmeno.ilokyou.fragment.pro_tools.customer.view

import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.drawable.toBitmap
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.setViewTreeLifecycleOwner
import coil.Coil
import coil.request.ImageRequest
import coil.target.Target
import coil.transform.CircleCropTransformation
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.MarkerOptions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import talmeno.ilokyou.R
import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.FragmentProClientBinding
import talmeno.ilokyou.entity.pro_tools.Customer
import talmeno.ilokyou.entity.pro_tools.OrderType
import talmeno.ilokyou.fragment.pro_tools.customer.ProCustomerViewModel
import talmeno.ilokyou.fragment.pro_tools.customer.new_.ProCustomerNewFragment
import talmeno.ilokyou.fragment.pro_tools.customer.new_.ProCustomerType
import talmeno.ilokyou.fragment.pro_tools.order.list.ProOrdersDestination
import talmeno.ilokyou.fragment.pro_tools.order.list.SearchObject
import talmeno.ilokyou.fragment.pro_tools.payement.list.PaymentsListDestination
import talmeno.ilokyou.fragment.profile.view_profile.ProfileData
import talmeno.ilokyou.fragment.profile.view_profile.ProfileDestination
import talmeno.ilokyou.navigation.replace
import talmeno.ilokyou.util.GenericPopUpDialog
import talmeno.ilokyou.util.PimpMyToast
import talmeno.ilokyou.util.dimenPx
import talmeno.ilokyou.util.extensions.enableContent
import talmeno.ilokyou.util.extensions.ensureGone
import talmeno.ilokyou.util.extensions.ensureVisible
import talmeno.ilokyou.util.extensions.load
import talmeno.ilokyou.util.setOnDebouncedClickListener

class ProCustomerFragment : BaseFragment() {

    /**
     * Set only by create(), and passed to getCustomer and deleteCustomer, so a fragment built
     * without create() asks for id -1.
     */
    private var customerId: Long = -1
    /**
     * When true, onCreateView hides the delete section.
     */
    private var fromOrder = false
    /**
     * When true, onCreateView shows the edit section and wires its button.
     */
    private var editClient = false

    /**
     * Inflated in onCreateView and cleared in onDestroy, not in onDestroyView, so it outlives the
     * view until the fragment itself is destroyed.
     */
    private var _bind: FragmentProClientBinding? = null

    /**
     * Scoped to the activity, so every fragment in the same activity that uses this delegate gets
     * the same ProCustomerViewModel instance.
     */
    private val viewModel: ProCustomerViewModel by activityViewModels()

    /**
     * Null until getCustomer succeeds, so tapping edit before then does nothing.
     */
    private var customer: Customer? = null

    /**
     * Throws if read while _bind is null; the lifecycle overrides use _bind? instead for that
     * reason.
     */
    private val bind: FragmentProClientBinding
        get() = _bind!!


    /**
     * Waits for the map and then for it to finish loading, styles it, and turns off the toolbar
     * and every gesture, leaving a fixed preview. The marker is added only once Coil has delivered
     * the avatar.
     */
    private fun setUpMap(customer: Customer) {
        val fragment = this
        bind.searchDetailMap.getMapAsync { map ->
            map.setOnMapLoadedCallback {
                map.setMapStyle(
                    MapStyleOptions.loadRawResourceStyle(
                        bind.root.context,
                        R.raw.map_style_json_bis
                    )
                )
                map.uiSettings.isMapToolbarEnabled = false
                map.uiSettings.isMyLocationButtonEnabled = false
                map.uiSettings.isZoomControlsEnabled = false
                map.uiSettings.isZoomGesturesEnabled = false
                map.uiSettings.isRotateGesturesEnabled = false
                map.uiSettings.isScrollGesturesEnabled = false
                val lng = LatLng(customer.latitude, customer.longitude)

                // Clears any marker left by an earlier call so markers do not stack.
                map.clear()

                // Checked because viewLifecycleOwner throws when the fragment has no view, which
                // can happen by the time the map finishes loading.
                if (fragment.view != null) {
                    viewLifecycleOwner.lifecycleScope.launch {
                        withContext(Dispatchers.Main) {
                            try {
                                // Load the avatar as a round marker on the customer's location
                                val request = ImageRequest.Builder(requireContext())
                                    .data(customer.avatar)
                                    .error(
                                        R.drawable.avatar
                                    )
                                    .placeholder(
                                        R.drawable.avatar
                                    )
                                    .transformations(listOf(CircleCropTransformation()))
                                    .target(object : Target {
                                        // A failed load gets the error drawable (the default
                                        // avatar), which marks the place the same way.
                                        override fun onError(error: Drawable?) {
                                            // The error drawable is the default avatar; if it is
                                            // null, no marker is added and the camera stays where
                                            // it is.
                                            error?.let { onSuccess(it) }
                                        }

                                        // Left empty so the placeholder never becomes a marker;
                                        // only onSuccess or onError adds one.
                                        override fun onStart(placeholder: Drawable?) {

                                        }

                                        // Adds the marker and moves the camera.
                                        override fun onSuccess(result: Drawable) {
                                            // The icon is rendered at gu_5 by gu_5 pixels. Anchor
                                            // 0.5, 0.5 puts the centre of the round avatar on the
                                            // customer's point, not its bottom edge.
                                            val options = MarkerOptions().position(lng)
                                            options.icon(
                                                BitmapDescriptorFactory.fromBitmap(
                                                    result.toBitmap(
                                                        dimenPx(R.dimen.gu_5),
                                                        dimenPx(R.dimen.gu_5)
                                                    )
                                                )
                                            ).anchor(0.5F, 0.5F)
                                            // The camera then animates to the point at zoom 11.
                                            map.addMarker(options)
                                            map.animateCamera(
                                                CameraUpdateFactory.newLatLngZoom(
                                                    lng,
                                                    11f
                                                )
                                            )

                                        }

                                    }).build()
                                // Enqueue returns at once, so the try block only guards building
                                // and queuing; load failures arrive through onError.
                                Coil.imageLoader(requireContext()).enqueue(request)

                            } catch (ex: CallError) {
                                Timber.e(ex)
                            } catch (ex: Exception) {
                                Timber.e(ex)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Stores the customer, then binds text and images and wires every button with a click listener
     * built around this customer.
     */
    private fun setUpView(customer: Customer) {
        this.customer = customer
        // Initials shown in place of a missing avatar
        val sourceLetter =
            if (!customer.lastName.isNullOrBlank() || customer.firstName.isNotBlank()) {

                // Example: "Anne" with "Roy" gives "AR", "Anne" with a null last name gives "A", a
                // blank first name with "Roy" gives "R". If both are blank, firstLetter() is used.
                if (customer.firstName.isNotBlank()) {
                    if (!customer.lastName.isNullOrBlank()) {
                        "${customer.firstName[0]}${customer.lastName!![0]}"
                    } else customer.firstName[0].toString()
                } else customer.lastName!![0].toString()

            } else customer.firstLetter().toString()



        // "NoAvatar" marks a customer without a picture. That case, and a failed image load, both
        // show the initials and hide the image.
        if (customer.avatar == "NoAvatar") {
            bind.tvNoPic.text = sourceLetter
            bind.imgAvatar.ensureGone()
        } else {
            bind.imgAvatar.ensureVisible()
            bind.imgAvatar.load(customer.avatar) {
                onError = {
                    bind.tvNoPic.text = sourceLetter
                    bind.imgAvatar.ensureGone()
                }
            }
        }
        // With a blank last name this leaves a trailing space, e.g. "Anne ". The same string is
        // used as the search text for invoices, quotes and payments.
        bind.tvName.text =
            "${customer.firstName} ${if (!customer.lastName.isNullOrBlank()) customer.lastName else ""}"
        // Visible only when a commercial name exists.
        bind.tvSecondary.isVisible =
            (!customer.commercialName.isNullOrBlank())
        bind.tvSecondary.text = customer.commercialName

        // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
        bind.btnCall.setOnDebouncedClickListener {
            val intent = Intent(
                Intent.ACTION_DIAL, Uri.fromParts(
                    "tel", customer.phone, null
                )
            )
            startActivity(intent)
        }

        // Opens the invoice list searched by the customer's display name; the quote button below
        // does the same with OrderType.Quote.
        bind.btnFact.setOnDebouncedClickListener {
            startActivity(
                NavigatorActivity.newIntent(
                    requireContext(), ProOrdersDestination(
                        typeOrder = OrderType.Invoice,
                        searchObject = SearchObject(
                            "${customer.firstName} ${if (!customer.lastName.isNullOrBlank()) customer.lastName else ""}"
                        )
                    )
                )
            )
        }

        bind.btnDevis.setOnDebouncedClickListener {
            startActivity(
                NavigatorActivity.newIntent(
                    requireContext(), ProOrdersDestination(
                        typeOrder = OrderType.Quote, searchObject = SearchObject(
                            "${customer.firstName} ${if (!customer.lastName.isNullOrBlank()) customer.lastName else ""}"
                        )
                    )
                )
            )
        }

        bind.btnMap.setOnDebouncedClickListener {
            // A geo URI with the coordinates plus the address as the query, handled by any app
            // that accepts ACTION_VIEW on it.
            val gmmIntentUri =
                Uri.parse("geo:${customer.latitude},${customer.longitude}?q=${customer.address}&mode=b")
            val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
            startActivity(mapIntent)
        }

        bind.btnPayment.setOnDebouncedClickListener {
            startActivity(
                NavigatorActivity.newIntent(
                    requireContext(), PaymentsListDestination(
                        customerName = "${customer.firstName} ${if (!customer.lastName.isNullOrBlank()) customer.lastName else ""}"
                    )
                )
            )
        }


        // A blank address or exactly "France" counts as no usable location; the map is hidden and
        // its button disabled.
        if (customer.address.isNotBlank() && customer.address != "France") {
            setUpMap(customer)
        } else {
            bind.btnMap.enableContent(false)
            bind.searchDetailMap.ensureGone()
        }

        // The profile button works only for a customer linked to an avId.
        if (customer.avId == null) {
            bind.btnProfile.enableContent(false)
        } else {
            bind.btnProfile.setOnDebouncedClickListener {
                startActivity(
                    NavigatorActivity.newIntent(
                        requireContext(),
                        ProfileDestination(
                            customer.avId.toString(),
                            data = ProfileData()
                        )
                    )
                )
            }
        }

        // Deletion needs a confirmation in a pop-up; only the delete button calls the view model.
        bind.btnDelete.setOnDebouncedClickListener {
            val dialog = GenericPopUpDialog()
            dialog.title = getString(R.string.customer_info_view_delete_customer)
            dialog.message = getString(R.string.btn_delete_message)
            dialog.addTextViewButton(getString(R.string.cancel_cta), null) {

            }
            dialog.addTextViewButton(getString(R.string.delete_cta), R.color.negative) {
                // First callback runs on failure, second on success, the same order getCustomer
                // uses below.
                viewModel.deleteCustomer(customerId, {
                    PimpMyToast(dialog.context).error()
                }, {
                    val name =
                        "${customer.firstName}${if (customer.lastName.isNullOrBlank()) "" else " ${customer.lastName}"}"

                    PimpMyToast(dialog.context).greenTopToast(
                        getString(
                            R.string.btn_delete_success_message,
                            name
                        )
                    )
                    // Leaves this screen by sending back to the dialog's host activity, if the
                    // dialog is still attached.
                    dialog.activity?.onBackPressedDispatcher?.onBackPressed()
                })
            }
            dialog.isCancelable = true
            dialog.show(parentFragmentManager, null)
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _bind =
            FragmentProClientBinding.inflate(inflater, container, false)

        // MapView needs the host's lifecycle calls forwarded: onCreate here, then onResume,
        // onPause, onLowMemory and onDestroyView in the overrides below.
        bind.searchDetailMap.onCreate(savedInstanceState)
        // Gives views inside the map a lifecycle owner tied to the fragment's view.
        bind.searchDetailMap.setViewTreeLifecycleOwner(viewLifecycleOwner)
        if (fromOrder) {
            bind.layoutDelete.ensureGone()
        }
        // Clips the map to its outline so its corners follow the background shape.
        bind.searchDetailMap.clipToOutline = true

        if (editClient) {
            bind.layoutEdit.ensureVisible()
            // Replaces this fragment with the customer form in edit mode, prefilled from the
            // loaded customer.
            bind.btnEdit.setOnDebouncedClickListener {
                customer?.let {
                    parentFragmentManager.replace(
                        ProCustomerNewFragment.create(
                            it.phone,
                            ProCustomerViewModel.Companion.SourcesTypes.Contact,
                            ProCustomerType.EditFromList,
                            it
                        )
                    )
                }
            }
        } else bind.layoutEdit.ensureGone()



        // On failure the screen goes back. On success the view is filled and the loading overlay
        // is hidden, which stays shown until then.
        viewModel.getCustomer(customerId, {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }, {
            setUpView(it)
            bind.loadingView.ensureGone()
        })

        return bind.root
    }

    companion object {
        @JvmStatic
        fun create(id: Long, fromOrder: Boolean, editClient: Boolean): ProCustomerFragment {
            // The flags are set on the new instance before it is attached, so onCreateView sees
            // them.
            return ProCustomerFragment().apply {
                customerId = id
                this.fromOrder = fromOrder
                this.editClient = editClient
            }
        }
    }

    /**
     * Runs after onDestroyView, so the binding is dropped only here.
     */
    override fun onDestroy() {
        super.onDestroy()
        _bind = null
    }

    override fun onDestroyView() {
        // Detaches the map's child views and destroys the MapView before the fragment's own view
        // teardown.
        _bind?.searchDetailMap?.removeAllViews()
        _bind?.searchDetailMap?.onDestroy()
        super.onDestroyView()
    }


    override fun onLowMemory() {
        super.onLowMemory()
        // Passes low-memory signals to the map, if a binding still exists.
        _bind?.searchDetailMap?.onLowMemory()
    }

    override fun onPause() {
        // The map is paused before the fragment pauses.
        _bind?.searchDetailMap?.onPause()
        super.onPause()
    }

    override fun onResume() {
        // The map is resumed before the fragment resumes.
        _bind?.searchDetailMap?.onResume()
        super.onResume()
    }
}
