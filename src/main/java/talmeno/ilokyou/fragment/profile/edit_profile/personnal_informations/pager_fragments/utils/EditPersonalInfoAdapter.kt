/*
 * Turns the account's profile enrichment entries into a flat list of rows, once, at construction.
 * Each row reports a ViewType whose ordinal is the RecyclerView view type. onCreateViewHolder
 * decodes that ordinal to build the row's view in code or through ViewTools helpers.
 * onBindViewHolder then fills the view by the row's class. Later changes to the account are not
 * reflected, because the rows are never rebuilt.
 */
package talmeno.ilokyou.fragment.profile.edit_profile.personnal_informations.pager_fragments.utils

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import talmeno.ilokyou.R
import talmeno.ilokyou.databinding.AllocoachBinding
import talmeno.ilokyou.entity.users.Account
import talmeno.ilokyou.util.dimenPx
import talmeno.ilokyou.util.h1Style
import talmeno.ilokyou.util.h2Style

@StabilityInferred(parameters = 0)
class EditPersonalInfoAdapter(
    val account: Account
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Filled only in init and never changed afterwards, so the row count stays fixed for the
     * adapter's lifetime.
     */
    private val items: MutableList<EditPersonalInfoAdapter.Item> = mutableListOf()

    init {
        // Build the rows from the profile enrichment entries
        for (enrichement in account.profileEnrichment) {
            // Entries of any type other than these three add no rows.
            when (enrichement.type) {
                "radio" -> {
                    val name = enrichement.name

                    // The title!! throws if a radio entry has no title; the same holds for
                    // multiple_list below.
                    items.add(
                        ViewTools.TitleSecondary(
                            enrichement.title!!
                        )
                    )
                    // A radio entry whose item is null gets only its title row.
                    if (enrichement.item != null) {
                        items.add(
                            ViewTools.Radio(
                                enrichement
                            )
                        )
                    }
                    // A divider follows only the entry whose name is exactly "gender".
                    if (name == "gender") {
                        items.add(ViewTools.Divider())
                    }
                }

                "multiple_list" -> {
                    items.add(
                        ViewTools.TitleSecondary(
                            enrichement.title!!
                        )
                    )
                    if (enrichement.item != null) {
                        // Each element of item becomes its own checkbox row. For example, an entry
                        // with three options yields one title row plus three checkbox rows, four
                        // in all.
                        for (s in enrichement.item!!) {
                            items.add(
                                ViewTools.CheckBox(
                                    enrichement,
                                    s
                                )
                            )
                        }
                    }
                }

                "allocoach" -> {
                    // Coach entries get no title row, and content must be non-null or this throws.
                    items.add(
                        ViewTools.Coach(null, enrichement.content!!)
                    )
                }
            }
        }
    }

    private fun defaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    private fun makeLayoutParams(view: View) {
        view.layoutParams = defaultLayoutParams()
    }

    interface Item {
        val viewType: ViewType
    }

    /**
     * Returns null for an out-of-range position instead of throwing.
     */
    fun getItem(position: Int): Item? {
        return items.getOrNull(position)
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        // This ordinal is the index that onCreateViewHolder looks up in ViewType.values. Both use
        // the same enum order, so the two stay in step.
        return items[position].viewType.ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // These casts rely on onCreateViewHolder making a TextView itemView for title rows and a
        // CoachViewHolder for coach rows.
        when (item) {
            is ViewTools.TitlePrimary -> item.bindTo(holder.itemView as TextView)
            is ViewTools.TitleSecondary -> item.bindTo(holder.itemView as TextView)
            is ViewTools.CheckBox -> item.bindTo(holder)
            is ViewTools.Radio -> item.bindTo(holder)
            is ViewTools.Coach -> item.bindTo((holder as ViewTools.CoachViewHolder).binding)
            is ViewTools.Divider -> {
                // The divider's plain View gets its colour and size only here; onCreateViewHolder
                // creates it with no layout params.
                holder.itemView.setBackgroundColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.neutral_10
                    )
                )
                // Full width and gu_2 pixels tall.
                val parms = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    dimenPx(R.dimen.gu_2)
                )
                holder.itemView.layoutParams = parms
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType must be an ordinal produced by getItemViewType; any other number throws an
        // index exception.
        return when (ViewType.values[viewType]) {
            ViewType.TITLE_PRIMARY -> {
                val view = AppCompatTextView(parent.context).apply {
                    makeLayoutParams(this)
                    setPadding(
                        dimenPx(R.dimen.gu_2),
                        dimenPx(R.dimen.gu_4),
                        dimenPx(R.dimen.gu_2),
                        dimenPx(R.dimen.gu_2)
                    )
                    setBackgroundResource(R.color.white)
                    h1Style()
                }
                ViewTools.ViewHolder(view)
            }

            ViewType.TITLE_SECONDARY -> {
                val view = AppCompatTextView(parent.context).apply {
                    makeLayoutParams(this)
                    h2Style()
                    setBackgroundResource(R.color.white)
                    setPadding(
                        dimenPx(R.dimen.gu_2),
                        dimenPx(R.dimen.gu_1),
                        dimenPx(R.dimen.gu_2),
                        dimenPx(R.dimen.gu_1)
                    )
                    // Keeps the typeface family set by the style but forces the normal style,
                    // dropping any bold.
                    setTypeface(typeface, Typeface.NORMAL)
                }
                ViewTools.ViewHolder(view)
            }

            ViewType.COACH -> {
                val view = FrameLayout(parent.context).apply {
                    setBackgroundResource(R.color.white)
                    makeLayoutParams(this)
                    setPadding(
                        dimenPx(R.dimen.gu_1),
                        dimenPx(R.dimen.gu_2),
                        dimenPx(R.dimen.gu_1),
                        dimenPx(R.dimen.gu_1)
                    )
                }
                // attachToParent is true, so the inflated layout goes inside the padded
                // FrameLayout, and that FrameLayout becomes the holder's itemView.
                val binding = AllocoachBinding.inflate(LayoutInflater.from(view.context), view, true)
                ViewTools.CoachViewHolder(view, binding)
            }

            ViewType.CHECKBOX -> {
                // The checkbox and radio holders are built by ViewTools helpers, which receive
                // this adapter.
                ViewTools.CheckBox.createViewHolder(this, parent)
            }

            ViewType.RADIO -> {
                ViewTools.Radio.createViewHolder(this, parent)
            }

            ViewType.DIVIDER -> {
                val view = View(parent.context)
                ViewTools.ViewHolder(view)
            }
        }
    }

    enum class ViewType {
        TITLE_PRIMARY,
        TITLE_SECONDARY,
        COACH,
        CHECKBOX,
        RADIO,
        DIVIDER;

        companion object {
            /**
             * Cached once, so decoding a view type does not allocate a new array on every call.
             */
            val values = entries.toTypedArray()
        }
    }
}
