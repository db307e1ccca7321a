/*
 * Bitmap helpers for rotation, downscaling, Base64 export and a brightness test. isBright first
 * scales the bitmap so its longer side is at most 500. It then averages the RGB channels and
 * weights them into one value, which it compares against 130. Int.isBright applies the same
 * weighting and threshold to one packed colour.
 */
package com.brareno.android.utils.extensions

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.util.Base64
import java.io.ByteArrayOutputStream
import kotlin.math.roundToInt

fun Bitmap.rotate(angle: Float): Bitmap {
    val matrix = Matrix().apply {
        postRotate(angle)
    }

    return Bitmap.createBitmap(this, 0, 0, width, height, matrix, false)
}

private const val MAX_BITMAP_DIM = 500

/**
 * Keeps the aspect ratio: 1000x500 with a target of 500 gives a factor of 0.5 and a result of
 * 500x250. A bitmap already within the target is returned as the same instance.
 */
fun Bitmap.scaleDown(targetMaxDimension: Int): Bitmap {
    val maxDimension = maxOf(width, height)
    if (maxDimension <= targetMaxDimension) return this

    val scaleFactor = targetMaxDimension.toFloat() / maxDimension
    return Bitmap.createScaledBitmap(
            this,
            (width * scaleFactor).roundToInt(),
            (height * scaleFactor).roundToInt(),
            false
    )
}

fun Bitmap.getAverageColorRGB(): IntArray {
    val width = this.width
    val height = this.height
    val size = width * height
    // Long sums keep large images from overflowing the per-channel totals.
    var red = 0L
    var green = 0L
    var blue = 0L

    for (x in 0 until width) {
        for (y in 0 until height) {
            val pixel = this.getPixel(x, y)
            // Accumulate the values
            red += Color.red(pixel)
            green += Color.green(pixel)
            blue += Color.blue(pixel)
            // Alpha not considered
        }
    }

    return intArrayOf(
            (red / size).toInt(),
            (green / size).toInt(),
            (blue / size).toInt()
    )
}

fun Bitmap.toBase64(): String {
    val byteArrayOutputStream = ByteArrayOutputStream()
    // JPEG carries no alpha channel, so any transparency is lost in the encoded bytes.
    this.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream)
    val imageBytes = byteArrayOutputStream.toByteArray()
    return Base64.encodeToString(imageBytes, Base64.DEFAULT)
}

fun Bitmap.isBright(): Boolean {
    return scaleDown(MAX_BITMAP_DIM).brightness().isLuminanceBright()
}
fun Bitmap.brightness() = getAverageColorRGB().brightness()
private fun Int.brightness() = this.r.brightness(this.g, this.b)
private fun IntArray.brightness() = this[0].brightness(this[1], this[2])
/**
 * Weights red 2, green 3 and blue 1: r=200, g=100, b=50 gives (400+300+50)/6 = 125, which is below
 * the 130 threshold.
 */
private fun Int.brightness(g: Int, b: Int) = (this + this + b + g + g + g) / 6

fun Int.isBright() = brightness().isLuminanceBright()
private fun Int.isLuminanceBright() = this > 130
private val Int.r get() = (this shr 16) and 0xFF
private val Int.g get() = (this shr 8) and 0xFF
private val Int.b get() = this and 0xFF
