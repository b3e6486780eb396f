/*
 * Carries the text, banner image, button and actionable list of a complaint feedback page through
 * an Android Parcel. CharSequence fields go through TextUtils so that their styling spans survive,
 * while the nullable URL and deeplink go as plain strings. The private constructor reads values
 * back in the order writeToParcel writes them, and CREATOR exposes it.
 */
package com.application.services.partner.order.models

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.application.services.partner.data.model.StyledText

data class ComplaintFeedbackData(
    val pageTitle: CharSequence,
    val title: CharSequence,
    val subtitle: CharSequence,
    val bannerImageUrl: String?,
    val btnText: CharSequence,
    val btnDeeplink: String?,
    val actionableList: List<StyledText>,
) : Parcelable {
    private constructor(source: Parcel) : this(
        TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(source),
        TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(source),
        TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(source),
        source.readString(),
        TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(source),
        source.readString(),
        ArrayList<StyledText>().apply {
            // The count written by writeToParcel drives the loop. An element that reads back as
            // null is dropped, so the rebuilt list can be shorter than the count.
            val size = source.readInt()
            for (i in 0 until size) {
                source.readParcelable<StyledText>(ComplaintFeedbackData::class.java.classLoader)?.let { this.add(it) }
            }
        },
    )


    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        TextUtils.writeToParcel(pageTitle, dest, flags)
        TextUtils.writeToParcel(title, dest, flags)
        TextUtils.writeToParcel(subtitle, dest, flags)
        writeString(bannerImageUrl)
        TextUtils.writeToParcel(btnText, dest, flags)
        writeString(btnDeeplink)
        // The size comes first so the reader knows how many elements follow; an empty list writes
        // only 0.
        writeInt(actionableList.size)
        for (item in actionableList) {
            writeParcelable(item, flags)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ComplaintFeedbackData> =
            object : Parcelable.Creator<ComplaintFeedbackData> {
                override fun createFromParcel(source: Parcel): ComplaintFeedbackData =
                    ComplaintFeedbackData(source)

                override fun newArray(size: Int): Array<ComplaintFeedbackData?> =
                    arrayOfNulls(size)
            }
    }
}
