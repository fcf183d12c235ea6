/*
 * Runs a callback once after a delay through a CountDownTimer whose one-second ticks do nothing;
 * myTimer starts it at once, while myTimerObject returns it unstarted for the caller to start or
 * cancel.
 */
package talmeno.ilokyou.util

import android.os.CountDownTimer

fun myTimer(time: Long, foo: () -> Unit) {
      object : CountDownTimer(time, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                  foo.invoke()
            }
      }.start()
}

fun myTimerObject(time: Long, foo: () -> Unit): CountDownTimer {
      return object : CountDownTimer(time, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                  foo.invoke()
            }
      }
}
