/*
 * Lets the user add an insurance certificate (type, optional custom name, validity date, attached
 * image or PDF) and lists the certificates already saved, both through an activity-scoped
 * PersonalInformationViewModel. The form fills the mutable `insurance` item one field at a time.
 * The valid button runs check() and posts only if it passes, and on success resetView() starts a
 * fresh item that defaults to civil insurance. The saved list comes from insurancesLD, which is
 * fetched only when nothing is loaded yet. Each update of that list refreshes the adapter, hides
 * the import button once three exist, and hands the list to onFinish.
 */
package talmeno.ilokyou.fragment.membership.company

import android.app.DatePickerDialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.graphics.pdf.PdfRenderer
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.net.toFile
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.aminography.primecalendar.civil.CivilCalendar

import java.io.IOException
import java.net.SocketException
import java.util.Locale

import org.joda.time.DateTime

import talmeno.ilokyou.R
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.InsurancesFragmentBinding
import talmeno.ilokyou.entity.users.Account
import talmeno.ilokyou.fragment.pro_tools.tutorials.NeedHelpBottomSheet
import talmeno.ilokyou.fragment.profile.edit_profile.personnal_informations.PersonalInformationViewModel
import talmeno.ilokyou.fragment.profile.edit_profile.personnal_informations.pager_fragments.child_fragments.InsuranceAdapter
import talmeno.ilokyou.util.GenericPopUpDialog
import talmeno.ilokyou.util.PimpMyToast
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.util.string
import talmeno.ilokyou.util.extensions.Formatter
import talmeno.ilokyou.util.extensions.ensureGone
import talmeno.ilokyou.util.extensions.ensureVisible
import talmeno.ilokyou.util.extensions.load
import talmeno.ilokyou.view.GetFileBottomSheet

class InsurancesFragment : BaseFragment() {

    /**
     * Scoped to the activity, so the insurance list, the tutorial list and any pending upload
     * request outlive this fragment's view.
     */
    private val viewModel: PersonalInformationViewModel by activityViewModels()
    /**
     * Assigned in onCreateView; any access before that throws because it is lateinit.
     */
    lateinit var bind: InsurancesFragmentBinding
    /**
     * One adapter whose items are replaced on each insurancesLD emission rather than rebuilt.
     */
    private val adapter by lazy { InsuranceAdapter() }

    /**
     * Receives the saved list on every insurancesLD emission, with an empty list passed in place
     * of null.
     */
    var onFinish: ((List<Account.InsuranceItem>) -> Unit)? = null

    private val btsTutorial by lazy {
        // Created on first use and then cached, so later changes to tutorialList are not picked
        // up. The !! holds only because it is opened once the list is non-empty.
        NeedHelpBottomSheet.create(viewModel.tutorialList.value!!)
    }

    /** Set by a tap that fetches the tutorials, so the list arriving opens the sheet once. */
    private var helpAsked = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        bind = InsurancesFragmentBinding.inflate(inflater, container, false)
        bind.appBar.setActionButton(R.drawable.ic_circle_question_dp16_regular) {
            // An empty or missing list is fetched first, and the observer below opens the sheet
            // when it arrives.
            helpAsked = viewModel.tutorialList.value.isNullOrEmpty()
            if (helpAsked)
                viewModel.tutorialFetch()
            else
                btsTutorial.show(childFragmentManager, null)
        }
        viewModel.tutorialList.observe(viewLifecycleOwner) {
            if (helpAsked && !it.isNullOrEmpty()) {
                // Clearing the flag before showing keeps a later emission of the list from opening
                // the same sheet a second time.
                helpAsked = false
                btsTutorial.show(childFragmentManager, null)
            }
        }
        // Null means nothing has been loaded, so an already loaded empty list is not fetched again
        // here.
        if (viewModel.insurancesLD.value == null) {
            viewModel.insurancesFetch()
        }
        setUpView()
        setUpViewInsurances()
        return bind.root
    }

    companion object {
        @JvmStatic
        fun create() = InsurancesFragment()
    }

    /**
     * The item being edited. The closures below read this property each time they run, so when
     * resetView swaps in a new object they write to that new object.
     */
    var insurance: Account.InsuranceItem = Account.InsuranceItem.new_()

    /**
     * Checks every rule instead of stopping at the first failure, so all missing fields show their
     * error at once. For example, a missing type and a missing date flag both fields and return
     * false.
     */
    private fun check(): Boolean {
        var result = true
        if (insurance.insuranceType == null) {
            bind.edtTypeAssurance.onError("Ce champ doit être renseigné")
            result = false
        }

        // A typed name is required only for Other; every other type gets its name from its string
        // resource.
        if (insurance.insuranceType == Account.InsuranceType.Other &&
            (insurance.insuranceName == null || insurance.insuranceName!!.isBlank())
        ) {
            bind.edtInsuranceName.onError("Ce champ doit être renseigné")
            result = false
        }

        if (insurance.validityDate == null) {
            bind.edtDate.onError("Ce champ doit être renseigné")
            result = false
        }

        // A file counts as attached when either the local file or the stored file name is set.
        if (insurance.file == null && insurance.fileName == null) {
            bind.tvFileError.ensureVisible()
            result = false
        }
        return result
    }

    /** Date picker dialog utils */
    private fun getDatePicker(
        context: Context,
        cal: CivilCalendar,
        listener: DatePickerDialog.OnDateSetListener,
    ): DatePickerDialog {
        val datePicker = DatePickerDialog(
            context,
            R.style.Date_Neutral,
            listener,
            cal.year,
            cal.month,
            cal.dayOfMonth,
        )
        datePicker.setCustomTitle(
            TextView(context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                )
                // setPadding takes pixels, so this top padding is 16 px rather than 16 dp.
                setPadding(0, 16, 0, 0)

                setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.neutral_100,
                    ),
                )
                typeface = Typeface.createFromAsset(context.assets, "fonts/tt_chocolates_medium.otf")
                setTextColor(ContextCompat.getColor(context, R.color.white))
                textSize = 24f
                textAlignment = View.TEXT_ALIGNMENT_CENTER
                text = "Date de validité"
            },
        )
        return datePicker
    }

    /**
     * Called after a successful post. The sent object is replaced rather than edited, and the new
     * item gets the same civil insurance default that setUpView gives the first one.
     */
    fun resetView() {
        bind.edtTypeAssurance.setTextForce(
            getString(
                Account.InsuranceType.CivilInsurance.stringResId,
            ),
        )
        bind.edtDate.setText("")
        bind.edtInsuranceName.setText("")
        bind.edtInsuranceName.ensureGone()
        bind.llFile.ensureGone()
        bind.btnImportFile.ensureVisible()
        insurance = Account.InsuranceItem.new_().apply {
            insuranceType = Account.InsuranceType.CivilInsurance
            insuranceName = string(Account.InsuranceType.CivilInsurance.stringResId)
        }
    }

    /**
     * Shows the attached file in place of the import button. A pdf has its first page rendered
     * into a bitmap; any other extension is loaded as an image, preferring the remote fileUrl over
     * the local file.
     */
    fun setUpFileLayout() {
        bind.llFile.ensureVisible()
        bind.btnImportFile.ensureGone()
        bind.layoutFile.imgImage.clipToOutline = true

        // PDF
        if (insurance.extention() == "pdf") {
            bind.layoutFile.layoutPdf.ensureVisible()
            insurance.file?.let {
                // androidx toFile() accepts only file: URIs and throws IllegalArgumentException
                // for any other scheme.
                val fileDescriptor = ParcelFileDescriptor.open(it.toFile(), ParcelFileDescriptor.MODE_READ_ONLY)
                try {
                    val renderer = PdfRenderer(fileDescriptor)
                    renderer.openPage(0).let {
                        // The bitmap is sized at one pixel per PDF point of the page.
                        val bitmap = Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888)
                        it.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                        it.close()

                        // Display the first page
                        renderer.close()
                        bind.layoutFile.imgImage.setImageBitmap(bitmap)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    fileDescriptor.close()
                }
            }
        }
        // IMAGE
        else {
            bind.layoutFile.imgImage.ensureVisible()
            bind.layoutFile.layoutPdf.ensureGone()
            if (!insurance.fileUrl.isNullOrBlank())
                bind.layoutFile.imgImage.load(insurance.fileUrl) { rounded8Dp() }
            else
                insurance.file?.let { bind.layoutFile.imgImage.load(it) { rounded8Dp() } }
        }
        // Clearing all three file fields makes check() treat the item as having no file. The
        // upload request still in flight, if any, is also cancelled.
        bind.layoutFile.btnDelete.setOnDebouncedClickListener {
            insurance.file = null
            insurance.fileUrl = null
            insurance.fileName = null
            bind.llFile.ensureGone()
            bind.btnImportFile.ensureVisible()
            viewModel.requestAddInsurance?.cancel()
        }
        bind.layoutFile.tvName.text = insurance.fileName
    }

    private fun setUpView() {
        // The drop list is built from every InsuranceType. The selection is matched back by
        // apiValue, so the type that gets stored never depends on the translated display text.
        bind.edtTypeAssurance.setListDropAdapter(
            Account.InsuranceType.entries.map { type ->
                DropTypeInsurance(
                    type.apiValue,
                    getString(type.stringResId),
                )
            },
        ) { selected ->
            bind.edtTypeAssurance.setTextForce(selected.displayText)
            val type = Account.InsuranceType.entries.firstOrNull { it.apiValue == selected.apiValue }
            this.insurance.insuranceType = type
            // Choosing Other empties the name for the user to type. Any other type takes its
            // resource string, and an unmatched selection leaves the previous name as it was.
            if (type == Account.InsuranceType.Other) {
                this.insurance.insuranceName = null
                bind.edtInsuranceName.setText("")
            } else if (type != null) {
                this.insurance.insuranceName = string(type.stringResId)
            }
            bind.edtInsuranceName.isVisible = type == Account.InsuranceType.Other
        }

        // Same default as resetView, applied to the first item.
        bind.edtTypeAssurance.setTextForce(
            getString(
                Account.InsuranceType.CivilInsurance.stringResId,
            ),
        )
        insurance.insuranceType = Account.InsuranceType.CivilInsurance
        insurance.insuranceName = string(Account.InsuranceType.CivilInsurance.stringResId)

        // Typed text goes straight into the item; picking a non-Other type afterwards overwrites
        // it with the type's name.
        bind.edtInsuranceName.doAfterTextChanged { insurance.insuranceName = it }

        bind.edtDate.setOnClick {
            // The picker opens on today when no date is set, and on the stored date otherwise.
            val cal = if (insurance.validityDate == null) {
                CivilCalendar(locale = Locale.FRANCE)
            } else {
                val civilCalendar = CivilCalendar(locale = Locale.FRANCE)
                civilCalendar.setTime(insurance.validityDate!!.toDate())
                civilCalendar
            }

            getDatePicker(
                bind.root.context,
                cal,
                { _, year, month, day -> // monthOfYear is 0-based
                    val dateTime = DateTime(year, month + 1, day, 0, 1)
                    bind.edtDate.setText(Formatter.dd_slash_MM_slash_yyyy.print(dateTime))
                    insurance.validityDate = dateTime
                },
            ).also {
                // minDate is the current moment, so only today or later days can be picked.
                it.datePicker.minDate = CivilCalendar(locale = Locale.FRANCE).time.time
            }.show()
        }

        bind.btnImportFile.setOnDebouncedClickListener {
            val sheet = GetFileBottomSheet.create(R.color.neutral_100)
            // A newly picked file replaces any previous one, and the displayed name is taken from
            // the file itself.
            sheet.setOnFile {
                insurance.file = it
                insurance.fileName = it.toFile().name
                setUpFileLayout()
            }
            sheet.show(childFragmentManager, null)
        }

        bind.btnValid.setOnDebouncedClickListener {
            if (check()) {
                viewModel.postInsurance(
                    insuranceItem = insurance,
                    onError = { e ->
                        e.printStackTrace()
                        if (e.error !is SocketException) {
                            if (e.error is IOException) {
                                if (e.error!!.message != "Canceled") {
                                    PimpMyToast(context).error(e)
                                }
                            } else {
                                PimpMyToast(context).error(e)
                            }
                        }
                        bind.btnValid.setLoading(false)
                        bind.layoutFile.loadingView.ensureGone()
                        bind.layoutFile.uploadText.ensureGone()
                    }, onSuccess = {
                        bind.btnValid.setLoading(false)
                        resetView()
                    },
                )
            } else {
                // A failed check only stops the button's loading state; check() has already marked
                // the missing fields.
                bind.btnValid.setLoading(false)
            }
        }
    }

    private fun setUpViewInsurances() {
        viewModel.insurancesLD.observe(viewLifecycleOwner) {
            // A null or empty list hides the whole saved-list section but leaves the import
            // button's visibility unchanged.
            if (it.isNullOrEmpty()) {
                bind.separator.ensureGone()
                bind.tvInsuranceTitle.ensureGone()
                bind.rvInsurances.ensureGone()
            } else {
                bind.separator.ensureVisible()
                bind.tvInsuranceTitle.ensureVisible()
                bind.rvInsurances.ensureVisible()
                adapter.updateItem(it)
                // Import is offered only while fewer than three certificates are saved: with 2 it
                // stays visible, with 3 it is hidden.
                bind.btnImportFile.isVisible = it.size < 3
            }
            onFinish?.invoke(it ?: emptyList())
        }

        bind.rvInsurances.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        bind.rvInsurances.adapter = adapter
        // Deletion asks for confirmation first. Only the "Supprimer" button calls deleteInsurance,
        // and this fragment does nothing itself on success.
        adapter.onDelete = { insurance ->
            GenericPopUpDialog().apply {
                setTitle("Supprimer cette attestation")
                setMessage("Souhaitez-vous supprimer cette attestation d’assurance ? Elle ne sera plus jointe à vos devis et factures.")
                addTextViewButton(this@InsurancesFragment.getString(R.string.cancel_cta), null) { }
                addTextViewButton("Supprimer", R.color.negative) {
                    viewModel.deleteInsurance(
                        id = insurance.insuranceId,
                        onError = {
                            PimpMyToast(this@InsurancesFragment.context).error()
                        },
                        onSuccess = {
                        },
                    )
                }
            }.show(childFragmentManager)
        }
    }
}
