/*
 * Size presets that pair dimension resources with text sizes in sp and corner radii for
 * TransactionItemView.
 */
package talmeno.ilokyou.view

import androidx.annotation.DimenRes

import talmeno.ilokyou.R

enum class TransactionItemSize(@DimenRes val size: Int,val textSize: Float, val textSizeNotification: Float, @DimenRes val sizeNotification: Int, val radius: Float) {
    /**
     * Declaration order matters because TransactionItemView picks an entry by the tiv_size index:
     * 0 is S and the default 2 is L.
     */
    S(R.dimen.gu_5_25, 11f, 11f, R.dimen.gu_2, 24f), M(R.dimen.gu_7, 12f, 12f, R.dimen.gu_2, 36f), L(R.dimen.gu_9, 12f, 14f, R.dimen.gu_3, 48f)
}
