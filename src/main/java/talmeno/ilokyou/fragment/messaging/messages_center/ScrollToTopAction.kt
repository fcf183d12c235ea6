package talmeno.ilokyou.fragment.messaging.messages_center

import androidx.recyclerview.widget.LinearLayoutManager

private class ScrollToTopAction(private val fragment: MessagesCenterFragment) : (() -> Unit) {
    override fun invoke() {
        // Binding is null once the view is gone; then nothing happens.
        if(fragment._bind != null){
            // Past row 20 it jumps instantly; closer rows animate the scroll.
            if((fragment.bind.rvMessage.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() > 20){
                fragment.bind.rvMessage.scrollToPosition(0)
            }
            else{
                fragment.bind.rvMessage.smoothScrollToPosition(0)
            }

        }
    }

}
