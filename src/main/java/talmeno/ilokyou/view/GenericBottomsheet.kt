/*
 * A bottom sheet dialog that builds its content once, in onCreateView, from a title string and a
 * list of item descriptions. Callers set the title through create and the entries through setItems
 * or the items property before the view is created, since both are read only there. Each entry
 * becomes one inflated view appended to layoutContent in list order. Row and button listeners
 * receive the sheet itself, so they can dismiss it or reach its context.
 */
package talmeno.ilokyou.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import talmeno.ilokyou.R
import talmeno.ilokyou.databinding.BottomSheetGenericBinding
import talmeno.ilokyou.databinding.GenericBtsButtonBinding
import talmeno.ilokyou.databinding.GenericBtsItemBinding
import talmeno.ilokyou.databinding.GenericBtsTextBinding
import talmeno.ilokyou.util.dimenPx
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.util.extensions.color

class GenericBottomsheet : BottomSheetDialogFragment() {
  private lateinit var bind: BottomSheetGenericBinding

  var items: List<GenericBottomsheetItems> = mutableListOf()
  var title: String = ""

  /**
   * The items property already generates a JVM setter named setItems with this signature, so this
   * function needs a different JVM name to avoid a declaration clash.
   */
  @JvmName("callSetItems")
  fun setItems(value: List<GenericBottomsheetItems>) { items = value }

  companion object {
    fun create(title: String): GenericBottomsheet {
      return GenericBottomsheet().apply {
        this.title = title
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // The style is set before the base onCreate runs, ahead of creating the dialog, so the dialog
    // uses this theme.
    setStyle(STYLE_NORMAL, R.style.ChocoBottomSheetDialogTheme)
    super.onCreate(savedInstanceState)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    bind = BottomSheetGenericBinding.inflate(inflater, container, false)

    bind.title.text = title

    bind.menuBtnClose.setOnDebouncedClickListener {
      // This dismisses without throwing if the fragment's state has already been saved.
      dismissAllowingStateLoss()
    }

    // The when has no else branch, so adding a new item subtype requires a branch here too.
    items.forEach { item ->
      when (item) {
        is GenericBottomsheetItems.BaseBtsItem -> {
          val bindItem = GenericBtsItemBinding.inflate(inflater).apply {
            imgItem.setImageDrawable(ContextCompat.getDrawable(requireContext(), item.img))
            tvItem.text = item.title

            root.setOnDebouncedClickListener {
              // The listener gets this fragment, not the row view.
              item.listener.invoke(this@GenericBottomsheet)
            }
          }

          bind.layoutContent.addView(bindItem.root)
        }
        is GenericBottomsheetItems.Divider -> {
          // The divider is a plain view spanning the full width, with a thin height taken from a
          // dimension resource.
          val dividerView = View(requireContext()).apply {
            // A freshly created view has no layout params yet
            layoutParams = (layoutParams ?: ViewGroup.LayoutParams(0, 0)).apply {
              height = dimenPx(R.dimen.gu_1dp)
              width = ViewGroup.LayoutParams.MATCH_PARENT
            }
            setPadding(dimenPx(R.dimen.gu_2), 0, dimenPx(R.dimen.gu_2), 0)
            background =
              ContextCompat.getDrawable(requireContext(), R.color.neutral_10)
          }

          bind.layoutContent.addView(dividerView)
        }
        is GenericBottomsheetItems.TextBtsItem -> {
          val bindText = GenericBtsTextBinding.inflate(inflater).apply {
            tvItem.text = item.text
          }

          bind.layoutContent.addView(bindText.root)
        }
        is GenericBottomsheetItems.BaseBtsButton -> {
          val bindButton = GenericBtsButtonBinding.inflate(inflater).apply {
            btnGeneric.text = item.text
            btnGeneric.color(item.color)

            btnGeneric.setOnDebouncedClickListener {
              item.listener.invoke(this@GenericBottomsheet)
            }
          }

          bind.layoutContent.addView(bindButton.root)
        }
      }
    }

    return bind.root
  }

}
