/*
 * Fills one subscription-area item view from a Selection when the class is constructed: address
 * text, button label and colour, alert icon and tint, and a vertical category list. Categories
 * come from the Selection's cached parentList when it is present. Otherwise they are built from
 * its service and object subcategory lists and written back to the Selection, so later setups
 * reuse them. A click on the edit button goes to onCancelTermination when forManage is set, else
 * to onCLickEdit.
 */
package talmeno.ilokyou.fragment.membership.perimeters.manage_perimeters.adapter

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import talmeno.ilokyou.R
import talmeno.ilokyou.databinding.FragmentSubscriptionAreaItemBinding
import talmeno.ilokyou.entity.ParentCategory
import talmeno.ilokyou.entity.Selection
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.util.extensions.setTint
import talmeno.ilokyou.util.extensions.ViewUtils

class ManagePerimetersSetup(
    val bind: FragmentSubscriptionAreaItemBinding,
    val selection: Selection,
    val onCancelTermination: (Selection, doOnStopExecution: () -> Unit, doOnSubmit: () -> Unit) -> Unit,
    val onCLickEdit: (Selection) -> Unit,
    private val forManage: Boolean = false,
    val enableContent: Boolean = true
) {

    /**
     * Created before init runs so it can be attached to rvCat and fed the category list below.
     */
    private val adapter = ManagePerimeterParentAdapter(selection.type, true)
    private val context: Context = bind.root.context

    init {
        bind.tvPlace.text = selection.addressText

        // Manage mode hides the alert block and relabels the button; the click handler below uses
        // the same flag to choose the termination callback.
        if(forManage){
            ViewUtils.ensureGone(bind.layoutAlerte)
            bind.btnEdit.text = "Demander la résiliation"
        }

        // Only Premier and Standard set a button colour; every other type keeps the layout's
        // default.
        when(selection.type){
            Selection.Type.Premier -> {
                bind.btnEdit.setMainColor(R.color.orange_premier)
            }
            Selection.Type.Standard -> {
                bind.btnEdit.setMainColor(R.color.neutral_100)
            }
            else -> {

            }
        }

        bind.pgbCat.progressTintList = ContextCompat.getColorStateList(context, selection.type.colorResDark)

        bind.btnEdit.setOnDebouncedClickListener {
            if(forManage){
                // Both completion callbacks are passed as empty lambdas, so nothing here reacts
                // when the request stops or is submitted.
                onCancelTermination(selection, {}, {})
            } else {
                onCLickEdit(selection)
            }
        }

        bind.imgNotifications.setImageDrawable(
            ContextCompat.getDrawable(
                context,
                if(selection.isAlerting) R.drawable.ic_check_dp16_regular else R.drawable.ic_xmark_dp16_regular
            )
        )
        bind.imgNotifications.setTint(if(selection.isAlerting) R.color.positive else R.color.negative)

        bind.pgbCat.setTint(R.color.neutral_100)
        bind.rvCat.layoutManager = LinearLayoutManager(bind.root.context, RecyclerView.VERTICAL, false)
        bind.rvCat.adapter = adapter

        val listParent = selection.parentList
        // A cached list skips the rebuild and hides the progress bar at once; otherwise the bar
        // stays visible until updateCategories delivers the list.
        if(listParent!=null){
            ViewUtils.ensureGone(bind.pgbCat)
            adapter.updateItem(listParent)
        } else {
            ViewUtils.ensureVisible(bind.pgbCat)
            updateCategories(selection){ listParent->
                selection.parentList = listParent
                ViewUtils.ensureGone(bind.pgbCat)
                adapter.updateItem(listParent)
            }
        }

        ViewUtils.enableContent(bind.rootView, enableContent)
    }

    /**
     * Calls onFinish synchronously with zero, one or two parents, service before object; e.g. no
     * services and objects [a, b] give one objectCat holding a copy of [a, b].
     */
    private fun updateCategories(selection: Selection, onFinish: (list: List<ParentCategory>)->Unit){
        if(selection.servicesSubCategory.isEmpty() && selection.objectsSubCategory.isEmpty()){
            onFinish(emptyList())
        } else{

            if(selection.servicesSubCategory.isEmpty()){
                onFinish(
                    listOf(
                        ParentCategory.objectCat(
                            children = selection.objectsSubCategory.toMutableList()
                        )
                    )
                )
            } else {
                if(selection.objectsSubCategory.isEmpty()){
                    onFinish(
                        listOf(
                            ParentCategory.serviceCat(
                                children = selection.servicesSubCategory.toMutableList()
                            )
                        )
                    )
                } else{
                    onFinish(
                        listOf(
                            ParentCategory.serviceCat(
                                children = selection.servicesSubCategory.toMutableList()
                            ),
                            ParentCategory.objectCat(
                                children = selection.objectsSubCategory.toMutableList()
                            )
                        )
                    )
                }
            }

        }
    }
}
