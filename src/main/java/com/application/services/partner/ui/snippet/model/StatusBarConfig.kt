/*
 * Holds the status bar colour and a light flag read from JSON by Gson. It writes and reads them
 * through a Parcel in a fixed order: a presence flag and the ColorConfig for the colour, then a
 * presence flag and a 0/1 int for isLight.
 */
package com.application.services.partner.ui.snippet.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class StatusBarConfig(

    @SerializedName("color")
    @Expose
    val colorConfig : ColorConfig?,

    @SerializedName("is_light_color")
    @Expose
     val isLight : Boolean? = false,

): Parcelable{

    /**
     * isLight keeps three values: null writes 0, false writes 1 and 0, and true writes 1 and 1.
     * createFromParcel reads them back in the same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.let {
            if(colorConfig != null ){
                parcel.writeInt(1)
                colorConfig.writeToParcel(parcel, flags)
            }else parcel.writeInt(0)

            if(isLight != null){
                parcel.writeInt(1)
                parcel.writeInt(if (isLight) 1 else 0)

            }else parcel.writeInt(0)

        }

    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Two instances are equal only when both colorConfig and isLight match, so a null isLight
     * differs from false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if(other !is StatusBarConfig) return false

        if(this.colorConfig != other.colorConfig) return false
        if(this.isLight != other.isLight) return false

        return true
    }

    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + (colorConfig?.hashCode() ?: 0)
        result = 31 * result + (isLight?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "StatusBarConfig(colorConfig=$colorConfig, isLight=$isLight)"
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StatusBarConfig> = object : Parcelable.Creator<StatusBarConfig> {
            override fun createFromParcel(parcel: Parcel): StatusBarConfig {
                val hasColorConfig = parcel.readInt()
                val colorConfig = if(hasColorConfig != 0) ColorConfig.CREATOR.createFromParcel(parcel) else null

                // Any nonzero second int reads as true. When the flag is 0, isLight is null, not
                // the constructor default of false, because the argument is passed explicitly.
                val hasLightColor = parcel.readInt()
                val isLightColor = if(hasLightColor != 0) parcel.readInt() != 0 else null

                return StatusBarConfig(colorConfig, isLightColor)
            }

            override fun newArray(size: Int): Array<StatusBarConfig?> {
                return arrayOfNulls(size)
            }
        }

    }

}
