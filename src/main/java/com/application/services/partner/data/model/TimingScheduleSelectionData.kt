/*
 * Describes a timing schedule screen: a header title, an automatic and a manual
 * TimingSelectionSection, and a ZMButtonConfig for the action button. It is filled from JSON by
 * Gson and passed between Android components as a Parcelable. Each nullable nested object is
 * parcelled as a 0/1 presence marker, followed, when 1, by that object's own writeToParcel output.
 * The Parcel constructor must read in exactly the order writeToParcel writes: title, autoTurnOn,
 * manualTurnOn, actionBtnData.
 */
package com.application.services.partner.data.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.ui.snippet.model.ZMButtonConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TimingScheduleSelectionData(
    @Expose @SerializedName("title") val headerTitle: String?,
    @Expose @SerializedName("autoTurnOn") val autoTurnOn: TimingSelectionSection?,
    @Expose @SerializedName("manualTurnOn") val manualTurnOn: TimingSelectionSection?,
    @Expose @SerializedName("actionBtnData") val actionBtnData: ZMButtonConfig?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<TimingScheduleSelectionData> {
        override fun createFromParcel(parcel: Parcel): TimingScheduleSelectionData {
            return TimingScheduleSelectionData(parcel)
        }

        override fun newArray(size: Int): Array<TimingScheduleSelectionData?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * ZMButtonConfig's creator is looked up with parcelableCreator, while the two sections call
     * their companion CREATOR directly.
     */
    protected constructor(reader: Parcel) : this(
        headerTitle = reader.readString(),
        autoTurnOn = reader.readInt().let { if (it == 0) null else TimingSelectionSection.CREATOR.createFromParcel(reader) },
        manualTurnOn = reader.readInt().let { if (it == 0) null else TimingSelectionSection.CREATOR.createFromParcel(reader) },
        actionBtnData = reader.readInt().let { if (it == 0) null else parcelableCreator<ZMButtonConfig>().createFromParcel(reader) }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(writer: Parcel, flags: Int) {
        writer.writeString(headerTitle)
        autoTurnOn?.let {
            writer.writeInt(1)
            it.writeToParcel(writer, flags)
        } ?: run {
            writer.writeInt(0)
        }
        manualTurnOn?.let {
            writer.writeInt(1)
            it.writeToParcel(writer, flags)
        } ?: run {
            writer.writeInt(0)
        }
        // A null button writes only the 0 marker, so the reader consumes nothing further for it.
        actionBtnData?.let {
            writer.writeInt(1)
            it.writeToParcel(writer, flags)
        } ?: run {
            writer.writeInt(0)
        }
    }
}
