// Stand-in for coil-transformations' CropTransformation for Coil 2, which no registry here serves:
// a Coil 2 Transformation that crops the bitmap around its centre to the aspect ratio of the
// requested size (the bitmap is returned whole when the size has no pixel width and height).
package com.commit451.coiltransformations

import android.graphics.Bitmap
import coil.size.Dimension
import coil.size.Size
import coil.transform.Transformation

class CropTransformation : Transformation {

    override val cacheKey: String = CropTransformation::class.java.name

    override fun equals(other: Any?): Boolean = other is CropTransformation
    override fun hashCode(): Int = CropTransformation::class.java.hashCode()

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        val targetWidth = (size.width as? Dimension.Pixels)?.px ?: return input
        val targetHeight = (size.height as? Dimension.Pixels)?.px ?: return input
        if (targetWidth <= 0 || targetHeight <= 0) return input

        // The largest part of the input with the target's aspect ratio.
        val width: Int
        val height: Int
        if (input.width.toLong() * targetHeight > input.height.toLong() * targetWidth) {
            height = input.height
            width = maxOf(1, (input.height.toLong() * targetWidth / targetHeight).toInt())
        } else {
            width = input.width
            height = maxOf(1, (input.width.toLong() * targetHeight / targetWidth).toInt())
        }
        if (width == input.width && height == input.height) return input
        return Bitmap.createBitmap(input, (input.width - width) / 2, (input.height - height) / 2, width, height)
    }
}
