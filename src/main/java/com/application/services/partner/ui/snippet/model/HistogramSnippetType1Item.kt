/*
 * Models a histogram snippet row with a title, subtitle and progress bar, built from JSON by Gson
 * and parcelled as a BaseSnippetConfig. Each field is preceded by a 0/1 presence flag. Text
 * configs are read back through the Creator that parcelableCreator looks up for ZMTextConfig. The
 * bar is read through HistogramProgressBar.CREATOR, whose layout sits nested inline.
 */
package com.application.services.partner.ui.snippet.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.ui.snippet.BaseSnippetConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class HistogramSnippetType1Item(
    @SerializedName("title")
    @Expose
    val title: ZMTextConfig?,

    @SerializedName("subtitle")
    @Expose
    val subtitle: ZMTextConfig?,

    @SerializedName("progress_bar")
    @Expose
    val progressBar: HistogramProgressBar?
) : BaseSnippetConfig() {
    /**
     * The third check tests != 0 rather than == 0 but means the same thing: a nonzero flag means a
     * payload follows. All three reads must keep the order that writeToParcel uses.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcelableCreator<ZMTextConfig>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcelableCreator<ZMTextConfig>().createFromParcel(parcel),
        if (parcel.readInt() != 0) HistogramProgressBar.CREATOR.createFromParcel(parcel) else null
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (title == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            title.writeToParcel(parcel, flags)
        }
        if (subtitle == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            subtitle.writeToParcel(parcel, flags)
        }
        if (progressBar == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            progressBar.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HistogramSnippetType1Item> {
        override fun createFromParcel(parcel: Parcel): HistogramSnippetType1Item {
            return HistogramSnippetType1Item(parcel)
        }

        override fun newArray(size: Int): Array<HistogramSnippetType1Item?> {
            return arrayOfNulls(size)
        }
    }
}
