/*
 * Lets the user edit a public profile presentation: a bio, a degree, a tariff text, a weekly
 * availability calendar and insurance attestations. On view creation it waits for the shared view
 * model's profile if needed. It then wires listeners, fills the fields and starts observing the
 * insurance list. Each text edit is written straight into `viewModel.profileUser` and reported
 * through `updateCompletion`, keyed by the `tag` of a section's title view. `updatePastille` looks
 * up views by those same tags and swaps in valid or warning icons. The calendar RecyclerView and
 * its TabLayout follow each other's position through two guard flags.
 */
package talmeno.ilokyou.fragment.profile.edit_profile.public_profile.pager_fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import talmeno.ilokyou.R
import talmeno.ilokyou.api.ApiErrors
import talmeno.ilokyou.api.CallError
import talmeno.ilokyou.api.ErrorField
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.FragmentEditProfilePresentationBinding
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.entity.users.ProfileUser
import talmeno.ilokyou.fragment.profile.edit_profile.personnal_informations.pager_fragments.child_fragments.AddInsuranceBTS
import talmeno.ilokyou.fragment.profile.edit_profile.personnal_informations.pager_fragments.child_fragments.InsuranceAdapter
import talmeno.ilokyou.fragment.profile.edit_profile.public_profile.EditProfileViewModel
import talmeno.ilokyou.fragment.profile.edit_profile.public_profile.calendar.EditProfileCalendarAdapter
import talmeno.ilokyou.util.GenericPopUpDialog
import talmeno.ilokyou.util.PimpMyToast
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.util.extensions.addEmojiFilter
import talmeno.ilokyou.util.extensions.applyCollapse
import talmeno.ilokyou.util.extensions.changeWindowColors
import talmeno.ilokyou.util.extensions.counterText
import talmeno.ilokyou.util.extensions.ensureGone
import talmeno.ilokyou.util.extensions.ensureVisible
import talmeno.ilokyou.util.extensions.setStartDrawable
import talmeno.ilokyou.util.extensions.toEditable
import talmeno.ilokyou.util.extensions.tryGet
import talmeno.ilokyou.util.extensions.tryMap
import talmeno.ilokyou.util.extensions.tryString

class EditProfileFragmentEditPres : BaseFragment() {
    companion object {
        @JvmStatic
        fun create() = EditProfileFragmentEditPres()
    }

    lateinit var bind: FragmentEditProfilePresentationBinding
    /**
     * Scoped to the host activity, so the edits made to `profileUser` here outlive this fragment's
     * view and reach any fragment of the same activity that uses this view model.
     */
    private val viewModel by activityViewModels<EditProfileViewModel>()
    /**
     * True only while `onScrolled` selects a tab, so the `onTabSelected` call it triggers does not
     * start a new scroll back to that tab.
     */
    private var changeFromRv = false
    /**
     * Set when a tab click starts a smooth scroll and cleared on IDLE or DRAGGING, so `onScrolled`
     * does not select every tab the animation passes through.
     */
    private var changeFromTab = false


    /**
     * On every non-empty emission the list is rebuilt: `setUpInsurances` reassigns the layout
     * manager and adapter, and the items are pushed in. With 2 items the add button shows; with 3
     * or more it is hidden. An empty or null list only hides the RecyclerView and leaves the
     * button as it was.
     */
    private fun addObservers() = with(viewModel) {
        insurancesLD.observe(viewLifecycleOwner) {
            if (!it.isNullOrEmpty()) {
                setUpInsurances()
                bind.rvInsurance.ensureVisible()
                adapter.updateItem(items = it)

                if (it.size >= 3) {
                    bind.btnAddInssurance.ensureGone()
                } else {
                    bind.btnAddInssurance.ensureVisible()
                }
            } else {
                bind.rvInsurance.ensureGone()
            }
        }
    }

    /**
     * Recomputes completion from the current field contents using the same minimums as the text
     * watchers (25, 15 and 5 characters). Insurance counts as complete when the list is non-empty.
     * Run from `onResume`, so the pastilles match the fields whenever the page comes back.
     */
    private fun fetchCompletion() {
        viewModel.updateCompletion(bind.tvBioTitle.tag, bind.edtBio.length() >= 25)
        viewModel.updateCompletion(bind.tvInfoTarifTitle.tag, bind.edtTarif.length() >= 15)
        viewModel.updateCompletion(bind.tvDegreeTitle.tag, bind.edtDegree.length() >= 5)
        viewModel.updateCompletion(
            bind.tvInsuranceTitle.tag, viewModel.insurancesLD.value.isNullOrEmpty().not()
        )
    }

    /**
     * The bio is taken from the profile only when `meta.hasDefaultPres` is exactly false. A null
     * `meta` or true leaves the field empty. Because the text watchers are already attached, this
     * `setText` also writes the shown value back into the profile and updates completion.
     */
    private fun fillBasicView() {
        bind.edtBio.setText(
            (when (viewModel.meta?.hasDefaultPres) {
                false -> viewModel.profileUser!!.presentation.presentation
                else -> ""
            }).toEditable()
        )

        viewModel.profileUser?.let {
            bind.edtDegree.setText(it.presentation.degree?.toEditable())
        }
    }

    /**
     * Links the horizontal calendar pager and the day tabs both ways, then loads the profile's
     * calendar and makes calendar edits flow back into the profile.
     */
    private fun fillCalendar() {
        /**
         * Recycler View Handling
         */
        PagerSnapHelper().attachToRecyclerView(bind.vpCalendar)
        bind.vpCalendar.setItemViewCacheSize(7)
        bind.vpCalendar.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        bind.vpCalendar.adapter = calendarAdapter

        bind.vpCalendar.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // A tab-driven scroll ends when the pager settles or the user takes over.
                if (newState == RecyclerView.SCROLL_STATE_IDLE || newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    changeFromTab = false
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (changeFromTab) return
                changeFromRv = true
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                // The first visible item is used as the current page. If there are no items this
                // is -1, `getTabAt` returns null and nothing is selected.
                val centerPos = layoutManager.findFirstVisibleItemPosition()
                // `select()` fires `onTabSelected` synchronously, which returns early because
                // `changeFromRv` is still true here.
                bind.tabsCalendar.getTabAt(centerPos)?.select()
                changeFromRv = false
            }
        })

        /**
         * Tab Layout Handling
         */
        bind.tabsCalendar.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(p0: TabLayout.Tab?) {
                if (changeFromRv) return
                p0?.let {
                    val index = p0.position
                    changeFromTab = true
                    // The scroll events produced by this animation are ignored by `onScrolled`
                    // until the pager settles or the user drags.
                    bind.vpCalendar.smoothScrollToPosition(index)
                }
            }

            override fun onTabUnselected(p0: TabLayout.Tab?) {}
            override fun onTabReselected(p0: TabLayout.Tab?) {}
        })

        bind.vpCalendar.postOnAnimation {
            bind.layoutContentDispo
        }

        val calendar = viewModel.profileUser!!.presentation.proInformations.calendar
        // An empty stored calendar is replaced by the default `CalendarPicker.new()` entries, so
        // the pager always has pages to show.
        calendarAdapter.updateItem(items = calendar.ifEmpty { ProfileUser.CalendarPicker.new().toMutableList() })

        // The callback receives the calendar's validity and copies the adapter's items back into
        // the profile, so the profile always holds the latest edits.
        calendarAdapter.onChangeCallBack = {
            viewModel.updateCompletion(bind.tvDispoTitle.tag, it)
            viewModel.profileUser?.presentation?.proInformations?.calendar = calendarAdapter.items
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun fillProPremierViews() {
        fillCalendar()

        val user = viewModel.profileUser!!
        val isPro = user.profile.partProStatus.isPro()

        if (isPro.not()) {
            bind.layoutPro.ensureGone()
        } else {
            bind.layoutPro.ensureVisible()

            viewModel.profileUser?.let {
                bind.edtTarif.setText(it.presentation.proInformations.tarifText.toEditable())
            }

            bind.btnAddInssurance.setOnDebouncedClickListener {
                val bts = AddInsuranceBTS.create(null)
                // Replacing `insurancesLD` makes the observer in `addObservers` redraw the list
                // and show or hide the add button.
                bts.setOnFinish { items ->
                    viewModel.insurancesLD.value = items
                    viewModel.updateCompletion(bind.tvInsuranceTitle.tag, items.isNotEmpty())
                }

                bts.show(childFragmentManager, null)
            }
        }
    }

    /**
     * Maps a failed save onto the input layouts. For MISSING_OR_BAD_PARAMETER only the first entry
     * of `errors` is read. For example,
     * `{"errors":[{"params_errors":[{"param_name":"pricing","error_message":"m"}]}]}` puts "m"
     * under the tariff field. Parameter names other than the three handled ones are ignored.
     */
    private fun handleError(it: CallError) {
        when (it.apiError?.apiErrorEnum) {
            ApiErrors.MISSING_OR_BAD_PARAMETER -> {
                it.jsonNode?.tryGet("errors")?.firstOrNull()
                    ?.tryMap("params_errors") { node ->
                        ErrorField(
                            node.tryString("param_name"),
                            node.tryString("error_message")
                        )
                    }?.forEach { field ->
                        when (field.fieldName) {
                            "presentation" -> bind.layoutEdtBio.error = field.message
                            "qualifications" -> bind.layoutEdtDegree.error = field.message
                            "pricing" -> bind.layoutEdtTarif.error = field.message
                        }
                    }
            }
            ApiErrors.PRESENTATION_WITH_PERSONAL_DETAIL -> {
                // This error has no field list, so the API error's title is shown under the bio.
                bind.layoutEdtBio.error = it.apiError?.title
            }
            else -> Unit
        }
    }


    private val adapter: InsuranceAdapter by lazy {
        InsuranceAdapter()
    }

    /**
     * Built when the fragment is constructed, using the pro flag of `dataHolder()`'s current user.
     * This is not the `profileUser` status that controls `layoutPro`.
     */
    private val calendarAdapter = EditProfileCalendarAdapter(dataHolder().currentUser.pro.isPro())

    /**
     * Makes the availability, tariff and insurance sections collapsible from their header rows,
     * with each header arrow pointing up when expanded. Expanding availability also rebinds every
     * calendar item through `notifyDataSetChanged`.
     */
    private fun setUpCollapseListeners() {
        val arrowUp =
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_chevron_up_dp16_regular)
        val arrowDown =
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_chevron_down_dp16_regular)

        bind.layoutContentDispo.applyCollapse(arrayOf(bind.topLayoutDispo), onCollapsed = {
            bind.btnDispo.setImageDrawable(arrowDown)

        }, onExpanded = {
            calendarAdapter.notifyDataSetChanged()
            bind.btnDispo.setImageDrawable(arrowUp)
        })
        bind.layoutContentInfoTarif.applyCollapse(
            arrayOf(bind.topLayoutInfoTarif),
            onCollapsed = {
                bind.btnInfoTarif.setImageDrawable(arrowDown)
            },
            onExpanded = {
                bind.btnInfoTarif.setImageDrawable(arrowUp)
            })
        bind.layoutContentInsurance.applyCollapse(arrayOf(bind.topLayoutInsurance),
            onCollapsed = {
                bind.btnInsurance.setImageDrawable(arrowDown)
            },
            onExpanded = {
                bind.btnInsurance.setImageDrawable(arrowUp)
            })
    }

    /**
     * Attaches the insurance list and asks for confirmation before a deletion.
     */
    private fun setUpInsurances() {
        bind.rvInsurance.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        bind.rvInsurance.adapter = adapter

        adapter.onDelete = {
            val dialog = GenericPopUpDialog()

            dialog.apply {
                title = "Supprimer cette attestation"
                message = "Souhaitez-vous supprimer cette attestation d’assurance ? Elle ne sera plus jointe à vos devis et factures."
                addTextViewButton(this@EditProfileFragmentEditPres.getString(R.string.cancel_cta), null) {

                }
                addTextViewButton("Supprimer", R.color.negative) {
                    // The attestation is deleted by its `insuranceId`. A failure shows an error
                    // toast, and the success callback does nothing here.
                    viewModel.deleteInsurance(it.insuranceId, {
                        PimpMyToast(this@EditProfileFragmentEditPres.context).error()
                    }) {

                    }
                }
            }

            dialog.show(childFragmentManager)

        }
    }

    /**
     * Each field gets a watcher that sets the counter text, shows what `counterText` returns as
     * the field error, stores the text in the profile and updates completion. For example, a
     * 24-character bio is reported incomplete and a 25-character one complete.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setUpTextListeners() {
        // Gaining focus clears any server or validation error shown under the bio.
        bind.edtBio.setOnFocusChangeListener { _, b ->
            if (b) bind.layoutEdtBio.error = null
        }
        bind.edtBio.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    bind.layoutEdtBio.error =
                        bind.tvCounterBio.counterText(
                            min = 25,
                            max = 1000,
                            text = s
                        )
                }
                viewModel.updateCompletion(bind.tvBioTitle.tag, (s != null) && s.length >= 25)

                viewModel.profileUser!!.presentation.presentation = s?.toString() ?: ""
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // The tariff watcher is attached even when `layoutPro` is hidden for non-pro users.
        bind.edtTarif.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    bind.layoutEdtTarif.error =
                        bind.tvCounterTarif.counterText(
                            min = 15,
                            max = 500,
                            text = s
                        )
                }

                viewModel.profileUser!!.presentation.proInformations.tarifText = s?.toString() ?: ""
                viewModel.updateCompletion(bind.tvInfoTarifTitle.tag, (s != null) && s.length >= 15)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        bind.edtDegree.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    bind.layoutEdtDegree.error =
                        bind.tvCounterDegree.counterText(
                            min = 5,
                            max = 100,
                            text = s
                        )
                }

                viewModel.profileUser!!.presentation.degree = s?.toString() ?: ""
                viewModel.updateCompletion(bind.tvDegreeTitle.tag, (s != null) && s.length >= 5)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    /**
     * Every field in a completion update is matched to the view carrying its tag and made visible.
     * The icon is placed according to the view's type: as the image for an ImageView, as the start
     * icon for a TextInputLayout, or as the start drawable for a TextView. Fields with no matching
     * view are skipped.
     */
    private fun updatePastille() {
        viewModel.completion.observe(viewLifecycleOwner) { update ->
            update.fields.forEach { field ->
                bind.root.findViewWithTag<View>(field.tag)?.let { view ->
                    view.ensureVisible()

                    if (view is ImageView) {
                        view.setImageDrawable(
                            ContextCompat.getDrawable(
                                requireContext(),
                                if (field.isValid) {
                                    R.drawable.ic_pastille_valid
                                } else {
                                    R.drawable.ic_pastille_warning
                                }
                            )
                        )
                    } else if (view is TextInputLayout) {
                        view.startIconDrawable =
                            ContextCompat.getDrawable(
                                requireContext(),
                                if (field.isValid) {
                                    R.drawable.ic_pastille_valid
                                } else {
                                    R.drawable.ic_pastille_warning
                                }
                            )
                    } else if (view is TextView) {
                        view.setStartDrawable(
                            if (field.isValid) {
                                R.drawable.ic_pastille_valid
                            } else {
                                R.drawable.ic_pastille_warning
                            }
                        )
                    }
                }

            }
        }
    }

    /**
     * Only the bio is validated. It returns false before the binding exists, or when the bio has
     * fewer than 25 characters, and in that case the bio error is shown.
     */
    fun checkValid(): Boolean {
        if (::bind.isInitialized.not()) return false
        var valid = true

        if (bind.edtBio.text == null) {
            bind.layoutEdtBio.error = "Merci de vous présenter en 25 caractères minimum."
            valid = false
        } else if (bind.edtBio.text!!.length < 25) {
            bind.layoutEdtBio.error = "Merci de vous présenter en 25 caractères minimum."
            valid = false
        }

        // A stored presentation shorter than 25 characters is overwritten with the field text. For
        // example, an empty stored value with 30 characters typed becomes those 30 characters, as
        // happens after a default presentation left the field blank.
        if (viewModel.profileUser!!.presentation.presentation.length < 25) {
            viewModel.profileUser!!.presentation.presentation = bind.edtBio.text.toString()
        }

        return valid
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // `bind` is assigned here, so `checkValid` reports false until this point.
        bind = FragmentEditProfilePresentationBinding.inflate(inflater, container, false)

        changeWindowColors(
            requireActivity().window, statusBarColor = R.color.neutral_10, navigationBarColor = R.color.white, statusBarIsLight = true
        )

        updatePastille()


        // The emoji filter is applied only to the bio field.
        bind.edtBio.addEmojiFilter()

        // The error is reset to null after handling, because LiveData gives its latest value to
        // each new observer and would otherwise show the same error again when the view is
        // recreated.
        viewModel.errorLD.observe(viewLifecycleOwner) {
            it?.let {
                handleError(it)
                viewModel.errorLD.value = null

            }
        }
        return bind.root
    }

    override fun onResume() {
        super.onResume()
        // Runs after the view exists, so `bind` is always initialized here.
        fetchCompletion()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Wait for the account to be fetched before filling the views
        if (viewModel.profileUser == null) {
            // Setup runs each time `accountFetched` emits true while this view is alive.
            viewModel.accountFetched.observe(viewLifecycleOwner) {
                if (it) {
                    setUpTextListeners()
                    setUpCollapseListeners()
                    fillBasicView()
                    fillProPremierViews()
                    addObservers()
                }
            }
        }

        else {
            setUpTextListeners()
            setUpCollapseListeners()
            fillBasicView()
            fillProPremierViews()
            addObservers()
        }

    }


}
