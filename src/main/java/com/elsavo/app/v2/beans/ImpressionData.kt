/*
 * Holds one impression event, serialized by Gson with snake_case keys and carried between Android
 * components as a Parcelable. Action, outlet id, warehouse code and app type get defaults when the
 * object is built, the outlet id from getDefaultOutletId and the warehouse code from the signed-in
 * user cache. writeToParcel and CREATOR must agree field by field. Strings go straight into the
 * parcel. Each nullable number and the nested AppTracking is preceded by an int flag saying
 * whether it is present.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.v2.utilities.SignedInUserCache
import com.elsavo.app.v2.utilities.getDefaultOutletId

/**
 * Defaults are evaluated for each instance at construction, so outletId and warehouseCode reflect
 * the outlet and signed-in user at that moment; passing null explicitly keeps null.
 */
data class ImpressionData(
    @SerializedName("action") val action: String? = "IMPRESSION",
    @SerializedName("metadata") val metadata: String? = null,
    @SerializedName("element_type") val elementType: String? = null,
    @SerializedName("component_id") val componentId: Long? = null,
    @SerializedName("component_type") val componentType: String? = null,
    @SerializedName("component_name") val componentName: String? = null,
    @SerializedName("page_type") val pageType: String? = null,
    @SerializedName("outlet_id") val outletId: Long? = getDefaultOutletId(),
    @SerializedName("inter_position") val interPosition: Int? = null,
    @SerializedName("intra_position") val intraPosition: Int? = null,
    @SerializedName("hp_session_id") var sessionId: String? = null,
@SerializedName("warehouse_code") val warehouseCode: String? = SignedInUserCache.signedInUserResponse?.outlet?.warehouseCode,
    @SerializedName("tracking_id") val uuid: String? = null,
    @SerializedName("parent_tracking_id") val parentUUID: String? = null,
    @SerializedName("master_tracking_id") val masterUUID: String? = null,
    @SerializedName("app_tracking") var appTracking: AppTracking? = null,
    @SerializedName("app_type") var appType: String? = "CONSUMER"
) : Parcelable {
    /**
     * The positional form the screenshot callbacks (Java) call: each argument whose bit is set in
     * [mask] takes the property's default instead (the defaulted ones are passed as null).
     */
    constructor(
        action: String?, metadata: String?, elementType: String?, componentId: Long?, componentType: String?,
        componentName: String?, pageType: String?, outletId: Long?, interPosition: Int?, intraPosition: Int?,
        sessionId: String?, warehouseCode: String?, uuid: String?, parentUUID: String?, masterUUID: String?,
        appTracking: AppTracking?, appType: String?, mask: Int, @Suppress("UNUSED_PARAMETER") marker: Any?
    ) : this(
        if (mask and 1 != 0) "IMPRESSION" else action, metadata, elementType, componentId, componentType,
        componentName, pageType, if (mask and (1 shl 7) != 0) getDefaultOutletId() else outletId, interPosition,
        intraPosition, sessionId,
        if (mask and (1 shl 11) != 0) SignedInUserCache.signedInUserResponse?.outlet?.warehouseCode else warehouseCode,
        uuid, parentUUID, masterUUID, appTracking, if (mask and (1 shl 16) != 0) "CONSUMER" else appType
    )

    /** The host app's client type ("MERCHANT_ANDROID" ...), set when the impression is sent. */
    @SerializedName("client_details")
    var clientDetails: String? = null

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ImpressionData> {
            // Arguments are evaluated left to right, which keeps the reads in the write order
            // below; a nullable number consumes a flag and then, only if that flag is 1, the
            // value. Explicit values bypass the defaults, so a null outletId stays null after a
            // round trip.
            override fun createFromParcel(parcel: Parcel) = ImpressionData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { AppTracking.CREATOR.createFromParcel(parcel) },
                parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<ImpressionData>(size)
        }
    }

    override fun describeContents() = 0

    /**
     * clientDetails is declared outside the primary constructor, so it is not written here and
     * comes back null after unparcelling; it also takes no part in equals, hashCode or copy.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(action)
        writeString(metadata)
        writeString(elementType)
        // For componentId 42 this writes 1 then 42L; for null it writes only 0.
        if (componentId == null) writeInt(0) else {
            writeInt(1)
            writeLong(componentId)
        }
        writeString(componentType)
        writeString(componentName)
        writeString(pageType)
        if (outletId == null) writeInt(0) else {
            writeInt(1)
            writeLong(outletId)
        }
        if (interPosition == null) writeInt(0) else {
            writeInt(1)
            writeInt(interPosition)
        }
        if (intraPosition == null) writeInt(0) else {
            writeInt(1)
            writeInt(intraPosition)
        }
        writeString(sessionId)
        writeString(warehouseCode)
        writeString(uuid)
        writeString(parentUUID)
        writeString(masterUUID)
        // appTracking is a var, so it is copied to a local to let the compiler smart-cast it
        // before calling writeToParcel.
        val tracking = appTracking
        if (tracking == null) writeInt(0) else {
            writeInt(1)
            // The nested object writes its own fields right after the flag, and at that point
            // CREATOR hands the same parcel to AppTracking.CREATOR.
            tracking.writeToParcel(out, flags)
        }
        // appType is written last, matching the final read in createFromParcel; a new field has to
        // be added on both sides at the same position.
        writeString(appType)
    }
}
