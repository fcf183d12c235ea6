/*
 * Shows a text bubble in a PopupWindow dropped below an anchor view. The popup and its inflated
 * layout are built once per instance in init, so show can be called repeatedly on the same object.
 */
package talmeno.ilokyou.util

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import talmeno.ilokyou.R
import talmeno.ilokyou.databinding.TooltipBaseTextBinding

class ToolTip(val context: Context,val text: String) {
    private val attachmentPopup = PopupWindow(context)
    private val popBind =  TooltipBaseTextBinding.inflate(LayoutInflater.from(context))

    init {
        popBind.textView20.text = text
        // Tapping the bubble itself closes it, and the isShowing check avoids dismissing a popup
        // that is not on screen.
        popBind.root.setOnClickListener {
            if (attachmentPopup.isShowing){
                attachmentPopup.dismiss()
            }
        }
        attachmentPopup.apply{
            contentView = popBind.root
            isFocusable = true
            this.setBackgroundDrawable(ContextCompat.getDrawable(context,R.drawable.transparent))
            width = ViewGroup.LayoutParams.WRAP_CONTENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }
    fun show(anchor: View) {
        attachmentPopup.showAsDropDown(anchor)
    }
}
