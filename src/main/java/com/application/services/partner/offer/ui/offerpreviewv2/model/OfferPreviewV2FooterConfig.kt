/*
 * Holds the offer preview footer (left image, title, right icon and click action), filled from
 * JSON by Gson and passed between Android components as a Parcelable. writeToParcel and CREATOR
 * move the same four nullable values through a Parcel by position, so both sides must keep one
 * field order.
 */
package com.application.services.partner.offer.ui.offerpreviewv2.model

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.ui.snippet.BaseSnippetConfig
import com.application.services.partner.ui.snippet.model.ClickActionData
import com.application.services.partner.ui.snippet.model.IconConfig
import com.application.services.partner.ui.snippet.model.ZMImageConfig
import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OfferPreviewV2FooterConfig(
    @Expose
    @SerializedName("left_image")
    val leftImage: ZMImageConfig? = null,
    @Expose
    @SerializedName("title")
    val title: ZMTextConfig? = null,
    @Expose
    @SerializedName("right_icon")
    val rightIcon: IconConfig? = null,
    @Expose
    @SerializedName("click_action")
    val clickAction: ClickActionData? = null
): BaseSnippetConfig(), Parcelable {

    /**
     * The order here is leftImage, title, rightIcon, clickAction, which matches the constructor
     * arguments read in createFromParcel. A null value is written as a marker and read back as
     * null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(leftImage, flags)
        parcel.writeParcelable(title, flags)
        parcel.writeParcelable(rightIcon, flags)
        parcel.writeParcelable(clickAction, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OfferPreviewV2FooterConfig> {
            override fun createFromParcel(parcel: Parcel): OfferPreviewV2FooterConfig {
                // Each nested value is loaded with this class's class loader.
                return OfferPreviewV2FooterConfig(
                    parcel.readParcelable(OfferPreviewV2FooterConfig::class.java.classLoader),
                    parcel.readParcelable(OfferPreviewV2FooterConfig::class.java.classLoader),
                    parcel.readParcelable(OfferPreviewV2FooterConfig::class.java.classLoader),
                    parcel.readParcelable(OfferPreviewV2FooterConfig::class.java.classLoader)
                )
            }

            override fun newArray(size: Int): Array<OfferPreviewV2FooterConfig?> {
                return arrayOfNulls(size)
            }
        }
    }
}
