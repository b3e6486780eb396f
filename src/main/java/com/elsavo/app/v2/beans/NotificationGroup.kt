/*
 * Holds one notification group that Gson decodes from the JSON keys shown, and lets Android pass
 * it through a Parcel. writeToParcel and CREATOR.createFromParcel must use the same order: three
 * strings, then two flagged integers, then one string.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NotificationGroup(

    @SerializedName("CategoryName")
    val categoryName: String?,

    @SerializedName("Description")
    val description: String?,

    @SerializedName("GroupName")
    val groupName: String?,

    @SerializedName("NotificationGroupId")
    val notificationGroupId: Int?,

    @SerializedName("Status")
    val status: Int?,

    @SerializedName("UpdateAt")
    val updateAt: String?

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(categoryName)
            writeString(description)
            writeString(groupName)
            // A Parcel has no null Int, so 0 marks null and 1 is followed by the value; an id of 7
            // is written as 1, 7.
            if (notificationGroupId == null) writeInt(0) else {
                writeInt(1)
                writeInt(notificationGroupId)
            }
            if (status == null) writeInt(0) else {
                writeInt(1)
                writeInt(status)
            }
            writeString(updateAt)
        }
    }


    //Here creator method for the class
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NotificationGroup> {
            override fun createFromParcel(parcel: Parcel): NotificationGroup = with(parcel) {
                // Arguments are read left to right, so each Int? reads its flag first and reads
                // the value only when the flag is 1. Adding a field means changing both sides the
                // same way.
                return NotificationGroup(
                    readString(), //categoryName
                    readString(), //description
                    readString(), //groupName
                    if (readInt() == 0) null else readInt(), //notificationgroupid
                    if (readInt() == 0) null else readInt(), //status
                    readString()  //updateat
                )
            }

            override fun newArray(size: Int): Array<NotificationGroup?> = arrayOfNulls(size)
        }
    }

}
