/*
 * Decodes images from content URIs into bitmaps and downsamples large ones to save memory.
 * getScaledBitmap first has loadBitmap read only the image bounds. It then picks a power-of-two
 * sample size so the longer side fits within size, and decodes again with it. loadBitmap opens a
 * fresh stream from the content resolver for each decode and retries with cheaper settings after
 * an OutOfMemoryError. It returns null when the file is missing or every attempt fails.
 */
package com.zomato.chatsdk.utils.image

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.net.Uri
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream

internal object BitmapLoader {
    /**
     * The image scaled down to fit size (getScaledBitmap); an image that cannot be decoded throws
     * an IOException instead of giving null.
     */
    @JvmStatic
    fun loadConstrainedBitmap(uri: Uri?, application: Application, size: Int): Bitmap =
        getScaledBitmap(uri, application, size) ?: throw java.io.IOException("cannot decode image $uri")

    @JvmStatic
    fun getScaledBitmap(uri: Uri?,application: Application, size: Int): Bitmap? {
        // A non-positive size or a null uri throws instead of returning null.
        if (size <= 0 || uri == null) {
            throw IllegalArgumentException("bad argument to getScaledBitmap")
        }
        val o = BitmapFactory.Options()
        o.inJustDecodeBounds = true
        loadBitmap(application, uri, o)
        val width = Rect(0, 0, o.outWidth, o.outHeight).width()
        val height = Rect(0, 0, o.outWidth, o.outHeight).height()
        // A failed bounds pass leaves the dimensions non-positive, so an unreadable image gives
        // null here.
        if (width <= 0 || height <= 0) {
            return null
        }
        // Example: a 3000x2000 image with size 1000 halves 3000 to 1500 and then to 750, which
        // gives a sample size of 4 and a 750x500 result.
        var dim = Math.max(width, height)
        var powerOfTwo = 1
        // Halve the larger side until it fits, doubling the sample size each time
        while (dim > size) {
            dim = dim ushr 1
            powerOfTwo = powerOfTwo shl 1
        }
        if (powerOfTwo <= 0) {
            return null
        }
        if (Math.min(width, height) / powerOfTwo <= 0) {
            return null // Bitmap would be too small to be useful
        }
        val options = BitmapFactory.Options()
        // The bitmap is mutable so the caller can draw on it or change it.
        options.inMutable = true
        options.inSampleSize = powerOfTwo
        return loadBitmap(application, uri, options)
    }

    @JvmStatic
    fun loadBitmap(application: Application, uri: Uri?, o: BitmapFactory.Options?): Bitmap? {
        if (uri == null) {
            throw IllegalArgumentException("bad argument to loadBitmap")
        }
        // Each decode attempt reopens the stream because decodeStream consumes it. The finally
        // block closes whichever stream was opened last, on success too.
        var `is`: InputStream? = null
        try {
            `is` = application.contentResolver.openInputStream(uri)
            return BitmapFactory.decodeStream(`is`, null, o)
        } catch (ex: FileNotFoundException) {
            // Nothing to decode: fall through and return null
        } catch (ex: OutOfMemoryError) {
            try {
                val options: BitmapFactory.Options = BitmapFactory.Options()
                options.inJustDecodeBounds = false //We want to actually read the image this time!
                // RGB_565 stores 2 bytes per pixel instead of the default 4, which halves the
                // memory of the decoded bitmap.
                options.inPreferredConfig = Bitmap.Config.RGB_565
                // This keeps the caller's sample size, or 1 when no options were given, so only
                // the pixel format changes on this retry.
                options.inSampleSize = o?.inSampleSize ?: 1
                // The old stream is closed before reopening, so no stream stays open between
                // attempts.
                closeQuietly(`is`)
                `is` = application.contentResolver.openInputStream(uri)
                return BitmapFactory.decodeStream(`is`, null, options)
            } catch (e: OutOfMemoryError) {
                try {
                    // Last attempt: read the bounds first, then decode with a sample size
                    val options = BitmapFactory.Options()
                    var sampleSize = 1
                    // This bounds-only pass fills outWidth and outHeight without allocating
                    // pixels.
                    options.inJustDecodeBounds = true
                    val config = Bitmap.Config.RGB_565
                    options.inPreferredConfig = config
                    closeQuietly(`is`)
                    `is` = application.contentResolver.openInputStream(uri)
                    BitmapFactory.decodeStream(`is`, null, options)
                    val outHeight = options.outHeight
                    val outWidth = options.outWidth
                    options.inJustDecodeBounds = false
                    options.inPreferredConfig = config
                    val heightRatio = Math.round(outHeight.toDouble() / outHeight.toDouble()).toInt()
                    val widthRatio = Math.round(outWidth.toDouble() / outWidth.toDouble()).toInt()
                    if (heightRatio > 1 || widthRatio > 1) {
                        sampleSize = if (heightRatio > widthRatio) maxOf(heightRatio, 2) else maxOf(widthRatio, 2)
                    }
                    options.inSampleSize = sampleSize
                    closeQuietly(`is`)
                    `is` = application.contentResolver.openInputStream(uri)
                    val bitmap = BitmapFactory.decodeStream(`is`, null, options)
                    return if (bitmap != null) {
                        Bitmap.createScaledBitmap(bitmap, bitmap.width, bitmap.height, false)
                    } else {
                        null
                    }
                } catch (e2: OutOfMemoryError) {
                    // Give up: fall through and return null
                }
            }
        } finally {
            closeQuietly(`is`)
        }
        return null
    }

    @JvmStatic
    fun closeQuietly(`is`: InputStream?) {
        // Null is ignored and close errors are swallowed, so the finally block can call this
        // without its own try.
        if (`is` == null) {
            return
        }
        try {
            `is`.close()
        } catch (e: IOException) {
            // We can't do much here.
        }
    }
}
