/*
 * Describes one timeline step with an icon, a display time, a message, a tag, a view type, a strip
 * colour and a list of key/value metadata, mapped from JSON by Gson. It parcels itself by hand, so
 * writeToParcel and the private Parcel constructor must handle the seven fields in the same order.
 * An int flag comes before each nullable nested value.
 */
package com.application.services.partner.data.model.order

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TimelineStepData(
    @SerializedName("icon")
    @Expose
    val icon: String?,
    @SerializedName("display_time")
    @Expose
    val timestamp: String?,
    @SerializedName("display_message")
    @Expose
    val displayMessage: AppMessage?,
    @SerializedName("tag")
    @Expose
    val tag: String?,
    @SerializedName("view_type")
    @Expose
    val viewType: String?,
    @SerializedName("strip_color")
    @Expose
    val stripColor: String?,
    @SerializedName("meta_data")
    @Expose
    val metaData: List<TimelineDialogKeyValue>?
) : Parcelable {

    private constructor(i: Parcel) : this(
        icon = i.readString(),
        timestamp = i.readString(),
        displayMessage = i.readInt().let { if (it == 0) null else parcelableCreator<AppMessage>().createFromParcel(i) },
        tag = i.readString(),
        viewType = i.readString(),
        stripColor = i.readString(),
        metaData = i.run {
            // The layout is a flag, then a size, then that many records. A null list writes only
            // 0, while an empty list writes 1 then 0 and reads back as an empty list, not null.
            if (readInt() == 0) {
                null
            } else {
                val size = readInt()
                val list = ArrayList<TimelineDialogKeyValue>(size)
                repeat(size) { list.add(TimelineDialogKeyValue.CREATOR.createFromParcel(this)) }
                list
            }
        },
    )

    override fun writeToParcel(o: Parcel, i: Int) {
        o.writeString(icon)
        o.writeString(timestamp)
        if (displayMessage == null) {
            o.writeInt(0)
        } else {
            o.writeInt(1)
            displayMessage.writeToParcel(o, i)
        }
        o.writeString(tag)
        o.writeString(viewType)
        o.writeString(stripColor)
        if (metaData == null) {
            o.writeInt(0)
        } else {
            o.writeInt(1)
            // For two entries this writes 1, then 2, then each entry's key and value strings,
            // which the constructor reads back through TimelineDialogKeyValue.CREATOR.
            o.writeInt(metaData.size)
            for (item in metaData) {
                item.writeToParcel(o, i)
            }
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TimelineStepData> = object : Parcelable.Creator<TimelineStepData> {
            override fun createFromParcel(i: Parcel) = TimelineStepData(i)

            override fun newArray(i: Int): Array<TimelineStepData?> = arrayOfNulls(i)
        }

        const val VIEW_TYPE_COMPLETE = "COMPLETE"
        const val VIEW_TYPE_INCOMPLETE = "INCOMPLETE"
        const val VIEW_TYPE_WARNING = "WARNING"
        const val VIEW_TYPE_FAILED = "FAILED"
    }
}
