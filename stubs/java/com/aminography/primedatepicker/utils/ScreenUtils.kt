// Stand-in for PrimeDatePicker's screen-size helper (no registry here serves it): the display's
// size in pixels.
package com.aminography.primedatepicker.utils

import android.content.Context
import android.graphics.Point

fun Context.getScreenSize(): Point =
    resources.displayMetrics.let { Point(it.widthPixels, it.heightPixels) }
