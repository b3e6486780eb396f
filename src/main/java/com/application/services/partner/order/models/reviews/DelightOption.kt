/*
 * Describes one option row made of a left image, a title, a right action button and a background,
 * mapped from JSON keys by Gson and carried across Android components as a Parcelable.
 * writeToParcel and the Parcel constructor share one fixed field order. Adding, removing or
 * reordering a field means changing both together, or later fields are read into the wrong slots.
 */
package com.application.services.partner.order.models.reviews

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.ui.snippet.model.ZMBgConfig
import com.application.services.partner.ui.snippet.model.ZMButtonConfig
import com.application.services.partner.ui.snippet.model.ZMImageConfig
import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DelightOption(@SerializedName("left_image") @Expose val leftImage: ZMImageConfig?,
                    @SerializedName("title") @Expose val title: ZMTextConfig?,
                    @SerializedName("right_action_button") @Expose val rightActionButton: ZMButtonConfig?,
                    @SerializedName("background") @Expose val background: ZMBgConfig?): Parcelable {
    /**
     * Reads run in the order leftImage, title, rightActionButton, background. Each field can come
     * back null if null was written for it.
     */
    constructor(parcel: Parcel) : this(
            parcel.readParcelable(DelightOption::class.java.classLoader),
            parcel.readParcelable(DelightOption::class.java.classLoader),
            parcel.readParcelable(DelightOption::class.java.classLoader),
            parcel.readParcelable(DelightOption::class.java.classLoader)) {
    }

    /**
     * Each config is written as a self-describing Parcelable, so the reader needs only the order,
     * not the concrete class.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(leftImage, flags)
        parcel.writeParcelable(title, flags)
        parcel.writeParcelable(rightActionButton, flags)
        parcel.writeParcelable(background, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DelightOption> {
        override fun createFromParcel(parcel: Parcel): DelightOption {
            return DelightOption(parcel)
        }

        override fun newArray(size: Int): Array<DelightOption?> {
            return arrayOfNulls(size)
        }
    }

}
