/*
 * Describes the score header card (tag, three text configs, a button and step counts) and carries
 * it across a Parcel in field order. The Parcel constructor and writeToParcel must list fields in
 * the same order. Text and button objects go through writeParcelable, while each nullable Float is
 * written as a presence int followed by the float only when present. score and maxScore expose the
 * step counts under other names.
 */
package com.application.services.partner.menu.menuscore.ui.model

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.data.ButtonData
import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MenuScoreHeaderCardData(
    @Expose @SerializedName("tagText") val tagText: String?,
    @Expose @SerializedName("title") val title: ZMTextConfig?,
    @Expose @SerializedName("subtitle") val subTitle: ZMTextConfig?,
    @Expose @SerializedName("description") val description: ZMTextConfig?,
    @Expose @SerializedName("buttonData") val buttonData: ButtonData?,
    @Expose @SerializedName("totalSteps") val totalSteps: Float?,
    @Expose @SerializedName("completedSteps") val completedSteps: Float?
    ): Parcelable {
    /**
     * With totalSteps 5f and completedSteps null the tail was written as 1, 5.0, 0; reading 1 then
     * the float gives 5f, and the lone 0 gives null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readParcelable(MenuScoreHeaderCardData::class.java.classLoader),
        parcel.readParcelable(MenuScoreHeaderCardData::class.java.classLoader),
        parcel.readParcelable(MenuScoreHeaderCardData::class.java.classLoader),
        parcel.readParcelable(MenuScoreHeaderCardData::class.java.classLoader),
        parcel.readInt().takeIf { it != 0 }?.run { parcel.readFloat() },
        parcel.readInt().takeIf { it != 0 }?.run { parcel.readFloat() }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tagText)
        parcel.writeParcelable(title, flags)
        parcel.writeParcelable(subTitle, flags)
        parcel.writeParcelable(description, flags)
        parcel.writeParcelable(buttonData, flags)
        // run makes the Float the receiver; writeFloat returns Unit, not null, so ?: writes 0 only
        // when totalSteps is null.
        totalSteps?.run {
            parcel.writeInt(1)
            parcel.writeFloat(this)
        } ?: parcel.writeInt(0)
        completedSteps?.run {
            parcel.writeInt(1)
            parcel.writeFloat(this)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MenuScoreHeaderCardData> {
        override fun createFromParcel(parcel: Parcel): MenuScoreHeaderCardData {
            return MenuScoreHeaderCardData(parcel)
        }

        override fun newArray(size: Int): Array<MenuScoreHeaderCardData?> {
            return arrayOfNulls(size)
        }
    }

    /** The score (steps completed) and the highest score (all steps), as the menu screen reports them. */
    val score: Float? get() = completedSteps
    val maxScore: Float? get() = totalSteps
}
