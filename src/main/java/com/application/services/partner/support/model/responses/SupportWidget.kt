/*
 * Holds a support question and its answer options as Gson reads them, and carries them through a
 * Parcel.
 */
package com.application.services.partner.support.model.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SupportWidget(
    @Expose @SerializedName("question")
    val title:String?,
    @Expose
    @SerializedName("options")
    val widgetOption: MutableList<WidgetOption>? = null
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        // A leading 0 marks a null list; otherwise the size and the items follow
        if (parcel.readInt() == 0) null else MutableList(parcel.readInt()) { WidgetOption.CREATOR.createFromParcel(parcel) }
    ) {
    }

    /**
     * Options are written inline with WidgetOption.writeToParcel rather than writeParcelable, so
     * no class name is stored and the constructor must rebuild them with WidgetOption.CREATOR. Two
     * options give 1, 2, then two option records; an empty list gives 1, 0 and reads back as an
     * empty list, not null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        if (widgetOption == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(widgetOption.size)
            for (option in widgetOption) {
                option.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SupportWidget> {
        override fun createFromParcel(parcel: Parcel): SupportWidget {
            return SupportWidget(parcel)
        }

        override fun newArray(size: Int): Array<SupportWidget?> {
            return arrayOfNulls(size)
        }
    }

}
