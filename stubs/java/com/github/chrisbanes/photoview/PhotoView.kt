// Stand-in for PhotoView, which no registry here serves: an ImageView that zooms with two fingers
// through its own PhotoViewAttacher.
package com.github.chrisbanes.photoview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class PhotoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    init {
        PhotoViewAttacher(this)
    }
}
