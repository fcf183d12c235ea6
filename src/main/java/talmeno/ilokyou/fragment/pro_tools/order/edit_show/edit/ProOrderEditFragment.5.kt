package talmeno.ilokyou.fragment.pro_tools.order.edit_show.edit

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.h6ah4i.android.widget.advrecyclerview.animator.DraggableItemAnimator
import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager
import java.text.NumberFormat
import talmeno.ilokyou.R
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.FragmentProDevisNewEditBinding
import talmeno.ilokyou.entity.pro_tools.Article
import talmeno.ilokyou.entity.pro_tools.ArticleDivider
import talmeno.ilokyou.fragment.pro_tools.order.edit_show.DepositNT
import talmeno.ilokyou.fragment.pro_tools.order.edit_show.ProOrdersItemsAdapter
import talmeno.ilokyou.fragment.pro_tools.order.edit_show.child_fragments.ArticleAddForOrder
import talmeno.ilokyou.fragment.pro_tools.order.edit_show.child_fragments.SectionsBottomSheet
import talmeno.ilokyou.navigation.addFragment
import talmeno.ilokyou.util.PimpMyToast
import talmeno.ilokyou.util.extensions.addCurrencyFilter
import talmeno.ilokyou.util.extensions.counterText
import talmeno.ilokyou.util.extensions.ensureGone
import talmeno.ilokyou.util.extensions.toEditable
import talmeno.ilokyou.util.extensions.visible

@StabilityInferred(parameters = 0)
class ProOrderEditFragment : BaseFragment() {

    /**
     * Last value parsed from tvAcompte; its unit is whatever dropType shows.
     */
    private var acompteValue = 0.0
    lateinit var bind: FragmentProDevisNewEditBinding
    private var manager: RecyclerViewDragDropManager? = null

    var updated = false
    val adapter = ProOrdersItemsAdapter()
    private val animator = DraggableItemAnimator()
    private val format: NumberFormat = NumberFormat.getInstance()
    private val itemsTimer: CountDownTimer = object : CountDownTimer(1000L, 1000L) {
        override fun onTick(millisUntilFinished: Long) {
        }

        override fun onFinish() {
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setUpRecycler() {
        bind.rvFiles.layoutManager = GridLayoutManager(requireContext(), 2)
        bind.rvFiles.adapter = viewModel.fileAdapter.apply {
            // A true value means an attachment was removed, false means one was added.
            onUpdate = {
                if (it) {
                    PimpMyToast(requireContext()).greenTopToast("La pièce-jointe a bien été supprimée")
                } else {
                    PimpMyToast(requireContext()).greenTopToast("La pièce-jointe a bien été ajoutée")
                }
            }
        }
        // Set only when absent, so a second setup on the same view keeps the existing layout
        // manager, adapter and animator.
        if (bind.rvItems.layoutManager == null) {
            bind.rvItems.layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        }
        // Dividers open a section sheet in this fragment's child manager, while articles open an
        // editor through the parent manager. Both report back through listeners holding this
        // fragment.
        adapter.onUpdate = {
            when (it) {
                is ArticleDivider -> {
                    SectionsBottomSheet.create(it)
                        .apply {
                            onValid = SectionValidListener(this@ProOrderEditFragment)
                            onDelete = SectionDeleteListener(this@ProOrderEditFragment)
                        }
                        .show(
                            childFragmentManager,
                            null
                        )
                }
                is Article -> {
                    ArticleAddForOrder.create(true, it).apply {
                        onValid = ArticleValidListener(this@ProOrderEditFragment)
                        onDelete = ArticleDeleteListener(this@ProOrderEditFragment)
                    }.let {
                        parentFragmentManager.addFragment(it)
                    }
                }
            }
        }
        adapter.onDataChange = {
                itemsTimer.cancel()
                itemsTimer.start()
        }
        manager = RecyclerViewDragDropManager()
        val wrappedAdapter = manager!!.createWrappedAdapter(adapter)
        if (bind.rvItems.adapter == null) {
            bind.rvItems.adapter = wrappedAdapter
        }
        if (bind.rvItems.itemAnimator == null) {
            bind.rvItems.itemAnimator = animator
        }
        manager?.attachRecyclerView(bind.rvItems)
    }

    private fun setUpViewUserListeners() {
        bind.edtDescriptionTxt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                viewModel.description = s?.toString()
                s?.let {
                    bind.tvTextCount.counterText(25, 1000, it) ?: bind.layoutTextError.ensureGone()
                    // Only at 25 characters or more. Each keystroke cancels and restarts the
                    // timer, so it counts from the last edit.
                    if (it.length > 24) {
                        viewModel.timerDescription.cancel()
                        viewModel.timerDescription.start()
                    }
                }
                updated = true
            }

        })
        bind.edtDescriptionTxt.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                bind.edtDescriptionTxt.setTextColor(ContextCompat.getColor(requireContext(), R.color.primary_text_color))
            } else {
                if ((v as TextView).text.isNotEmpty()) {
                    // On focus loss the timer restarts unless the counter text ends with "€" or
                    // reads "OK".
                    if (bind.tvTextCount.text.toString().last().toString() != "€"
                        && bind.tvTextCount.text.toString() != "OK"
                    ) {
                        viewModel.timerDescription.cancel()
                        viewModel.timerDescription.start()
                    }
                }
                bind.edtDescriptionTxt.setTextColor(ContextCompat.getColor(requireContext(), R.color.secondary_text_color))
                updated = true
            }
        }
        val adapter = ArrayAdapter<String>(requireContext(), R.layout.text_view_item).apply {
            addAll(listOf("€", "%"))
        }
        bind.dropType.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Re-clamps the last amount when the unit changes. Switching from € to % with 250
                // entered rewrites the field to "100,00", which also triggers the amount watcher.
                viewModel.addNetworkTask(DepositNT(acompteValue, bind.dropType.text.toString()))
                // Any text other than "€", including empty, is treated as a percentage.
                if (s?.toString() != "€") {
                    if (acompteValue > 100.0) {
                        bind.tvAcompte.text = "100,00".toEditable()
                    }
                    if (acompteValue < 0.0) {
                        bind.tvAcompte.text = "0,00".toEditable()
                    }
                } else {
                    if (acompteValue > viewModel.order?.dueAmount ?: 0.0) {
                        bind.tvAcompte.text =
                            "%.2f".format(viewModel.order?.dueAmount ?: 0.0).toEditable()
                    }
                }
                updated = true
            }

        })
        bind.dropType.setAdapter(adapter)
        bind.tvAcompte.addCurrencyFilter()
        bind.tvAcompte.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Accepts either decimal separator, so "12,50" and "12.50" both give 12.5. Blank
                // or unparsable text gives 0.0 instead of throwing.
                acompteValue = if(s.isNullOrBlank()) 0.0
                else try { s.toString().replace(",", ".").toDouble() }catch (e: Exception) { 0.0 }
                // A percentage stays within 0..100, an amount within the order's due amount
                if (bind.dropType.text.toString() != "€") {
                    if (acompteValue > 100.0) {
                        // Setting the text re-enters this watcher. The new text parses to exactly
                        // 100.0, which no longer exceeds the limit, so the recursion ends. Each
                        // pass queues its own DepositNT.
                        bind.tvAcompte.text = "100,00".toEditable()
                    }
                    if (acompteValue < 0.0) {
                        bind.tvAcompte.text = "0,00".toEditable()
                    }
                } else {
                    // Elvis binds tighter than ">", so this compares against the due amount, or
                    // 0.0 with no order; with no order any positive amount is reset to zero.
                    if (acompteValue > viewModel.order?.dueAmount ?: 0.0) {
                        // The format uses the default locale, so it may write a comma or a dot;
                        // the parse above accepts both.
                        bind.tvAcompte.text =
                            "%.2f".format(viewModel.order?.dueAmount ?: 0.0).toEditable()
                    }
                }
                viewModel.addNetworkTask(DepositNT(acompteValue, bind.dropType.text.toString()))
                updated = true
            }
        })
        // Unchecking hides the deposit fields and sends DepositNT(null, null) to clear the
        // deposit. Checking resends the current value with the selected unit.
        bind.cbAcompte.setOnCheckedChangeListener { buttonView, isChecked ->
            updated = true
            viewModel.addNetworkTask(if (isChecked) {
                visible(
                    bind.tvAcompte,
                    bind.tvAcompteTxt,
                    bind.layoutDrop,
                    bind.tvAcompteStatus
                )
                DepositNT(acompteValue, bind.dropType.text.toString())
            } else {
                ensureGone(
                    bind.tvAcompte,
                    bind.tvAcompteTxt,
                    bind.layoutDrop,
                    bind.tvAcompteStatus
                )
                DepositNT(null, null)
            })
        }

    }

}
