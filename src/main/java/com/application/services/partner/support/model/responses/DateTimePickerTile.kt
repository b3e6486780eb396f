/*
 * Carries title, date and time strings plus a list of TimePickerTileValue entries. It is parcelled
 * as the three strings in that order, a list presence int, then the size and each entry.
 * createFromParcel reads the fields back in exactly this order, so a new field must be added at
 * the same position in both methods.
 */
package com.application.services.partner.support.model.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DateTimePickerTile(
    @SerializedName("title")
    @Expose
    @get:JvmName("titleValue") val title: String?,
    @SerializedName("date")
    @Expose
    private val date: String?,
    @SerializedName("time")
    @Expose
    private val time: String?,
    @SerializedName("time_values")
    @Expose
    private val timeValues: List<TimePickerTileValue>?
) : Parcelable {

    fun getTimeValues(): List<TimePickerTileValue>? {
        return timeValues
    }

    /**
     * The public title property's JVM getter is renamed to titleValue so that it does not clash
     * with this explicit getTitle, which has the same JVM signature.
     */
    fun getTitle(): String? {
        return title
    }

    companion object CREATOR : Parcelable.Creator<DateTimePickerTile> {

        override fun createFromParcel(parcel: Parcel): DateTimePickerTile {
            val title = parcel.readString()
            val date = parcel.readString()
            val time = parcel.readString()
            // A 0 flag restores null; otherwise the size int is read first, and then that many
            // entries are each built by TimePickerTileValue's CREATOR.
            val timeValues = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                val timeValues = ArrayList<TimePickerTileValue>(size)
                for (i in 0 until size) {
                    val item = TimePickerTileValue.CREATOR.createFromParcel(parcel)
                    timeValues.add(item)
                }
                timeValues
            }
            return DateTimePickerTile(title, date, time, timeValues)
        }

        override fun newArray(size: Int): Array<DateTimePickerTile?> {
            return arrayOfNulls(size)
        }
    }


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(date)
        dest.writeString(time)
        if(timeValues == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(timeValues.size)
            for(item in timeValues){
                item.writeToParcel(dest, flags)
            }
        }
    }
}
