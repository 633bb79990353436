package hu.brarodor.android.loginetwebshop.util

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter

object ImageUtils {

    /**
     * Draws contents as a barcode of the given format: black bars on backgroundColor, width x
     * height pixels. Null contents give null. Throws WriterException when the format cannot encode
     * the contents.
     */
    fun encodeAsBitmap(contents: String?, format: BarcodeFormat, width: Int, height: Int, backgroundColor: Int): Bitmap? {
        contents ?: return null
        val bitMatrix = MultiFormatWriter().encode(contents, format, width, height)

        val matrixWidth = bitMatrix.width
        val matrixHeight = bitMatrix.height
        val pixels = IntArray(matrixWidth * matrixHeight)
        for (y in 0 until matrixHeight) {
            val offset = y * matrixWidth
            for (x in 0 until matrixWidth) {
                pixels[offset + x] = if (bitMatrix[x, y]) Color.BLACK else backgroundColor
            }
        }

        return Bitmap.createBitmap(matrixWidth, matrixHeight, Bitmap.Config.ARGB_8888).apply {
            setPixels(pixels, 0, matrixWidth, 0, 0, matrixWidth, matrixHeight)
        }
    }
}
