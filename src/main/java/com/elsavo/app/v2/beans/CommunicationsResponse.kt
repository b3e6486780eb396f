/*
 * Carries the communications settings that Gson reads from JSON keys such as Banner and
 * SiteWideMessage, and lets Android pass them between components as a Parcelable. writeToParcel
 * writes the eight optional fields in declaration order, each behind an int flag. The Parcel
 * constructor, reached through CREATOR, reads them back in that same order, so the two must always
 * change together.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

/**
 * Every field defaults to null, so a key missing from the JSON leaves that field null, and the
 * parcel format records it as absent.
 */
data class CommunicationsResponse(
    @SerializedName("Banner")
    val banner: HomeBannerData? = null,
    @SerializedName("SiteWideMessage")
    val siteWideMessage: HomeBannerData? = null,
    @SerializedName("IsOrderPlacementEnabled")
    val isOrderPlacementEnabled: Boolean? = null,
    @SerializedName("ShowOnCart")
    val showOnCart: Boolean? = null,
    @SerializedName("ImageBanner")
    val imageBanner: ImageBannerData? = null,
    @SerializedName("MediaBanner")
    val mediaBanner: MediaBannerData? = null,
    @SerializedName("ImageTextBanner")
    val imageTextBanner: MediaBannerData? = null,
    @SerializedName("CarouselBanner")
    val carouselBanner: CarouseBannerData? = null,
) : Parcelable {
    // Each value is preceded by a presence flag: 0 means null, anything else means the value follows.
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcelableCreator<HomeBannerData>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcelableCreator<HomeBannerData>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else ImageBannerData.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else MediaBannerData.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else MediaBannerData.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else CarouseBannerData.CREATOR.createFromParcel(parcel)
    ) {
    }


    /**
     * Returns 0, reporting no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A null field writes only the 0 flag, so the reader gets a single int and skips that
        // field's createFromParcel call.
        if (banner == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            banner.writeToParcel(out, flags)
        }
        if (siteWideMessage == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            siteWideMessage.writeToParcel(out, flags)
        }
        // The Boolean fields take two ints each. For example, false writes 1 then 0, while null
        // writes only 0.
        if (isOrderPlacementEnabled == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(
                if (isOrderPlacementEnabled) {
                    1
                } else {
                    0
                }
            )
        }
        if (showOnCart == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(
                if (showOnCart) {
                    1
                } else {
                    0
                }
            )
        }
        if (imageBanner == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            imageBanner.writeToParcel(out, flags)
        }
        if (mediaBanner == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            mediaBanner.writeToParcel(out, flags)
        }
        if (imageTextBanner == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            imageTextBanner.writeToParcel(out, flags)
        }
        // carouselBanner is written last to match the last argument the Parcel constructor reads;
        // a new field must go in the same position in both.
        if (carouselBanner == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            carouselBanner.writeToParcel(out, flags)
        }
    }

    /**
     * Naming the companion object CREATOR exposes it as the static CREATOR field that Android
     * looks up to rebuild this class from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<CommunicationsResponse> {
        override fun createFromParcel(parcel: Parcel): CommunicationsResponse {
            return CommunicationsResponse(parcel)
        }

        override fun newArray(size: Int): Array<CommunicationsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
