/*
 * Shows a bottom sheet for creating or editing an ArticleDivider that is either a text title or a
 * divider. A caller gets it from create, passing an existing article to edit it, assigns onValid
 * and onDelete, then shows it. The chip group selection sets type and decides which input layout
 * is visible. Validation checks the title, passes a new or updated ArticleDivider to onValid and
 * closes the sheet, while delete hands the edited article to onDelete.
 */
package talmeno.ilokyou.fragment.pro_tools.order.edit_show.child_fragments

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import talmeno.ilokyou.R
import talmeno.ilokyou.databinding.FragmentProDevisNewEditSectionsBtsBinding
import talmeno.ilokyou.entity.pro_tools.ArticleDivider
import talmeno.ilokyou.entity.pro_tools.DevisListType
import talmeno.ilokyou.util.Keyboard
import talmeno.ilokyou.util.extensions.counterText
import talmeno.ilokyou.util.extensions.ensureGone
import talmeno.ilokyou.util.extensions.ensureVisible
import talmeno.ilokyou.util.extensions.toEditable
import talmeno.ilokyou.util.setOnDebouncedClickListener

class SectionsBottomSheet: BottomSheetDialogFragment() {


    /**
     * Assigned in onCreateView; the listeners set up there are the only code that reads it.
     */
    private lateinit var bind: FragmentProDevisNewEditSectionsBtsBinding

    var onValid: ((ArticleDivider) -> Unit)? = null
    var onDelete: ((ArticleDivider) -> Unit)? = null

    /**
     * When non-null the sheet is in edit mode, and on validation this same object is changed in
     * place.
     */
    var article: ArticleDivider? = null

    /**
     * Kept in step with the chip group by its change listener and starts as Title.
     */
    var type = DevisListType.Title


    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set here, before onCreateDialog runs, so the dialog built later uses it.
        setStyle(
            STYLE_NORMAL,
            R.style.ChocoBottomSheetDialogThemeKeyboard
        )
        super.onCreate(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            // Once shown, the sheet's container is found and forced to the expanded state instead
            // of opening at its default height.
            setOnShowListener { di: DialogInterface ->
                (di as BottomSheetDialog).findViewById<FrameLayout?>(R.id.design_bottom_sheet)
                    ?.let { BottomSheetBehavior.from (it).state = BottomSheetBehavior.STATE_EXPANDED }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        bind = FragmentProDevisNewEditSectionsBtsBinding.inflate(
            inflater, container, false)

        //CLOSE
        bind.menuBtnClose.setOnDebouncedClickListener {
            dismissAllowingStateLoss()
        }

        // Position 1 selects a divider; any other position shows the title input and sets the type
        // to Title.
        bind.chipGroup.setOnChangeListener { _, i ->

            if (i == 1) {
                bind.layoutSection.ensureVisible()
                bind.layoutTitle.ensureGone()
                type = DevisListType.Divider
            } else {
                bind.layoutSection.ensureGone()
                bind.layoutTitle.ensureVisible()
                type = DevisListType.Title
            }
        }

        //Counter text
        bind.edtTitle.addTextChangedListener(object : TextWatcher{

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }

            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    bind.tvCounter.counterText(3, 100, it)
                }

            }

        })

        // Edit mode shows the delete button, changes the labels and preselects the chip; the title
        // text is filled in only for a non-divider article.
        article?.let {

            bind.btnDelete.ensureVisible()
            bind.btnValid.text = "Enregistrer"
            bind.title.text = "Éditer un titre ou saut de ligne"

            if (it.type == DevisListType.Divider) {
                bind.chipGroup.selectItemAt(1, true)
            } else {
                bind.chipGroup.selectItemAt(0, true)
                bind.edtTitle.setText(it.title.toEditable())
            }
        }

        //VALID
        bind.btnValid.setOnDebouncedClickListener {

             // A divider ignores the typed text and uses a fixed label, which is long enough to
             // pass the length check below.
             val title = if (bind.chipGroup.selectedTabPosition == 1)
                "Saut de ligne"
             else bind.edtTitle.text.toString()

            // For example, "ab" sets the error and the sheet stays open.
            if (title.length < 3) {

                bind.edtLayoutTitle.error = "3 caractères minimum requis."

            } else {

                // With no onValid assigned, a valid title does nothing and the sheet stays open.
                onValid?.let { onValid ->

                    if (article == null) {
                        // A new item gets the id -1L along with the current title and type.
                        onValid.invoke(ArticleDivider(-1L, title, type))
                    } else {
                        // The existing article is updated in place and that same instance is given
                        // to the callback.
                        article!!.apply {
                            this.title = title
                            this.type = this@SectionsBottomSheet.type
                        }.also {
                            onValid.invoke(it)
                        }
                    }

                    // The keyboard is hidden before the dialog closes.
                    Keyboard.forceDismiss(bind.root)
                    dismissAllowingStateLoss()
                }

            }


        }

        //DELETE
        bind.btnDelete.setOnDebouncedClickListener {

            // Runs only when both onDelete and an edited article are set; otherwise the click does
            // nothing.
            onDelete?.let { onDelete ->
                article?.let { _article ->
                    onDelete.invoke(_article)
                    Keyboard.forceDismiss(bind.root)
                    dismissAllowingStateLoss()
                }
            }

        }

        return bind.root
    }

    companion object {

        /**
         * Called with no argument, the sheet opens in create mode.
         */
        fun create(article: ArticleDivider? = null): SectionsBottomSheet {

            return SectionsBottomSheet().apply {
                this.article = article
            }

        }


    }


}
