package com.application.services.partner.data.model.scoremetric

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.R
import com.application.services.partner.data.model.order.HighlightTextType
import com.application.services.uikit.utils.AppContextHolder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ProfileSummary(
    @Expose
    @SerializedName("strength")
    val strength: String?,

    @Expose
    @SerializedName("strengthDisplayText")
    val strengthDisplayText: String?
) : Parcelable {
    /** The profile's strength under the name the menu screen's analytics read. */
    val name: String? get() = strength
    /** The strength as shown to the user, for the score screens' analytics. */
    val title: String? get() = strengthDisplayText
    /** The same display text under the names the growth tips analytics read. */
    val text: String? get() = strengthDisplayText
    val summary: String? get() = strengthDisplayText
    /** The strength is a highlight colour type (see resolveTextColor), read as the profile's colour. */
    val color: String? get() = strength
    /** The profile's strength level, as the growth tips analytics report it. */
    val level: String? get() = strength

    /**
     * Reads the fields in the same order writeToParcel writes them. Swapping either side would
     * silently exchange strength and display text.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Order must match the Parcel constructor: strength first, then strengthDisplayText.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(strength)
        parcel.writeString(strengthDisplayText)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProfileSummary> = object : Parcelable.Creator<ProfileSummary> {
            override fun createFromParcel(parcel: Parcel): ProfileSummary = ProfileSummary(parcel)
            override fun newArray(size: Int): Array<ProfileSummary?> = arrayOfNulls(size)
        }

        /** The growth banner's progress colour for a profile strength level: its tint colour. */
        fun progressTypeFor(level: String?): Int = getTintColor(level)

        /** The tint of the progress for a profile colour type: the same colour as its text. */
        fun getTintColor(color: String?): Int = resolveTextColor(color)

        // Falls back to the primary text color when the type has no highlight color.
        fun resolveTextColor(strength: String?): Int = HighlightTextType.colorForType(strength)
            ?: AppContextHolder.mContext.resources.getColor(R.color.textColorPrimary, AppContextHolder.mContext.theme)
    }
}
