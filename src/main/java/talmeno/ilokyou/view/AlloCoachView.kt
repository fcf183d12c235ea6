/*
 * Inflates a title-and-description layout into this ConstraintLayout and fills both texts from XML
 * attributes. A missing or blank title hides the title view through ViewUtils.ensureGone, but its
 * text is still assigned. The title view stays public so callers can change it later.
 */
package talmeno.ilokyou.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import talmeno.ilokyou.R
import talmeno.ilokyou.util.extensions.ViewUtils

class AlloCoachView @JvmOverloads constructor(
	context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
	
	val tvTitle: TextView
	private val tvDesc: TextView
	
	init {
		// The views can be looked up only after this inflation has added them as children.
		inflate(context, R.layout.view_allo_coach, this)
		tvTitle = findViewById(R.id.acv_title)
		tvDesc = findViewById(R.id.acv_desc)
		if (attrs != null) {
			val a = context.theme.obtainStyledAttributes(
				attrs, R.styleable.AlloCoachView, 0, 0
			)
			try {
				val title = a.getString(R.styleable.AlloCoachView_acv_title)
				if (title.isNullOrBlank()) {
					ViewUtils.ensureGone(tvTitle)
				}
				tvTitle.text = title
				tvDesc.text = a.getString(R.styleable.AlloCoachView_acv_description)
			} finally {
				a.recycle()
			}
		}
	}
}
