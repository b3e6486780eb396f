/*
 * Holds the layout settings of the home-page offer card together with its banner data. It also
 * reports the type name and view type held in its fields. copy builds a separate instance with a
 * JSON-cloned banner. writeToParcel and CREATOR move the fields through a Parcel in one fixed
 * order, so a field added to one must go in at the same position in the other.
 */
package com.elsavo.app.v2.widgets.hpoffer

import android.os.Parcel
import android.os.Parcelable
import com.elsavo.network.GsonHolder
import com.elsavo.app.v2.beans.HomeBannerData
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.parcelableCreator

/**
 * The view converts iconSize and cardOuterMargin from dp, but it applies cardElevation
 * unconverted. A widthMultiplier of exactly 1 means full width.
 */
data class HpOfferWidgetConfig(
    val bannerData: HomeBannerData? = null,
    val iconSize: Int = 64,
    val titleTextSize: Float = 16f,
    val subtitleTextSize: Float = 14f,
    val cardOuterMargin: Int = 0,
    val widthMultiplier: Float = 1f,
    val cardElevation: Float = 0f,
    val punchHoleDistanceRatioFromMidpoint: Float = 0.5f,
    val type: String = "hp_offer_widget",
    val typeInt: Int = 143
):HPWidgetConfig() {

    override fun getTypeName(): String = type
    override fun getViewType(): Int = typeInt

    override fun copy(): HPWidgetConfig {
        // Deep-copies the banner data through a JSON round trip; any failure leaves it null
        val bannerDataCopy = bannerData?.let {
            try {
                val gson = GsonHolder.gson
                // Gson builds new objects while parsing, so the copy's banner shares no references
                // with this one and edits to it leave the original untouched.
                gson.fromJson(gson.toJson(it), HomeBannerData::class.java) as HomeBannerData?
            } catch (e: Exception) {
                null
            }
        }
        // copyFrom runs on the new instance and gets the original as its argument, after the
        // constructor fields are set.
        return HpOfferWidgetConfig(
            bannerData = bannerDataCopy,
            iconSize = iconSize,
            titleTextSize = titleTextSize,
            subtitleTextSize = subtitleTextSize,
            cardOuterMargin = cardOuterMargin,
            widthMultiplier = widthMultiplier,
            cardElevation = cardElevation,
            punchHoleDistanceRatioFromMidpoint = punchHoleDistanceRatioFromMidpoint
        ).apply { copyFrom(this@HpOfferWidgetConfig) }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HpOfferWidgetConfig> {
            override fun createFromParcel(source: Parcel) = HpOfferWidgetConfig(
                bannerData = if (source.readInt() != 0) parcelableCreator<HomeBannerData>().createFromParcel(source) else null,
                iconSize = source.readInt(),
                titleTextSize = source.readFloat(),
                subtitleTextSize = source.readFloat(),
                cardOuterMargin = source.readInt(),
                widthMultiplier = source.readFloat(),
                cardElevation = source.readFloat(),
                punchHoleDistanceRatioFromMidpoint = source.readFloat(),
                type = source.readString() as String,
                typeInt = source.readInt()
            )
            override fun newArray(size: Int) = arrayOfNulls<HpOfferWidgetConfig>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes 0 for a missing banner and 1 before a present one, so the reader knows whether
        // banner bytes follow.
        if (bannerData == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            bannerData.writeToParcel(dest, flags)
        }
        dest.writeInt(iconSize)
        dest.writeFloat(titleTextSize)
        dest.writeFloat(subtitleTextSize)
        dest.writeInt(cardOuterMargin)
        dest.writeFloat(widthMultiplier)
        dest.writeFloat(cardElevation)
        dest.writeFloat(punchHoleDistanceRatioFromMidpoint)
        dest.writeString(type)
        dest.writeInt(typeInt)
    }
}
