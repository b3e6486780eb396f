package androidx.activity

import android.net.Uri
import android.os.Parcel
import com.application.services.partner.deeplinkrouter.DeepLinkHandler

/**
 * Parcel helpers of the app: each writes a presence flag followed by the value.
 */
object ParcelAndStringHelpers {
    @JvmStatic
    fun writeFlaggedBoolean(parcel: Parcel, flag: Int, value: Boolean) {
        parcel.writeInt(flag)
        parcel.writeInt(if (value) 1 else 0)
    }

    @JvmStatic
    fun writeFlaggedDouble(parcel: Parcel, flag: Int, value: Double) {
        parcel.writeInt(flag)
        parcel.writeDouble(value)
    }

    /**
     * Starts a builder holding the given text, for callers that append to it.
     */
    @JvmStatic
    fun newStringBuilder(text: String): StringBuilder = StringBuilder(text)

    /**
     * DeepLinkHandler.handleDeepLink with its defaults: bit 1 of defaultsMask leaves out the uri and
     * bit 2 the data, each then null (the callers pass 2, only a uri, or 3, neither).
     */
    @JvmStatic
    fun handleDeepLinkWithDefaults(handler: DeepLinkHandler, uri: Uri?, defaultsMask: Int) {
        handler.handleDeepLink(if ((defaultsMask and 1) != 0) null else uri, null)
    }

    /**
     * The two texts joined, a null one written as "null" (as a StringBuilder appends it).
     */
    @JvmStatic
    fun concat(first: String?, second: String?): String = first + second

    /**
     * The string resource [resId] of [context]; [expression] names the call for the not-null
     * check (getString never returns null).
     */
    @JvmStatic
    fun getString(context: android.content.Context, resId: Int, expression: String): String = context.getString(resId)
}
