/*
 * Shows an order's history as a vertical list and lets each row download its PDF and open it in a
 * viewer. The fragment is built with create, which sets the order id, an optional preloaded
 * history list and a client flag before the view exists. In onCreateView, the history either comes
 * from the view model's load by order id or is pushed straight into the view model. Either way it
 * reaches the adapter through one LiveData observer. Non-client users also get a button that opens
 * the order screen.
 */
package talmeno.ilokyou.fragment.pro_tools.order.history.lite

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.JvmStatic
import talmeno.ilokyou.R
import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.app.base.fragment.BaseFragment
import talmeno.ilokyou.databinding.FragmentProHistoryBinding
import talmeno.ilokyou.entity.pro_tools.HistoryItem
import talmeno.ilokyou.fragment.pro_tools.order.edit_show.show.ProOrderShowDestination
import talmeno.ilokyou.fragment.pro_tools.order.history.FragmentProHistoryAdapter
import talmeno.ilokyou.fragment.pro_tools.order.history.ProOrderHistoryViewModel
import talmeno.ilokyou.fragment.utils.ProPdfViewerDestination
import talmeno.ilokyou.util.PimpMyToast
import talmeno.ilokyou.util.extensions.ensureGone
import talmeno.ilokyou.util.extensions.ensureVisible
import talmeno.ilokyou.util.setOnDebouncedClickListener

class ProOrderHistoryLiteFragment : BaseFragment() {

  private lateinit var bind : FragmentProHistoryBinding
  /**
   * An empty list makes onCreateView load by orderId. Every non-null history value the view model
   * emits replaces this list.
   */
  private var historyList = listOf<HistoryItem>()
  /**
   * Stays -1 unless create sets it. It is passed unchanged to the history load, the PDF request
   * and the order screen.
   */
  private var orderId : Long = -1L
  private var isClient = true

  private val viewModel by viewModels<ProOrderHistoryViewModel>()
  private val adapter : FragmentProHistoryAdapter = FragmentProHistoryAdapter()

  override fun onCreateView(
    inflater : LayoutInflater,
    container : ViewGroup?,
    savedInstanceState : Bundle?,
  ) : View {
    bind = FragmentProHistoryBinding.inflate(inflater , container , false)
    // Load from the server only when no history was handed in
    if (historyList.isEmpty()){
      viewModel.getOrderLiteInsurances(orderId)
    }else{
      // Putting the given list into the LiveData lets the same observer fill the adapter on both
      // paths.
      viewModel.history.value = historyList
    }
    if (isClient){
      bind.btnPro.ensureGone()
    } else{
      bind.btnPro.ensureVisible()
    }
    bind.btnPro.setOnDebouncedClickListener {
      // The hosting activity's result is set to OK before the order screen opens.
      activity?.setResult(Activity.RESULT_OK)
      startActivity(
        NavigatorActivity.newIntent(
          requireContext(),
          ProOrderShowDestination(
            orderId
          )
        )
      )
    }

    adapter.color = R.color.grape_70
    adapter.colorLight = R.color.grape_20

    // Both the error and success callbacks call onItemClick, so the row always gets it. On
    // success, the returned file is opened through a file Uri.
    adapter.onItemDownload = { item, onItemClick ->
      viewModel.getPdf(orderId,
                       item.id,
                       { error ->
                         PimpMyToast(context).error(error)
                         onItemClick()
                       },
                       {
                         onItemClick()
                         startActivity(
                           NavigatorActivity.newIntent(
                             requireContext() ,
                             ProPdfViewerDestination(Uri.fromFile(it))
                           )
                         )
                       })
    }

    bind.rvHistory.setLayoutManager(LinearLayoutManager(requireContext() , RecyclerView.VERTICAL , false))
    bind.rvHistory.setAdapter(adapter)
    viewModel.title.observe(viewLifecycleOwner) { bind.appBar.setTitle(it) }
    viewModel.history.observe(viewLifecycleOwner) {
      // Null emissions are skipped, so the list and adapter keep their last values.
      it?.let {
        historyList = it
        adapter.updateItem(it)
      }
    }

    return bind.root
  }

  companion object {

    @JvmStatic
    fun create(orderId : Long ,
               historyList : List<HistoryItem> ,
               isClient: Boolean
    ) : ProOrderHistoryLiteFragment {
      // The fields are set on the instance before it is attached, so onCreateView reads them.
      return ProOrderHistoryLiteFragment().apply {
        this.historyList = historyList
        this.orderId = orderId
        this.isClient = isClient
      }
    }
  }
}
