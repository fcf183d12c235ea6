/*
 * Holds a row's root view and the registered-contact item binding that ContactFoundedAdapter reads
 * and writes.
 */
package talmeno.ilokyou.fragment.social.import_contacts.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import talmeno.ilokyou.databinding.FragmentImportContactsRegisteredItemBinding

class ContactFoundedViewHolder(root: View, val bind: FragmentImportContactsRegisteredItemBinding) : RecyclerView.ViewHolder(root)
