/*
 * Represents one welcome-carousel slide (image URL, title, message) that is read from JSON, shown
 * in a recycler list, parcelled, and tracked for impressions. Both parcel paths use the order
 * image, title, message. Impression state lives in a body property, so it is left out of equals,
 * copy and the parcel, and starts false again after unparcelling.
 */
package com.application.services.partner.login.data.model

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.uikit.utils.recyclerview.data.TrackableItem
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LoginCarouselItem(
        @Expose
        @SerializedName("image")
        val imageUrl : String?,
        @Expose
        @SerializedName("title")
        val title : String?,
        @Expose
        @SerializedName("message")
        val message : String?) : ListItem, Parcelable, TrackableItem {

    /**
     * Concatenates title and URL with no separator, and nulls appear as "null". For example, title
     * null and URL "a.png" give "nulla.png".
     */
    fun getIdentifier(): String {
        return "$title$imageUrl"
    }

    constructor(source: Parcel) : this(
            source.readString(),
            source.readString(),
            source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(imageUrl)
        writeString(title)
        writeString(message)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoginCarouselItem> = object : Parcelable.Creator<LoginCarouselItem> {
            override fun createFromParcel(source: Parcel): LoginCarouselItem = LoginCarouselItem(source)
            override fun newArray(size: Int): Array<LoginCarouselItem?> = arrayOfNulls(size)
        }
    }

    var impressionTracked : Boolean = false

    /**
     * Returns true until trackImpression runs once, so each item instance reports at most one
     * impression.
     */
    override fun shouldTrack(): Boolean {
        return impressionTracked.not()
    }

    override fun trackImpression(position: Int) {
        impressionTracked = true

        // The event carries the list position as a string, plus the slide title.
        AnalyticsEvent(
                "welcome_carousel_impression",
                position.toString(), title).send()
    }
}
