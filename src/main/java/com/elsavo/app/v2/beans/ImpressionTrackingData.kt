/*
 * Holds the tracking identifiers of a component as received with capitalized JSON keys, carries
 * them through a Parcel, and converts them into an ImpressionData for sending.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ImpressionTrackingData(
    @SerializedName("ComponentId") val componentId: Long? = null,
    @SerializedName("ComponentName") val componentName: String? = null,
    @SerializedName("ComponentType") val componentType: String? = null,
    @SerializedName("Metadata") val metadata: String? = null,
    @SerializedName("TrackingId") val uuid: String? = null,
    @SerializedName("ParentTrackingId") val parentUUID: String? = null,
    @SerializedName("MasterTrackingId") val masterUUID: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ImpressionTrackingData> {
            // Only componentId uses a presence flag; the six strings follow in the order
            // writeToParcel writes them.
            override fun createFromParcel(parcel: Parcel) = ImpressionTrackingData(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<ImpressionTrackingData>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        if (componentId == null) writeInt(0) else {
            writeInt(1)
            writeLong(componentId)
        }
        writeString(componentName)
        writeString(componentType)
        writeString(metadata)
        writeString(uuid)
        writeString(parentUUID)
        writeString(masterUUID)
    }

    /**
     * Copies the seven shared fields; the rest take ImpressionData's defaults, so action is
     * IMPRESSION, appType is CONSUMER, outletId and warehouseCode come from the current defaults,
     * and the positions and session id stay null.
     */
    fun toImpressionData() = ImpressionData(
        componentId = componentId,
        componentName = componentName,
        componentType = componentType,
        metadata = metadata,
        uuid = uuid,
        parentUUID = parentUUID,
        masterUUID = masterUUID
    )
}
