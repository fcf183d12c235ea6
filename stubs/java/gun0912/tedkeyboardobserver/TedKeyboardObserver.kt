// Stand-in for TedKeyboardObserver, which no registry here serves: watches the activity's decor
// view through a global layout listener and reports when the soft keyboard shows or hides (the
// visible display frame then leaves more than 15 % of the root view's height uncovered).
package gun0912.tedkeyboardobserver

import android.app.Activity
import android.graphics.Rect
import android.view.ViewTreeObserver

class TedKeyboardObserver(private val activity: Activity) {

    fun listen(listener: (isShow: Boolean) -> Unit) {
        val decorView = activity.window.decorView
        var shown = false
        decorView.viewTreeObserver.addOnGlobalLayoutListener(ViewTreeObserver.OnGlobalLayoutListener {
            val frame = Rect()
            decorView.getWindowVisibleDisplayFrame(frame)
            val rootHeight = decorView.rootView.height
            val isShow = rootHeight > 0 && rootHeight - frame.bottom > rootHeight * 0.15
            if (isShow != shown) {
                shown = isShow
                listener(isShow)
            }
        })
    }
}
