/*
 * Carries one appointment contact for Gson serialization and implements Parcelable by hand so it
 * can be written to and restored from an Android Parcel. writeToParcel and
 * Creator.createFromParcel must handle the fields in the same order, because a Parcel is read back
 * by position.
 */
package com.application.services.partner.support.model.requests

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ScheduleAppointmentUser(
    @SerializedName("name")
    @Expose
    val name: String?,
    @SerializedName("designation")
    @Expose
    val designation: String?,
    @SerializedName("phone")
    @Expose
    val phone: String?,
    @SerializedName("email")
    @Expose
    val email: String?,
    var index: Int = -1
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(designation)
        out.writeString(phone)
        out.writeString(email)
        out.writeInt(index)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScheduleAppointmentUser> = Creator()
    }

    class Creator : Parcelable.Creator<ScheduleAppointmentUser> {

        /**
         * Reads four strings and then the Int, in the same order writeToParcel wrote them.
         */
        override fun createFromParcel(parcel: Parcel): ScheduleAppointmentUser {
            return ScheduleAppointmentUser(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ScheduleAppointmentUser?> {
            return arrayOfNulls(size)
        }
    }
}
