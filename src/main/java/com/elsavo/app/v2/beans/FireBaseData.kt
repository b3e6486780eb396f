/*
 * Holds the data payload of a push message, exposes it through getters and carries it between
 * Android components as a Parcelable. getOutletInfo parses the raw outlet JSON string with the
 * shared Gson instance and decides whether the app should switch to a default outlet.
 * writeToParcel and createFromParcel must handle the six strings in the same order. setOutletData
 * can replace the outlet JSON after construction, and later getOutletInfo calls read the new
 * value.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.utilities.getUserId
import com.elsavo.network.GsonHolder

data class FireBaseData(

    @SerializedName("notificationId")
    private val notificationId: String?,
    @SerializedName("actionType")
    private val actionType: String?,
    @SerializedName("actionData")
    private val actionData: String?,
    @SerializedName("trackingParams")
    private val actionTrackingParams: String?,
    @SerializedName("OutletData")
    private var notificationOutletData: String?,

    var source: String? = null
) : Parcelable{

    fun getActionType(): String? {
        return actionType
    }

    fun getActionData(): String? {
        return actionData
    }

    fun getTrackingParams(): String? {
        return actionTrackingParams
    }

    fun getNotificationId(): String? {
        return notificationId
    }

    /**
     * Declared in the class body, so it is left out of the generated equals, hashCode, copy and
     * toString, and it is never written to the parcel, so it is null after unparceling.
     */
    var redirection: RedirectionController.ActionCallback? = null

    data class FirebaseOutletInfo(val outletId: Long, val msg: String?)

    // Returns the default outlet only when the user's outlet is not among the valid outlet ids
    fun getOutletInfo(): FirebaseOutletInfo? = try {
        val localOutletId = getUserId()

        /**
         * GsonHolder.gson is shared state, created here on first use if nothing has set it yet.
         */
        if (GsonHolder.gson == null) {
            GsonHolder.gson = Gson()
        }
        val outletDataBean =
            GsonHolder.gson!!.fromJson(notificationOutletData, NotificationOutletData::class.java)

        /**
         * All three checks must pass. If validOutletIds is null, the safe call yields null, which
         * is not false, so no switch happens. For example, user id 12, valid ids 5 and 7, and
         * default 5 give FirebaseOutletInfo(5, toast).
         */
        if (localOutletId != null &&
            outletDataBean.validOutletIds?.contains(localOutletId) == false &&
            outletDataBean.defaultOutletId != null
        ) {
            FirebaseOutletInfo(
                outletDataBean.defaultOutletId!!,
                outletDataBean.outletSwitchToast
            )
        } else {
            null
        }
    } catch (e: Exception) {
        // Any exception thrown while reading the user id or parsing, such as one from malformed
        // JSON, also gives null.
        null
    }

    /**
     * The order here must match the six readString calls in createFromParcel exactly.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(notificationId)
        parcel.writeString(actionType)
        parcel.writeString(actionData)
        parcel.writeString(actionTrackingParams)
        parcel.writeString(notificationOutletData)
        parcel.writeString(source)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<com.elsavo.app.v2.beans.FireBaseData> {
        override fun createFromParcel(parcel: Parcel): com.elsavo.app.v2.beans.FireBaseData {
            return com.elsavo.app.v2.beans.FireBaseData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<com.elsavo.app.v2.beans.FireBaseData?> {
            return arrayOfNulls(size)
        }
    }

    fun setOutletData(outletData: String?)  { this.notificationOutletData = outletData}
}
