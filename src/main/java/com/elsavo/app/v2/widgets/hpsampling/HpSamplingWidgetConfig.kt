/*
 * Carries one sampling widget's data: the banner, the add-to-cart state, and the text sizes,
 * margin, width multiplier and elevation that HpSamplingView reads in bind. copy builds a new
 * instance with a JSON deep copy of the banner, then calls copyFrom on it. writeToParcel and
 * CREATOR must handle the same fields in the same order for a parcel to round-trip.
 * createAddToCartState derives the cart control's state from a progress flag and the banner's CTA
 * config, and equals, hashCode and toString cover all eleven constructor fields.
 */
package com.elsavo.app.v2.widgets.hpsampling

import android.os.Parcel
import android.os.Parcelable
import com.elsavo.network.GsonHolder
import com.elsavo.app.hpuikit.molecule.HPAddToCartViewV3
import com.elsavo.app.v2.beans.CTAState
import com.elsavo.app.v2.beans.HomeBannerData
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.parcelableCreator

class HpSamplingWidgetConfig(
    val bannerData: HomeBannerData? = null,
    var addToCartStatus: HPAddToCartViewV3.State? = null,
    val titleTextSize:Float = 14F,
    val subtitleTextSize:Float = 14F,
    val primaryTextSize:Float = 13F,
    val secondaryTextSize:Float = 13F,
    val cardOuterMargin: Int = 0,
    val widthMultiplier: Float = 1f,
    val cardElevation: Float = 0F,
    val type:String = "hp_sampling_widget",
    val typeInt:Int = 160
): HPWidgetConfig() {

    /** [bannerData] under the name the cart reads it by. */
    /** The banner (its product among others), as the widget's payload. */
    override val data: HomeBannerData?
        get() = bannerData

    /**
     * Returns the same banner as data.
     */
    val homeBannerData: HomeBannerData?
        get() = bannerData



    override fun copy(): HPWidgetConfig {


        // Deep-copy the banner data through a JSON round trip
        val  bannerData = bannerData?.let {
            // Any exception in the round trip yields a null banner, and a view bound with that
            // copy hides itself because body is then null.
            try {
                // GsonHolder.gson is used as the JSON serializer: m turns the banner into a string and g
                // reads it back into a new HomeBannerData.
                val gson = GsonHolder.gson
                gson.fromJson(gson.toJson(it), HomeBannerData::class.java)
            } catch (ex: Exception) {
                null
            }
        }
        // type and typeInt are not passed, so the copy gets their constructor defaults;
        // addToCartStatus is passed as the same reference, not copied.
        val config = HpSamplingWidgetConfig(
            bannerData = bannerData,
            addToCartStatus = addToCartStatus,
            titleTextSize = titleTextSize,
            subtitleTextSize = subtitleTextSize,
            primaryTextSize = primaryTextSize,
            secondaryTextSize = secondaryTextSize,
            cardOuterMargin = cardOuterMargin,
            widthMultiplier = widthMultiplier,
            cardElevation = cardElevation,
        )
        config.copyFrom(this)
        return config
    }


    override fun getTypeName(): String {
        return type
    }

    override fun getViewType(): Int {
        return typeInt
    }


    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HpSamplingWidgetConfig> {
            override fun createFromParcel(parcel: Parcel) = HpSamplingWidgetConfig(
                bannerData = if (parcel.readInt() == 0) null else parcelableCreator<HomeBannerData>().createFromParcel(parcel),
                addToCartStatus = parcel.readParcelable<HPAddToCartViewV3.State>(HpSamplingWidgetConfig::class.java.classLoader),
                titleTextSize = parcel.readFloat(),
                subtitleTextSize = parcel.readFloat(),
                primaryTextSize = parcel.readFloat(),
                secondaryTextSize = parcel.readFloat(),
                cardOuterMargin = parcel.readInt(),
                widthMultiplier = parcel.readFloat(),
                cardElevation = parcel.readFloat(),
                type = parcel.readString()!!,
                typeInt = parcel.readInt()
            )

            override fun newArray(size: Int) = arrayOfNulls<HpSamplingWidgetConfig>(size)
        }

        fun createAddToCartState(
            progress: Boolean,
            widgetConfig: HpSamplingWidgetConfig?,
        ): HPAddToCartViewV3.State {

            val ctaConfig = widgetConfig?.bannerData?.body?.ctaConfig
            return when {
                // progress takes priority over ADDED. Examples: progress true gives PROGRESS
                // whatever the CTA state; progress false with state ADDED gives ADDED; a null
                // config gives INITIAL(null, null).
                progress -> HPAddToCartViewV3.State.PROGRESS(ctaConfig?.cta, ctaConfig?.isEnabled)
                ctaConfig?.state == CTAState.ADDED -> HPAddToCartViewV3.State.ADDED(
                    ctaConfig.cta,
                    ctaConfig.isEnabled
                )

                else -> HPAddToCartViewV3.State.INITIAL(ctaConfig?.cta, ctaConfig?.isEnabled)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HpSamplingWidgetConfig) return false

        if (bannerData != other.bannerData) return false
        if (addToCartStatus != other.addToCartStatus) return false
        // Unlike ==, compareTo treats NaN as equal to itself and 0.0 and −0.0 as different, which
        // matches Float.hashCode below.
        if (titleTextSize.compareTo(other.titleTextSize) != 0) return false
        if (subtitleTextSize.compareTo(other.subtitleTextSize) != 0) return false
        if (primaryTextSize.compareTo(other.primaryTextSize) != 0) return false
        if (secondaryTextSize.compareTo(other.secondaryTextSize) != 0) return false
        if (cardOuterMargin != other.cardOuterMargin) return false
        if (widthMultiplier.compareTo(other.widthMultiplier) != 0) return false
        if (cardElevation.compareTo(other.cardElevation) != 0) return false
        if (type != other.type) return false
        if (typeInt != other.typeInt) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the same fields that equals compares with the multiplier 31, starting from 0 for a
        // null banner, so equal configs give equal hashes.
        var result = bannerData?.hashCode() ?: 0
        result = 31 * result + (addToCartStatus?.hashCode() ?: 0)
        result = 31 * result + titleTextSize.hashCode()
        result = 31 * result + subtitleTextSize.hashCode()
        result = 31 * result + primaryTextSize.hashCode()
        result = 31 * result + secondaryTextSize.hashCode()
        result = 31 * result + cardOuterMargin
        result = 31 * result + widthMultiplier.hashCode()
        result = 31 * result + cardElevation.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + typeInt
        return result
    }

    override fun toString(): String {
        return "HpSamplingWidgetConfig(" +
                "bannerData=$bannerData, " +
                "addToCartStatus=$addToCartStatus, " +
                "titleTextSize=$titleTextSize, " +
                "subtitleTextSize=$subtitleTextSize, " +
                "primaryTextSize=$primaryTextSize, " +
                "secondaryTextSize=$secondaryTextSize, " +
                "cardOuterMargin=$cardOuterMargin, " +
                "widthMultiplier=$widthMultiplier, " +
                "cardElevation=$cardElevation, " +
                "type=$type, " +
                "typeInt=$typeInt" +
                ")"
    }


    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Presence flag that CREATOR reads first to decide whether a banner follows.
        if (bannerData == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            bannerData.writeToParcel(dest, flags)
        }
        // Parcel handles a null state here; CREATOR reads it back with this class's class loader.
        dest.writeParcelable(addToCartStatus, flags)
        dest.writeFloat(titleTextSize)
        dest.writeFloat(subtitleTextSize)
        dest.writeFloat(primaryTextSize)
        dest.writeFloat(secondaryTextSize)
        dest.writeInt(cardOuterMargin)
        dest.writeFloat(widthMultiplier)
        dest.writeFloat(cardElevation)
        dest.writeString(type)
        dest.writeInt(typeInt)
    }
}
