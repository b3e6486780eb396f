/*
 * Holds process-wide state for the library: an application Context in the lateinit context field,
 * an optional AtomicLibProvider, a shared bitmap and a dimension scale. Colors, dimensions,
 * drawables and strings are all read through context, so context must be assigned before any of
 * them is called, or Kotlin throws UninitializedPropertyAccessException. Logging, Gson and the
 * Toro playback callback are passed on to providers. While no provider is set, they do nothing or
 * return null. Several getters are other names for the same lookup.
 */
package com.zomato.ui.atomiclib.init

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.zomato.ui.atomiclib.init.providers.AtomicLibProvider
import com.zomato.ui.atomiclib.utils.video.toro.ToroPlaybackCallback
import java.util.HashMap

/**
 * Suppresses the lint warning about the Context held in this object's static field.
 */
@SuppressLint("StaticFieldLeak")
object AtomicLibUtils {
    lateinit var context: Context

    var providers: AtomicLibProvider? = null

    var bitmap: Bitmap? = null

    var dimensionScale: Float? = null

    fun getColor(color: Int): Int {
        return ContextCompat.getColor(context, color)
    }

    @JvmStatic
    fun getDimensionOffset(resId: Int): Int {
        return context.resources.getDimensionPixelOffset(resId)
    }

    @JvmStatic
    fun getDimensionSize(resId: Int): Int {
        return context.resources.getDimensionPixelSize(resId)
    }

    fun getDrawable(res: Int): Drawable? {
        return ContextCompat.getDrawable(context, res)
    }

    /**
     * Falls back to a callback that does nothing and reports an empty state map when there is no
     * provider or the provider returns none, so callers never receive null.
     */
    fun getToroCallback(): ToroPlaybackCallback {
        val callback = providers?.getAppUpdateManager()
        return callback ?: object : ToroPlaybackCallback {
            override fun reset() = Unit
            override fun getStates(): HashMap<*, *> = HashMap<Any, Any>()
        }
    }

    fun getGson(): Gson? {
        return providers?.getGson()
    }

    fun getString2(res: Int): String {
        return context.resources.getString(res)
    }

    /**
     * Formats the string resource with a single integer argument.
     */
    fun getStringWithArg(res: Int, arg: Int): String {
        return context.resources.getString(res, arg)
    }

    fun getFormattedString(res: Int, vararg param: Any?): String {
        return context.resources.getString(res, *param)
    }

    fun logWithTag(tag: String?, message: String) {
        providers?.logWithTag(tag, message)
    }

    /**
     * Returns null when no provider is set, and Unit once the throwable has been passed to it.
     */
    @JvmStatic
    fun logException(e: Throwable): Unit? {
        return providers?.logThrowable(e)
    }

    fun logMessage(message: String) {
        providers?.logMessage(message)
    }

    /**
     * The same provider as [providers].
     */
    val provider: AtomicLibProvider?
        get() = providers

    /** The same provider as [providers], under the name the audio instruction pill reads it by. */
    val observer: AtomicLibProvider?
        get() = providers

    /** The same provider, under the name the tooltip impressions read it by. */
    val trackingProvider: AtomicLibProvider?
        get() = providers

    /** The same provider, under the name the location handler reads it by. */
    val partnerAtomicProvider: AtomicLibProvider?
        get() = providers

    /**
     * JvmName avoids a clash with the getProviders getter the JVM already generates for the
     * providers property.
     */
    @JvmName("providersOrNull")
    fun getProviders(): AtomicLibProvider? = providers

    @JvmStatic
    fun getString(res: Int): String = context.resources.getString(res)

    @JvmStatic
    fun getDimension(resId: Int): Float = context.resources.getDimension(resId)

    /**
     * These dimension aliases call getDimensionSize or getDimensionOffset and return whole pixels.
     * Only getDimension returns the unrounded float.
     */
    @JvmStatic
    fun getDimensionPixelSize(resId: Int): Int = getDimensionSize(resId)

    @JvmStatic
    fun getDimensionPixelOffset(resId: Int): Int = getDimensionOffset(resId)

    @JvmStatic
    fun getDimenPx(resId: Int): Int = getDimensionSize(resId)

    @JvmStatic
    fun getDimen(resId: Int): Int = getDimensionSize(resId)

    @JvmStatic
    fun getDimenPixelOffset(resId: Int): Int = getDimensionOffset(resId)
}
