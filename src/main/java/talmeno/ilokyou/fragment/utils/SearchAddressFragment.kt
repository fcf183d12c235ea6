/*
 * Presents an address search screen backed by the activity-scoped SearchAddressViewModel. Text
 * typed into the address field restarts a short countdown, and when it ends with at least three
 * characters after trimSpace the view model is asked to fetch; its UiState flow then fills the
 * list adapter. The user can instead use the current position: after the location permission, the
 * coordinates are resolved to addresses and the first one is written into the field. Tapping a
 * result calls onValidAddress, then either finishes the activity with a result or pops this
 * fragment, and keyboard visibility decides whether a not-found error is shown or cleared.
 */
package talmeno.ilokyou.fragment.utils

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.findFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.eltetra.alloicons.IconGenerator
import com.eltetra.alloicons.IconName

import gun0912.tedkeyboardobserver.TedKeyboardObserver

import kotlinx.coroutines.flow.collectLatest

import talmeno.ilokyou.R
import talmeno.ilokyou.api.UiState
import talmeno.ilokyou.app.MyLocation
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.SearchAddressFragmentBinding
import talmeno.ilokyou.entity.address.ResourceUserAddressModel
import talmeno.ilokyou.util.AskPermission
import talmeno.ilokyou.util.Keyboard
import talmeno.ilokyou.util.PimpMyToast
import talmeno.ilokyou.util.drawable
import talmeno.ilokyou.util.myTimer
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.util.extensions.ensureGone
import talmeno.ilokyou.util.extensions.ensureVisible
import talmeno.ilokyou.util.extensions.observeOnCreate
import talmeno.ilokyou.util.extensions.setBackGround
import talmeno.ilokyou.util.extensions.showError
import talmeno.ilokyou.util.extensions.trimSpace

@StabilityInferred(parameters = 0)
class SearchAddressFragment : BaseFragment() {
    companion object {
        /**
         * A null isSearchPrecise falls back to true, so passing null acts like the default;
         * onValidAddress has no default here, so each caller of create supplies one.
         */
        fun create(
            address: String? = null,
            isSearchPrecise: Boolean? = true,
            canSelect: Boolean = true,
            onValidAddress: (address: ResourceUserAddressModel) -> Unit,
        ): SearchAddressFragment {

            val fragment = SearchAddressFragment()
            fragment.address = address
            fragment.onValidAddress = onValidAddress
            fragment.isSearchPrecise = isSearchPrecise ?: true
            fragment.canSelect = canSelect
            return fragment
        }
    }

    /**
     * Scoped to the activity, so any fragment of the same activity using activityViewModels gets
     * this same instance and its address flow.
     */
    val viewModel: SearchAddressViewModel by activityViewModels()
    internal val adapter by lazy { SearchAddressFragmentAdapter() }
    /**
     * Defaults to a no-op, so a fragment built without create still handles item clicks without
     * calling anything.
     */
    var onValidAddress: (address: ResourceUserAddressModel) -> Unit = {}

    var _bind: SearchAddressFragmentBinding? = null
    /**
     * Non-null view of _bind; reading it before onCreateView has set _bind throws.
     */
    val bind: SearchAddressFragmentBinding get() = _bind!!
    /**
     * Set in onCreateView, so getLocation must only run after the view exists.
     */
    private lateinit var myLocation: MyLocation
    private var address: String? = null
    private var isSearchPrecise: Boolean = true
    private var canSelect: Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _bind = SearchAddressFragmentBinding.inflate(inflater, container, false)
        myLocation = MyLocation(requireContext())
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        myTimer(150L) {
            Keyboard.showAndFocusOn(bind.edtAdresse.bind.edtContentText)
        }

        observeOnCreate {
            // collectLatest drops the handling of an older state when a newer one arrives. Loading
            // does nothing, so the previous results stay listed until a Success or Error replaces
            // them. Success passes the current field text along with the data.
            viewModel.addressModel.collectLatest {
                when (it) {
                    is UiState.Error -> it.error.showError(bind.root)
                    UiState.Loading -> {}

                    is UiState.Success -> {
                        adapter.getAddressList(it.data, bind.edtAdresse.text)
                    }
                }
            }
        }

        setupView()
    }

    override fun onDestroyView() {
        // Cancelling here keeps onFinish from reading bind after the view is torn down.
        timerSearch.cancel()
        super.onDestroyView()
    }

    // Debounces the address search while the user is typing
    private val timerSearch = object : CountDownTimer(160, 1000) {
        // Built as CountDownTimer(160, 1000): the interval is longer than the total, so no tick
        // comes first and onFinish runs 160 ms after the latest start. Since every text change
        // cancels and restarts it, typing "rue" quickly and pausing gives one fetch, not three.
        override fun onFinish() {
            // The length check uses trimSpace, but fetch receives the untrimmed text; input that
            // passes the raw length test in afterTextChanged can still be stopped here.
            if ((bind.edtAdresse.text ?: "").trimSpace().length >= 3) {
                viewModel.fetch(bind.edtAdresse.text ?: "", isSearchPrecise)
            }
        }

        override fun onTick(millisUntilFinished: Long) {

        }
    }

    internal fun getLocation() {
        // Both outcomes hide the loader and put back the clear icon that was removed when the
        // location request started. On success only the first address is used, and a null or empty
        // list leaves the field unchanged.
        myLocation.requestUpdate(object : MyLocation.Listener {
            override fun onUpdate(latitude: Double, longitude: Double) {
                viewModel.getMultipleAddressFromLocationFetch(
                    longitude = longitude,
                    latitude = latitude,
                    onError = {
                        bind.pgbLoader.ensureGone()
                        bind.edtAdresse.setActionIcon(drawable(R.drawable.ic_xmark_dp16_solid))
                        PimpMyToast(requireContext()).error(it)
                    },
                    onSuccess = {
                        bind.pgbLoader.ensureGone()
                        bind.edtAdresse.setActionIcon(drawable(R.drawable.ic_xmark_dp16_solid))
                        if (it != null && it.isNotEmpty()) {
                            bind.edtAdresse.setText(it[0].fullAddress)
                            bind.edtAdresse.setSelection(bind.edtAdresse.text?.length)
                            bind.edtAdresse.clearOnError()
                            bind.edtAdresse.bind.layoutText.background =
                                drawable(R.drawable.background_rounded_neutral_10_8dp)
                        }
                    }
                )
            }

            // Only a toast is shown; the field and list are not touched.
            override fun unavailable() {
                PimpMyToast(context).orangeTopToast("Nous n\u2019avons pas r\u00e9ussi \u00e0 vous g\u00e9olocaliser.")
            }

        })
    }

    private fun setupView() {
        bind.edtAdresse.bind.edtContentText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Three or more raw characters restart the debounce. Anything shorter cancels a
                // pending search and empties the list, so a search started before deleting text
                // does not fire.
                if (s != null && s.length > 2) {
                    timerSearch.cancel()
                    timerSearch.start()

                } else {

                    timerSearch.cancel()

                    adapter.getAddressList(emptyList(), bind.edtAdresse.text)
                }
            }

        })

        bind.rvLocation.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        bind.rvLocation.adapter = adapter
        adapter.onClickItem = {
            Keyboard.forceDismiss(bind.edtAdresse)
            onValidAddress.invoke(it)
            // onValidAddress has already run in both branches. A precise address ends the whole
            // activity with it under "address_selected" (unless created with canSelect = false),
            // while any other address only pops this fragment.
            if (it.isPrecise && canSelect) {
                // putExtra takes the model directly, so ResourceUserAddressModel must fit one of
                // its overloads, such as Parcelable or Serializable, for the caller to read it
                // back.
                val intent = Intent()
                intent.putExtra("address_selected", it)
                requireActivity().setResult(RESULT_OK, intent)
                requireActivity().finish()
            } else {
                parentFragmentManager.popBackStack()
            }
        }

        // Prefills with the address given to create and puts the cursor at its end.
        bind.edtAdresse.setText(address)
        bind.edtAdresse.setSelection(bind.edtAdresse.text?.length)
        bind.edtAdresse.bind.imgAction.setImageDrawable(null)

        // The clear icon is shown only for a non-empty prefilled address; doAfterTextChanged below
        // applies the same rule on every later edit.
        if (!address.isNullOrEmpty()) {

            bind.edtAdresse.bind.imgAction.setImageDrawable(
                IconGenerator(IconName.Xmark).builder {
                    setColor(R.color.neutral_100)
                }.build(requireContext())
            )

        }
        // The action icon clears the field to an empty string.
        bind.edtAdresse.setOnClickIconAction {
            bind.edtAdresse.setText("")
        }
        bind.ivBack.setOnDebouncedClickListener(true) {
            parentFragmentManager.popBackStack()
        }

        bind.layoutActualPos.setOnDebouncedClickListener(true) {

            // askLocation is given the fragment found from the root view. Its block shows the
            // loader and removes the action icon before requesting the position, and both
            // callbacks in getLocation undo these.
            AskPermission()
                .askLocation(bind.root.findFragment()) {
                    bind.pgbLoader.ensureVisible()
                    bind.edtAdresse.setActionIcon(null)
                    getLocation()
                }
        }

        bind.edtAdresse.doAfterTextChanged {
            if (!bind.edtAdresse.text.isNullOrEmpty()) {
                bind.edtAdresse.bind.imgAction.setImageDrawable(
                    IconGenerator(IconName.Xmark).builder {
                        setColor(R.color.neutral_100)
                    }.build(requireContext())
                )
            } else {
                bind.edtAdresse.bind.imgAction.setImageDrawable(null)
            }

        }

        // When the keyboard closes on a typed address with no result, show it as not found
        requireActivity().let {
            TedKeyboardObserver(it).listen { isShow ->
                if (!isShow) {
                    // Not found means at least three characters after trim and an empty adapter;
                    // for example "zzzz" with no results turns the field red with the error text.
                    // return@listen skips the clearing branch below, so the error stays visible.
                    if ((bind.edtAdresse.text?.trim()?.length ?: 0) >= 3 && adapter.itemCount == 0) {
                        adapter.getAddressList(emptyList(), bind.edtAdresse.text)

                        bind.edtAdresse.setOnError(true)
                        bind.edtAdresse.setErrorText("Adresse introuvable. Veuillez saisir une adresse compl\u00e8te.")
                        bind.edtAdresse.bind.layoutText.setBackGround(
                            R.color.neutral_10,
                            R.color.negative,
                            1,
                            8f
                        )
                        return@listen
                    }

                }

                // When the keyboard reopens, the error is cleared and the current text is searched
                // again. This search passes isSearchPrecise, like the typed search.
                if (isShow) {
                    bind.edtAdresse.clearOnError()
                    bind.edtAdresse.bind.layoutText.background = drawable(R.drawable.background_rounded_neutral_10_8dp)

                    if ((bind.edtAdresse.text?.trimSpace()?.length ?: 0) >= 3) {
                        viewModel.fetch(bind.edtAdresse.text ?: "", isSearchPrecise)
                    }
                } else {
                    // Hiding the keyboard in any other case, with results or with short text,
                    // removes an error left from an earlier check.
                    bind.edtAdresse.clearOnError()
                    bind.edtAdresse.bind.layoutText.background = drawable(R.drawable.background_rounded_neutral_10_8dp)

                }


            }
        }
    }

}
