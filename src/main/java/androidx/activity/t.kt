package androidx.activity

import android.os.Parcel

/**
 * Parcel helpers of the app: each writes a presence flag followed by the value.
 */
object t {
    @JvmStatic
    fun B(parcel: Parcel, flag: Int, value: Boolean) {
        parcel.writeInt(flag)
        parcel.writeInt(if (value) 1 else 0)
    }

    @JvmStatic
    fun C(parcel: Parcel, flag: Int, value: Double) {
        parcel.writeInt(flag)
        parcel.writeDouble(value)
    }

    /**
     * Starts a builder holding the given text, for callers that append to it.
     */
    @JvmStatic
    fun v(text: String): StringBuilder = StringBuilder(text)
}
