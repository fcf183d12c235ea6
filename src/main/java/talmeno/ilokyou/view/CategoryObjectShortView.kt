package talmeno.ilokyou.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout

import talmeno.ilokyou.databinding.ViewShortCategoryObjectBinding
import talmeno.ilokyou.entity.ObjectEntity

/**
 * Wraps a short category-object layout and shows an ObjectEntity's name as its title.
 */
class CategoryObjectShortView(context: Context) : FrameLayout(context) {
	
	private val bind =
		ViewShortCategoryObjectBinding.inflate(LayoutInflater.from(context), this, true)
	
	override fun setClickable(clickable: Boolean) {
		super.setClickable(clickable)
		// Child 0 is the inflated root, since the binding attaches to this view; it now matches
		// this container's clickability.
		getChildAt(0).isClickable = clickable
	}
	
	fun update(data: ObjectEntity) {
		bind.title.text = data.name
	}
	
}
