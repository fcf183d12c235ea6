/*
 * A custom ConstraintLayout that inflates its own binding and shows a row of answer avatars from a
 * list of image URLs. Each URL is loaded into an ImageView found by tag, and a "+N" counter
 * appears when the total is over three. The view shows nothing until configure is called, and an
 * empty list hides the whole view.
 */
package talmeno.ilokyou.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import talmeno.ilokyou.databinding.ViewMultipleAvatarBinding
import talmeno.ilokyou.util.extensions.ViewUtils
import talmeno.ilokyou.util.extensions.load

class ViewMultipleAvatar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * attachToParent is true, so the inflated views become children of this layout, which is what
     * lets findViewWithTag below find the tagged ImageViews.
     */
    private val bind = ViewMultipleAvatarBinding.inflate(LayoutInflater.from(context),this, true)

    /**
     * sizeList, when given, replaces the list size as the total used by the counter, so the
     * counter can reflect more avatars than the URLs passed in.
     */
    fun configure(answerUrlList:List<String>, sizeList: Int? = null){
        // An empty list hides this view and returns early, leaving the child visibilities as they
        // were from the last call.
        if(answerUrlList.isEmpty()) return ViewUtils.ensureGone(this).run {}
        else ViewUtils.ensureVisible(this)
        ViewUtils.ensureVisible(bind.layoutImgAns)
            bind.imgAns1.isVisible = answerUrlList.isNotEmpty()
            bind.imgAns2.isVisible = answerUrlList.size > 1
            bind.imgAns3.isVisible = answerUrlList.size > 2
        answerUrlList.forEachIndexed { index, url ->
            if(index > 3) return@forEachIndexed
            ViewUtils.ensureGone(bind.tvRest)
            // Returns null when no child has the tag, and the safe calls then skip that URL.
            val imgView = findViewWithTag<ImageView>("img_ans_$index")
            imgView?.load(data = url){ avatar() }
            imgView?.let { ViewUtils.ensureVisible(it) }
        }
        // The counter shows how many avatars exceed the three displayed ones
        bind.tvRest.isVisible = (sizeList ?: answerUrlList.size) > 3
        bind.tvRest.text = "+${(sizeList ?: answerUrlList.size) - 3}"
    }


}
