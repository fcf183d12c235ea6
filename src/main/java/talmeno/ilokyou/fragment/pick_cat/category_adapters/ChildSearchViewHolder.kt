/*
 * Holds the name label and radio button of one sub-category row for a RecyclerView list.
 */
package talmeno.ilokyou.fragment.pick_cat.category_adapters

import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import talmeno.ilokyou.R

class ChildSearchViewHolder  (root: View) : RecyclerView.ViewHolder(root){

    val childName: TextView =  root.findViewById(R.id.name)
    val radio: RadioButton = root.findViewById(R.id.radio_sub_cat_search)
}
