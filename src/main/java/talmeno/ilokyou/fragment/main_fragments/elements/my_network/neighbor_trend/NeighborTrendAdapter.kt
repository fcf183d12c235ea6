/*
 * Shows offeror cards from a neighbor trend list, each in an OfferorViewHolder. updateItem keeps
 * at most the first four entries and a category id. Each bind passes that id and the current
 * search address into the holder before calling config. A local broadcast receiver is registered
 * at construction and unregistered when the hosting activity is destroyed. When a CHANGED_FAV
 * intent arrives, it flips the favourite flag of the matching card. Tapping a card's booster title
 * opens the booster option screen for booster users and the booster info screen for everyone else.
 */
package talmeno.ilokyou.fragment.main_fragments.elements.my_network.neighbor_trend

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import com.aminography.primedatepicker.utils.getScreenSize
import talmeno.ilokyou.R
import talmeno.ilokyou.activity.NavigatorActivity
import talmeno.ilokyou.activity.create_search.CreateSearchActivity
import talmeno.ilokyou.databinding.OfferorViewItemBinding
import talmeno.ilokyou.di.dataHolder
import talmeno.ilokyou.entity.address.AddressModel
import talmeno.ilokyou.entity.newsfeed_items.NewsfeedItems
import talmeno.ilokyou.entity.utils.ToChangeItem
import talmeno.ilokyou.fragment.info_fragments.booster_info.BoosterInfoDestination
import talmeno.ilokyou.fragment.info_fragments.booster_info.booster_option.OptionBoosterDestination
import talmeno.ilokyou.fragment.info_fragments.booster_info.fromWhichAction
import talmeno.ilokyou.fragment.main_fragments.my_network.MyNetworkAdaptersDelegate
import talmeno.ilokyou.fragment.profile.offeror_card.OfferorViewHolder
import talmeno.ilokyou.util.dimenPx
import talmeno.ilokyou.util.setOnDebouncedClickListener
import talmeno.ilokyou.util.extensions.getFragmentActivity
import talmeno.ilokyou.util.extensions.setMargin

/**
 * Neighbor trend Adapter
 * Shows at most four offerors, each in an OfferorViewHolder
 */
class NeighborTrendAdapter(
	context: Context,
	val searchAddress: () -> AddressModel?,
	val actRes: ActivityResultLauncher<Intent>?,
	val startContext: CreateSearchActivity.Companion.StartContext,
	var delegate: MyNetworkAdaptersDelegate? = null,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
	
	/**
	 * updateItem replaces this list whole, while the receiver changes isFav in place on its
	 * entries.
	 */
	private var items: List<NewsfeedItems.NeighborTrendList.NeighborTrendItem> = arrayListOf()
	/**
	 * Stays -1 until the first updateItem call; holders made before then start with -1, and the
	 * next bind overwrites it.
	 */
	private var categoryId = -1
	private var localBroadcastManager: LocalBroadcastManager
	private
	val listener: MyBroadcastReceiver
	
	init {
		localBroadcastManager = LocalBroadcastManager.getInstance(context)
		listener = MyBroadcastReceiver()
		IntentFilter().apply {
			addAction("CHANGED_FAV")
			addAction("ADD_FAV_LIST")
		}
			.also {
			// Registration happens in init, so each adapter instance holds its own receiver, which
			// the lifecycle observer below removes.
			localBroadcastManager.registerReceiver(listener, it)
		}
		// The row's adapter lives as long as its row; it stops listening when the screen's activity ends.
		context.getFragmentActivity()?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
			if (event == Lifecycle.Event.ON_DESTROY) localBroadcastManager.unregisterReceiver(listener)
		})
	}
	
	override fun getItemCount(): Int {
		return items.size
	}
	
	override fun getItemViewType(position: Int): Int {
		// An entry with userId -1 gets type 1 and any other entry gets type 0, but
		// onCreateViewHolder ignores the type and builds an OfferorViewHolder for both.
		return if (items[position].userId == -1L)
			1
		else 0
	}
	
	@SuppressLint("SetTextI18n")
	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		if (holder is OfferorViewHolder) {
			val item = items[position]
			holder.bind.apply {
				root.apply {
					// Only the last card drops the gu_2 bottom margin; every other card keeps gu_2
					// below it as spacing.
					if (position == items.size - 1) { // Set margin
						root.setMargin(
							dimenPx(R.dimen.gu_2),
							0,
							dimenPx(R.dimen.gu_2),
							0
						)
					} else root.setMargin(
						dimenPx(R.dimen.gu_2),
						0,
						dimenPx(R.dimen.gu_2),
						dimenPx(R.dimen.gu_2)
					)
				}
				// Booster-today cards show the title. Other cards hide it as INVISIBLE, keeping
				// its space, when some card in the list is booster-today, and as GONE otherwise.
				// For example, flags [false, true] give INVISIBLE, VISIBLE, and [false, false]
				// give GONE, GONE.
				tvBoosterTitle.let { magicText ->
					
					magicText.visibility = if (!item.isBoosterToday) {
						if (items.firstOrNull { it.isBoosterToday } != null) // Has booster today
							View.INVISIBLE
						else View.GONE
					} else View.VISIBLE
					
					magicText.setOnDebouncedClickListener {
						
						// The analytics event is sent only for premier users who are not boosters,
						// just before the screen opens.
						if (dataHolder().currentUser.isPremierUser && !dataHolder().currentUser.isBooster) {
							delegate?.onMatomo("Booster", "Offerer", "Click")
						}
						
						holder.bind.root.context.startActivity(
							NavigatorActivity.newIntent(
								holder.bind.root.context,
								if (dataHolder().currentUser.isBooster)
									OptionBoosterDestination()
								else BoosterInfoDestination(
									fromWhichAction.BASIC_SUBSCRIBE
								)
							)
						)
						
					}
					
				}
			}
			// Holders are recycled, so each bind sets the category id again and calls
			// searchAddress() again, so the card uses the values current at bind time.
			holder.categoryId = categoryId
			holder.searchAddress = searchAddress()
			holder.config(item)
		}
	}
	
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		
		val binding = OfferorViewItemBinding.inflate(
			LayoutInflater.from(parent.context),
			parent,
			false
		)
		
		binding.root.apply {
			layoutParams = layoutParams.apply {
				// Integer math on the screen width in pixels: 1080 px gives 1080 * 78 / 100 = 842
				// px per card.
				width = parent.context.getScreenSize().x * 78 / 100
				height = ViewGroup.LayoutParams.WRAP_CONTENT
			}
		}
		
		return OfferorViewHolder(binding).apply {
			selectable = true
			actRes = this@NeighborTrendAdapter.actRes
			categoryId = this@NeighborTrendAdapter.categoryId
			searchAddress = this@NeighborTrendAdapter.searchAddress()
		}
	}
	
	@SuppressLint("NotifyDataSetChanged")
	fun updateItem(
		items: List<NewsfeedItems.NeighborTrendList.NeighborTrendItem>,
		categoryId: Int
	) {
		// A list of 6 entries keeps only the first 4, copied into a new mutable list;
		// notifyDataSetChanged then rebinds every visible card.
		this.items = items.take(4).toMutableList()
		this.categoryId = categoryId
		notifyDataSetChanged()
	}
	
	inner class MyBroadcastReceiver : BroadcastReceiver() {
		
		
		override fun onReceive(context: Context, intent: Intent) {
			// Only CHANGED_FAV is handled here; any other action falls through the when and does
			// nothing.
			when (intent.action) {
				"CHANGED_FAV" -> {
					
					// API 33 and later need the class-typed getParcelableExtra; earlier versions
					// use the generic form.
					if (Build.VERSION.SDK_INT >= 33) {
						intent.getParcelableExtra("toChange", ToChangeItem::class.java)
					} else {
						intent.getParcelableExtra<ToChangeItem>("toChange")
					}
						?.apply {
							isFav?.let { fav ->
								user?.let { user ->
									val updatedItem =
										items.findLast { it.userId == user.userId }
									// Without a card whose userId matches, this returns from
									// onReceive and nothing changes. A missing isFav or user also
									// makes this a no-op.
									updatedItem ?: return
									val updatedIndex = items.indexOf(updatedItem)
									// Changing the shared entry and then notifying only that
									// position rebinds just the one card.
									items[updatedIndex].isFav = fav
									notifyItemChanged(updatedIndex)
								}
							}
						}
					
				}
			}
		}
		
	}
	
}
