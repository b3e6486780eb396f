/*
 * Carries the texts, animation link, step counts and two display durations for the menu score
 * calculation screen, parsed from JSON by Gson and passed as a Parcelable. The durations are
 * non-null Longs that default to 3000 and 2000 ms when Kotlin code builds the object without them,
 * so they are parcelled as plain longs. Each nullable step count is preceded by a 0/1 presence
 * int.
 */
package com.application.services.partner.menu.menuscore.ui.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MenuScoreCalculationScreenData(
    @Expose
    @SerializedName("title")
    val title: String?,


    @Expose
    @SerializedName("lottieUrl")
    val lottieUrl: String?,


    @Expose
    @SerializedName("scoreTitle")
    val scoreTitle: String?,


    @Expose
    @SerializedName("scoreValue")
    val scoreValue: String?,


    @Expose
    @SerializedName("totalSteps")
    val totalSteps: Float?,


    @Expose
    @SerializedName("completedSteps")
    val completedSteps: Float?,


    @Expose
    @SerializedName("calculationScreenWaitMs")
    val calculationScreenWaitMs: Long = 3000,


    @Expose
    @SerializedName("scoreDisplayScreenWaitMs")
    val scoreDisplayScreenWaitMs: Long = 2000

) : Parcelable {

    /**
     * Reads four strings, then two flagged floats, then two longs, the same order writeToParcel
     * uses, because any change in order would shift every later value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readFloat(),
        if (parcel.readInt() == 0) null else parcel.readFloat(),
        parcel.readLong(),
        parcel.readLong()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(lottieUrl)
        parcel.writeString(scoreTitle)
        parcel.writeString(scoreValue)
        // With totalSteps of 5.0 and completedSteps of null, this writes 1, 5.0 and then 0, and
        // the reader gives back 5.0 and null.
        if (totalSteps == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(totalSteps)
        }
        if (completedSteps == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(completedSteps)
        }
        // The durations are written without flags because they can never be null, and the reader
        // takes them as the last two longs.
        parcel.writeLong(calculationScreenWaitMs)
        parcel.writeLong(scoreDisplayScreenWaitMs)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MenuScoreCalculationScreenData> {
        override fun createFromParcel(parcel: Parcel): MenuScoreCalculationScreenData {
            return MenuScoreCalculationScreenData(parcel)
        }

        override fun newArray(size: Int): Array<MenuScoreCalculationScreenData?> {
            return arrayOfNulls(size)
        }
    }
}
