/*
 * Holds one tap action read from JSON: its type, string value, deeplink and banner analytics event
 * come in through the constructor, while the typed payload in data and the tracking list are set
 * afterwards by the deserializer. The ClickAction getters and the alias properties all read these
 * same fields. Equality, hashing, toString and the parcel cover only the four constructor fields,
 * so data and tracking are ignored when comparing and dropped when parcelled.
 */
package com.application.services.partner.ui.snippet.model

import android.os.Parcel
import android.os.Parcelable
import com.application.services.uikit.utils.ClickAction
import com.application.services.uikit.utils.DeeplinkAction
import com.application.services.uikit.utils.tracking.TrackingData2
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.library.zomato.jumbo2.tables.BannerAnalyticsData

/**
 * Gson builds instances through ClickActionDeserializer instead of by reflection, and that is the
 * only place here that fills data and tracking.
 */
@JsonAdapter(ClickActionDeserializer::class)
class ClickActionData(
    @SerializedName("type") @Expose internal val actionType: String? = null,
    @SerializedName("value") @Expose @get:JvmName("valueField") val value: String? = null,
    @SerializedName("deeplink") @Expose @get:JvmName("deeplinkField") val deeplink: DeeplinkAction? = null,
    @SerializedName("tracking_event") @Expose private val trackingEvent: BannerAnalyticsData? = null
) : ClickAction, Parcelable {

    /**
     * The JvmName renames keep the generated accessors from clashing with the getData/getTracking
     * overrides below, which would otherwise have the same JVM signature.
     */
    @get:JvmName("dataField") @set:JvmName("dataField")
    var data: Any? = null
    @get:JvmName("trackingField") @set:JvmName("trackingField")
    var tracking: TrackingData2? = null

    /** The action's data, under the name the click handlers set and read. */
    var actionData: Any?
        get() = data
        set(value) {
            data = value
        }
    /**
     * label is actionType under another name, so getLabel returns the raw type string, such as
     * "share".
     */
    @get:JvmName("labelField")
    val label: String?
        get() = actionType

    /** What the action carries (its data), under the name the selection sheets read. */
    val extra: Any?
        get() = data

    @get:JvmName("analyticsEventField")
    val analyticsEvent: BannerAnalyticsData?
        get() = trackingEvent

    /** The name of the action's analytics event (the banner trackers send it as a tag). */
    val analyticsName: String?
        get() = trackingEvent?.eventName

    /** The deeplink's url (the review context menu opens it). */
    val url: String?
        get() = deeplink?.url

    // The ClickAction contract, answered from the fields above.
    override fun getDeeplink(): DeeplinkAction? = deeplink
    override fun getValue(): String? = value
    override fun getAnalyticsEvent(): BannerAnalyticsData? = analyticsEvent
    override fun getTracking(): TrackingData2? = tracking
    override fun getLabel(): String? = label
    override fun getData(): Any? = data

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ClickActionData) return false
        if (actionType != other.actionType) return false
        if (value != other.value) return false
        if (deeplink != other.deeplink) return false
        if (trackingEvent != other.trackingEvent) return false
        return true
    }

    /**
     * Hashes the same four fields that equals compares, so equal objects hash alike; a null field
     * counts as 0.
     */
    override fun hashCode(): Int {
        var result = actionType?.hashCode() ?: 0
        result = 31 * result + (value?.hashCode() ?: 0)
        result = 31 * result + (deeplink?.hashCode() ?: 0)
        result = 31 * result + (trackingEvent?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ClickActionData(actionType=$actionType, value=$value, deeplink=$deeplink, trackingEvent=$trackingEvent)"
    }

    /**
     * The write order (string, string, parcelable, value) must match the read order in
     * createFromParcel exactly; trackingEvent goes through writeValue, so it has to be read back
     * with readValue and cast.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(actionType)
        parcel.writeString(value)
        parcel.writeParcelable(deeplink, flags)
        parcel.writeValue(trackingEvent)
    }

    companion object CREATOR : Parcelable.Creator<ClickActionData> {
        /**
         * Reads back in writeToParcel's order, so the rebuilt object has null data and null
         * tracking.
         */
        override fun createFromParcel(parcel: Parcel): ClickActionData {
            return ClickActionData(
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable(ClickActionData::class.java.classLoader),
                parcel.readValue(ClickActionData::class.java.classLoader) as BannerAnalyticsData?
            )
        }

        override fun newArray(size: Int): Array<ClickActionData?> {
            return arrayOfNulls(size)
        }
    }
}
