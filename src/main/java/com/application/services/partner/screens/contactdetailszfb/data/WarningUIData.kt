/*
 * Parcelable bundle of a title, a message, an icon URL and two button labels with deeplinks for a
 * warning UI. Text fields are CharSequence and go through TextUtils, so spans it supports survive
 * parceling, while URLs and deeplinks are plain strings. The Parcel constructor must read values
 * in the same order writeToParcel writes them.
 */
package com.application.services.partner.screens.contactdetailszfb.data

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

data class WarningUIData(

    @JvmField val title: CharSequence?,
    @JvmField val message: CharSequence?,
    @JvmField val iconUrl: String?,

    @JvmField val positiveButtonText: CharSequence?,
    @JvmField val positiveBtnDeeplink: String?,

    @JvmField val negativeButtonText: CharSequence?,
    @JvmField val negativeBtnDeeplink: String?

) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WarningUIData> {
            override fun createFromParcel(parcel: Parcel): WarningUIData {
                return WarningUIData(parcel)
            }

            override fun newArray(size: Int): Array<WarningUIData?> {
                return arrayOfNulls<WarningUIData?>(size)
            }
        }
    }

    /**
     * Alternates CharSequence and String reads in the same sequence as writeToParcel; swapping
     * either kind of read would misread the rest of the parcel.
     */
    constructor(parcel: Parcel) : this(
        TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
        TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
        parcel.readString(),
        TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
        parcel.readString(),
        TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
        parcel.readString()
    )

    /**
     * TextUtils.writeToParcel records null CharSequence values itself, so no separate presence
     * markers are written here, unlike in VerifySFAResponse.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        TextUtils.writeToParcel(title, parcel, flags)
        TextUtils.writeToParcel(message, parcel, flags)
        parcel.writeString(iconUrl)
        TextUtils.writeToParcel(positiveButtonText, parcel, flags)
        parcel.writeString(positiveBtnDeeplink)
        TextUtils.writeToParcel(negativeButtonText, parcel, flags)
        parcel.writeString(negativeBtnDeeplink)
    }

    override fun describeContents(): Int {
        return 0
    }
}
