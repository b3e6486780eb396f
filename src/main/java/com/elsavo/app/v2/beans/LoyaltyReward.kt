/*
 * Holds the text, colours, animation and background image URLs, and message for a reward, mapped
 * by Gson from keys such as "Text" and "AnimationUrl", and passes them between Android components
 * as a Parcelable. Both directions handle the seven strings in declaration order, so a reorder or
 * a new field must change the Parcel constructor and writeToParcel together.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LoyaltyReward(
    @SerializedName("Text")
    val text : String?,
    @SerializedName("Subtext")
    val subText : String?,
    @SerializedName("TextColor")
    val textColor : String?,
    @SerializedName("SubtextColor")
    val subTextColor:String?,
    @SerializedName("AnimationUrl")
    val animationURL : String?,
    @SerializedName("Message")
    val msg : String?,
    @SerializedName("BackgroundImageUrl")
    val bgImageUrl : String?,
) : Parcelable {
    
    /**
     * Reads strings by position only; a null written by writeString comes back as null, so no
     * presence flags are needed.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(subText)
        parcel.writeString(textColor)
        parcel.writeString(subTextColor)
        parcel.writeString(animationURL)
        parcel.writeString(msg)
        parcel.writeString(bgImageUrl)
    }
    
    override fun describeContents(): Int {
        return 0
    }
    
    /**
     * The framework looks for a creator named CREATOR to rebuild instances and arrays of them.
     */
    companion object CREATOR : Parcelable.Creator<LoyaltyReward> {
        override fun createFromParcel(parcel: Parcel): LoyaltyReward {
            return LoyaltyReward(parcel)
        }
        
        override fun newArray(size: Int): Array<LoyaltyReward?> {
            return arrayOfNulls(size)
        }
    }
}
