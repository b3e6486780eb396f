/*
 * Describes a progress indicator with an optional duration, two color ints and an optional click
 * action, usable as a list item and passed as a Parcelable. The duration uses the presence-flag
 * layout: 0 alone for null, or 1 followed by the long.
 */
package com.application.services.uikit.utils

import android.os.Parcel
import android.os.Parcelable
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class ProgressData(
    val durationInMillis: Long? = null,

    val progressColor: Int = 0,

    val backgroundColor: Int = 0,

    override val clickAction: ClickAction? = null
) : Parcelable,
        ClickActionProvider,
        ListItem {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProgressData> =
            object : Parcelable.Creator<ProgressData> {
                override fun createFromParcel(parcel: Parcel): ProgressData {
                    return ProgressData(
                        durationInMillis = if (parcel.readInt() == 0) null else parcel.readLong(),
                        progressColor = parcel.readInt(),
                        backgroundColor = parcel.readInt(),
                        clickAction = parcel.readParcelable(ProgressData::class.java.classLoader)
                    )
                }

                override fun newArray(size: Int): Array<ProgressData?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The data class hashCode covers all four constructor properties. Two items with equal values
     * therefore share a key, and changing any one of them, such as the duration, gives a different
     * key.
     */
    override fun listKey(): String {
        return hashCode().toString()
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (durationInMillis == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(durationInMillis)
        }
        out.writeInt(progressColor)
        out.writeInt(backgroundColor)
        out.writeParcelable(clickAction, flags)
    }
}
