/*
 * Shows a bottom sheet that adds or edits one insurance attestation: its type, a name when the
 * type is Other, a validity date and an attached file. Every field edit is written straight into
 * an item held by the activity-scoped view model, which the `insurance` getter resolves to.
 * `create` stores the item to edit, `onCreate` copies it into the view model, `onCreateView` fills
 * the form and wires the handlers, and `onDismiss` resets the shared state. A post, patch or
 * delete then passes the list it returns to `onFinish`.
 */
package talmeno.ilokyou.fragment.profile.edit_profile.personnal_informations.pager_fragments.child_fragments

import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.ParcelFileDescriptor
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.net.toFile
import androidx.fragment.app.activityViewModels

import com.aminography.primecalendar.civil.CivilCalendar
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import java.io.IOException
import java.net.SocketException
import java.util.Locale

import org.joda.time.DateTime

import talmeno.ilokyou.R
import talmeno.ilokyou.databinding.BottomSheetAddInsuranceBinding
import talmeno.ilokyou.entity.users.Account
import talmeno.ilokyou.fragment.profile.edit_profile.personnal_informations.PersonalInformationViewModel
import talmeno.ilokyou.util.GenericPopUpDialog
import talmeno.ilokyou.util.PimpMyToast
import talmeno.ilokyou.util.extensions.Formatter
import talmeno.ilokyou.util.extensions.load
import talmeno.ilokyou.util.extensions.toEditable
import talmeno.ilokyou.util.extensions.ensureGone
import talmeno.ilokyou.util.extensions.ensureVisible
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.util.string
import talmeno.ilokyou.view.GetFileBottomSheet

class AddInsuranceBTS : BottomSheetDialogFragment() {
  lateinit var bind: BottomSheetAddInsuranceBinding

  private var onFinish: ((List<Account.InsuranceItem>) -> Unit)? = null

  /**
   * Set only by `create` and read once in `onCreate`; a null value leaves the sheet in add mode.
   */
  private var tmpInsurance: Account.InsuranceItem? = null

  internal val viewModel: PersonalInformationViewModel by activityViewModels()

  private val dateFormatter = Formatter.dd_slash_MM_slash_yyyy

  /**
   * Resolved on every access, so it returns the edit copy when one exists and the view model's
   * blank new item otherwise; every handler below writes through it.
   */
  private val insurance: Account.InsuranceItem
    get() = viewModel.insuranceItem ?: viewModel.newInsuranceItem

  /**
   * Runs all four checks without stopping early, so every missing field shows its error at once.
   * Example: type Other, a blank name, a date and a file set gives only the name error and returns
   * false.
   */
  private fun check(): Boolean {
    var isValid = true
    insurance.insuranceType ?: let {
      bind.layoutDropInsurance.error = string(R.string.required_field)
      isValid = false
    }
    insurance.takeIf { it.insuranceType == Account.InsuranceType.Other }?.let {
      if (it.insuranceName.isNullOrBlank()) {
        bind.layoutEdtInsuranceName.error = string(R.string.required_field)
        isValid = false
      }
    }
    insurance.validityDate ?: let {
      bind.layoutEdtValidity.error = string(R.string.required_field)
      isValid = false
    }
    // A file counts as attached when either a local Uri or a stored file name is present, so an
    // existing item that only has its name still passes.
    insurance.file ?: insurance.fileName ?: let {
      bind.tvFileError.ensureVisible()
      isValid = false
    }
    return isValid
  }

  /**
   * The listener receives the month zero-based, as `DatePickerDialog` reports it.
   */
  private fun getDatePicker(
    context: Context,
    cal: CivilCalendar,
    listener: DatePickerDialog.OnDateSetListener
  ): DatePickerDialog {
    return DatePickerDialog(
      context,
      R.style.Date_Blue,
      listener,
      cal.year,
      cal.month,
      cal.dayOfMonth
    ).also {
      it.setCustomTitle(TextView(context).apply {
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
        layoutParams = ViewGroup.LayoutParams(-1, -2)
        setPadding(0, 16, 0, 0)
        setBackgroundColor(ContextCompat.getColor(context, R.color.blue_50))
        typeface = ResourcesCompat.getFont(requireContext(), R.font.chocolates_bold)
        setTextColor(ContextCompat.getColor(context, R.color.white))
        textSize = 24f
        textAlignment = View.TEXT_ALIGNMENT_CENTER
        text = "Date de validité"
      })
      it.setInverseBackgroundForced(true)
    }
  }

  /**
   * Swaps the import button for the file card and fills the preview. For a pdf only a local file
   * is rendered; an item with only a remote URL gets the pdf layout and the name. For other
   * extensions the remote URL is preferred over the local Uri.
   */
  internal fun setUpFileLayout() {
    bind.llFile.ensureVisible()
    bind.layoutBtnImport.ensureGone()
    bind.tvFileError.ensureGone()
    bind.layoutFile.imgImage.clipToOutline = true
    if (insurance.extention() == "pdf") {
      bind.layoutFile.layoutPdf.ensureVisible()
      insurance.file?.let { file ->
        val parcelFileDescriptor =
          ParcelFileDescriptor.open(
            file.toFile(),
            ParcelFileDescriptor.MODE_READ_ONLY
          )
        // If opening or rendering throws, the descriptor is closed here and no preview is set.
        parcelFileDescriptor?.let {
          try {
            // Render the first page of the PDF as a preview
            val pdfRenderer = PdfRenderer(it)
            val pdfFirstPage = pdfRenderer.openPage(0)
            // The bitmap takes the page size at one pixel per point, so a 595 by 842 page gives a
            // 595 by 842 bitmap.
            val bitmapForImageView = Bitmap.createBitmap(
              pdfFirstPage.width,
              pdfFirstPage.height,
              Bitmap.Config.ARGB_8888
            )
            pdfFirstPage.render(
              bitmapForImageView,
              null,
              null,
              PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY
            )
            pdfFirstPage.close()
            pdfRenderer.close()

            bind.layoutFile.imgImage.setImageBitmap(bitmapForImageView)
          } catch (e: Exception) {
            e.printStackTrace()
            it.close()
          }
        }
      }
    } else {
      bind.layoutFile.imgImage.ensureVisible()
      bind.layoutFile.layoutPdf.ensureGone()
      if (insurance.fileUrl.orEmpty().isNotBlank()) {
        bind.layoutFile.imgImage.load(insurance.fileUrl) {
          rounded8Dp()
        }
      } else insurance.file?.let { uri ->
        bind.layoutFile.imgImage.load(uri) {
          rounded8Dp()
        }
      }
    }
    // Clearing all three file fields makes `check` fail until a new file is imported; any pending
    // add request is cancelled too.
    bind.layoutFile.btnDelete.setOnDebouncedClickListener {
      insurance.file = null
      insurance.fileUrl = null
      insurance.fileName = null
      bind.llFile.ensureGone()
      bind.layoutBtnImport.ensureVisible()
      viewModel.requestAddInsurance?.cancel()
    }
    bind.layoutFile.tvName.text = insurance.fileName
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // Called before `super.onCreate` so the theme is set before the dialog is built.
    setStyle(STYLE_NORMAL, R.style.ChocoBottomSheetDialogTheme)
    super.onCreate(savedInstanceState)
    // Work on a copy of the given item, made through a parcel
    viewModel.insuranceItem = tmpInsurance?.let {
      val parcel = Parcel.obtain()
      try {
        parcel.writeParcelable(it, 0)
        // Rewinds to the start so the read returns what was just written.
        parcel.setDataPosition(0)
        if (Build.VERSION.SDK_INT >= 33) {
          parcel.readParcelable(it.javaClass.classLoader, Account.InsuranceItem::class.java)
        } else {
          @Suppress("DEPRECATION")
          parcel.readParcelable<Account.InsuranceItem>(it.javaClass.classLoader)
        }
      } finally {
        // Runs in `finally`, so the parcel is recycled even if the read throws.
        parcel.recycle()
      }
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    bind = BottomSheetAddInsuranceBinding.inflate(inflater, container, false)
    // Edit mode: the form is filled from the copy and the delete button is shown.
    viewModel.insuranceItem?.let {
      bind.title.text = "Éditer une assurance"
      insurance.let { insurance ->
        insurance.insuranceType?.let { type ->
          if (type == Account.InsuranceType.Other) bind.layoutEdtInsuranceName.ensureVisible()
        }
        // `false` turns off filtering, so setting the text does not filter the list.
        bind.dropInsurance.setText(insurance.insuranceType?.stringResId?.let { string(it) }, false)
        bind.edtInsuranceName.text =
          insurance.insuranceName?.toEditable()
        insurance.validityDate?.let { bind.edtValidity.text = dateFormatter.print(it).toEditable() }
        bind.layoutBtnImport.ensureGone()
        bind.tvFileError.ensureGone()
        setUpFileLayout()
      }
      bind.btnDeleteBts.ensureVisible()
    }
    bind.layoutFile.loadingView.setIndicatorColor(ContextCompat.getColor(requireContext(), R.color.neutral_100))
    bind.layoutFile.loadingView.setTrackColor(ContextCompat.getColor(requireContext(), R.color.neutral_50))
    bind.layoutFile.uploadText.setTextColor(ContextCompat.getColor(requireContext(), R.color.neutral_100))

    bind.menuBtnClose.setOnDebouncedClickListener {
      dismissAllowingStateLoss()
    }

    // The labels follow the order of `entries`, so a clicked position maps back to `entries[pos]`.
    val insuranceNameList = Account.InsuranceType.entries.map { insuranceType ->
      string(insuranceType.stringResId)
    }
    val adapter = ArrayAdapter(requireContext(), R.layout.text_view_item, insuranceNameList)
    bind.dropInsurance.setAdapter(adapter)
    bind.dropInsurance.setOnItemClickListener { _, _, pos, _ ->
      val type = Account.InsuranceType.entries[pos]
      insurance.insuranceType = type
      bind.layoutEdtInsuranceName.visibility =
        if (type == Account.InsuranceType.Other) View.VISIBLE else View.GONE
    }
    bind.edtInsuranceName.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

      }

      override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

      }

      override fun afterTextChanged(s: Editable?) {
        // Stored on every change, and kept even if the type is later changed away from Other.
        insurance.insuranceName = s?.toString()
      }

    })
    bind.edtValidity.setOnDebouncedClickListener {
      // Reads `viewModel.insuranceItem`, not `insurance`, so for a new item the picker always
      // opens on today.
      val cal = if (viewModel.insuranceItem?.validityDate == null) CivilCalendar(locale = Locale.FRANCE)
      else CivilCalendar(locale = Locale.FRANCE).apply {
        time = viewModel.insuranceItem!!.validityDate!!.toDate()
      }

      getDatePicker(bind.root.context, cal) { _, year, month, day ->
        insurance.validityDate = DateTime(year, month + 1, day, 0, 1)
        bind.layoutEdtValidity.error = null
        bind.edtValidity.text =
          insurance.validityDate?.let { dateFormatter.print(it).toEditable() }
      }.also {
        // Today is the earliest date that can be picked.
        it.datePicker.minDate = CivilCalendar(locale = Locale.FRANCE).time.time
      }.show()

    }
    // The chosen Uri is stored with its file name, then the file card is refreshed.
    bind.btnImport.setOnDebouncedClickListener {
      GetFileBottomSheet.create(R.color.blue_50).apply {
        onFile = { file ->
          insurance.file = file
          insurance.fileName = file.toFile().name
          setUpFileLayout()
        }
        show(this@AddInsuranceBTS.childFragmentManager, null)
      }
    }
    // Nothing is sent unless `check` passes; the sheet cannot be dismissed while a request runs.
    // An existing item is patched and a new one is posted. Each error callback makes it cancelable
    // again and hides the loaders.
    bind.btnValid.setOnDebouncedClickListener {
      if (!check()) return@setOnDebouncedClickListener
      bind.btnValid.isLoading(true)
      isCancelable = false
      if (viewModel.insuranceItem != null) {
        viewModel.patchInsurance(
          insurance,
          {
            isCancelable = true
            it.printStackTrace()
            PimpMyToast(context).error(it)
            bind.btnValid.isLoading(false)
            bind.layoutFile.loadingView.ensureGone()
            bind.layoutFile.uploadText.ensureGone()
          }
        ) {
          onFinish?.invoke(it)
          isCancelable = true
          dismissAllowingStateLoss()
        }
      } else {
        viewModel.postInsurance(
          insurance,
          {
            isCancelable = true
            it.printStackTrace()
            // Socket errors show no toast, and neither does an IOException whose message is
            // exactly "Canceled", which is treated as a cancelled request.
            if (it.error !is SocketException) {
              if (it.error is IOException && it.error.message == "Canceled") {
                // do nothing, request canceled
              } else PimpMyToast(context).error(it)
            }
            bind.btnValid.isLoading(false)
            bind.layoutFile.loadingView.ensureGone()
            bind.layoutFile.uploadText.ensureGone()
          }
        ) {
          // The post result may be null; `onFinish` gets only a non-null list, but the sheet
          // closes either way.
          it?.let { onFinish?.invoke(it) }
          isCancelable = true
          dismissAllowingStateLoss()
        }
      }
    }
    // Asks for confirmation first; the cancel button's action is empty.
    bind.btnDeleteBts.setOnDebouncedClickListener {
      GenericPopUpDialog().apply {
        title = "Supprimer cette attestation"
        message =
          "Souhaitez-vous supprimer cette attestation d’assurance ? Elle ne sera plus jointe à vos devis et factures."
        addTextViewButton(this@AddInsuranceBTS.getString(R.string.cancel_cta), null) {

        }
        addTextViewButton("Supprimer", R.color.negative) {
          // Deletes by `insuranceId`; on success it passes the returned list to `onFinish` and
          // closes the sheet.
          viewModel.deleteInsurance(insurance.insuranceId,
            {
              PimpMyToast(this@AddInsuranceBTS.context).error(it)
            }) {
            onFinish?.invoke(it)
            this@AddInsuranceBTS.dismissAllowingStateLoss()
          }
        }
        show(this@AddInsuranceBTS.childFragmentManager)
      }
    }
    return bind.root
  }

  /**
   * The view model outlives this sheet, so its edit copy is cleared, a fresh blank item is created
   * and any pending upload is cancelled. Otherwise the next sheet would show stale data.
   */
  override fun onDismiss(dialog: DialogInterface) {
    viewModel.apply {
      insuranceItem = null
      newInsuranceItem = Account.InsuranceItem.new_()
      requestAddInsurance?.cancel()
    }
    super.onDismiss(dialog)
  }

  /**
   * Getter and setter pair for the callback that receives the updated list.
   */
  fun getOnFinish(): ((List<Account.InsuranceItem>) -> Unit)? =
    onFinish

  fun setOnFinish(onFinish: ((List<Account.InsuranceItem>) -> Unit)?) {
    this.onFinish = onFinish
  }

  companion object {
    @JvmStatic
    fun create(
      insurance: Account.InsuranceItem?
    ): AddInsuranceBTS =
      AddInsuranceBTS().apply {
        // A null item opens the sheet in add mode.
        tmpInsurance = insurance
      }
  }
}
