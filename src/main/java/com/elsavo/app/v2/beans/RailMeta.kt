/*
 * Holds the metadata for one rail, with each property filled by Gson from the JSON key named in
 * its annotation, and lets it travel between Android components through a Parcel. The Parcel
 * constructor, reached through CREATOR, reads values back in exactly the order writeToParcel
 * writes them. That order is eight strings and the CTA first, then each nested object behind an
 * int presence flag. Any change to the order on one side must be made on the other side as well.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA

/**
 * Every parameter defaults to null, so a missing JSON key leaves its field null.
 */
data class RailMeta(
    @SerializedName("RailType")
    val railType: String? = null,
    @SerializedName("IconPath")
    val iconPath: String? = null,
    @SerializedName("Heading")
    val heading: String? = null,
    @SerializedName("Description")
    val description: String? = null,
    @SerializedName("SeeAllCTA")
    val seeAllCTA: CTA? = null,
    @SerializedName("Endpoint")
    val endPoint: String? = null,
    @SerializedName("Source")
    val source: String? = null,
    @SerializedName("ReferenceId")
    val referenceId: String? = null,
    @SerializedName("ReferenceType")
    val referenceType: String? = null,
    @SerializedName("DynamicBannerData")
    val dynamicBannerData: DynamicBannerData? = null,
    @SerializedName("HomeBannerData")
    val homeBannerData: HomeBannerResponse? = null,
    @SerializedName("BannerData")
    val exigencyBanner: Banner? = null,
    @SerializedName("MultilineSupport")
    val multilineSupport: MultilineSupport? = null,
    @SerializedName("Products")
    val products: List<ProductV2>? = null,
    @SerializedName("LayoutConfig")
    val layoutConfig: LayoutConfig? = null,
    @SerializedName("ImpressionTrackingData")
    val impressionTrackingData: ImpressionTrackingData? = null,
) : Parcelable {
    /**
     * Rebuilds a RailMeta from a Parcel produced by writeToParcel, and each argument consumes the
     * next value, so argument order is the wire format. For the nested objects, an int of 0 means
     * null and any other value means that object's payload follows, read by that type's CREATOR.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable<CTA>(RailMeta::class.java.classLoader),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else DynamicBannerData.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else HomeBannerResponse.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else Banner.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else MultilineSupport.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else mutableListOf<ProductV2>().apply {
            // Reads the count written after the presence flag, then that many ProductV2 payloads.
            // A flag of 1 with a count of 0 yields an empty list rather than null, so null and
            // empty lists stay distinct after a round trip.
            repeat(parcel.readInt()) {
                add(ProductV2.CREATOR.createFromParcel(parcel))
            }
        },
        if (parcel.readInt() == 0) null else LayoutConfig.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ImpressionTrackingData.CREATOR.createFromParcel(parcel),
    ) {}

    /**
     * Writes the fields in constructor order. Nested objects use their own writeToParcel rather
     * than writeParcelable, so no class name is stored and the reader must use the declared type's
     * CREATOR.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(railType)
        parcel.writeString(iconPath)
        parcel.writeString(heading)
        parcel.writeString(description)
        // writeParcelable records the CTA's class name, or a null marker, so readParcelable can
        // resolve it with RailMeta's class loader.
        parcel.writeParcelable(seeAllCTA, flags)
        parcel.writeString(endPoint)
        parcel.writeString(source)
        parcel.writeString(referenceId)
        parcel.writeString(referenceType)
        // Each nullable nested object follows the same pattern: a lone 0 for null, or 1 followed
        // by the object's payload.
        if (dynamicBannerData == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            dynamicBannerData.writeToParcel(parcel, flags)
        }
        if (homeBannerData == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            homeBannerData.writeToParcel(parcel, flags)
        }
        if (exigencyBanner == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            exigencyBanner.writeToParcel(parcel, flags)
        }
        if (multilineSupport == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            multilineSupport.writeToParcel(parcel, flags)
        }
        // For example, two products write 1, then 2, then both ProductV2 payloads, while a null
        // list writes only 0.
        if (products == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(products.size)
            products.forEach { it.writeToParcel(parcel, flags) }
        }
        if (layoutConfig == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            layoutConfig.writeToParcel(parcel, flags)
        }
        if (impressionTrackingData == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            impressionTrackingData.writeToParcel(parcel, flags)
        }
    }

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RailMeta> {
            override fun createFromParcel(parcel: Parcel): RailMeta = RailMeta(parcel)

            override fun newArray(size: Int): Array<RailMeta?> = arrayOfNulls(size)
        }
    }
}
