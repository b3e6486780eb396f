/*
 * Holds one sub-category entry parsed from JSON under the Gson names on each field, and passes it
 * between Android components as a Parcelable. The secondary constructor reads the fields in
 * exactly the order writeToParcel writes them, and CREATOR builds each instance through that
 * constructor. Nullable ints, nested objects and the rails list are each preceded by a 0/1
 * presence int. Strings and the two CTA fields are written without that flag.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.models.CTAAction
import kotlinx.parcelize.parcelableCreator

data class SubCategoryV2(
		@SerializedName("Id")
		val id: Int? = null,
		@SerializedName("Name")
		val name: String? = null,
		@SerializedName("Banner")
		val banner: Banner? = null,
		@SerializedName("SavingsBanner")
		val savingBanner: SuperSaverOffer? = null,
		@SerializedName("SearchQuery")
		val searchQuery: String? = null,
		@SerializedName("FilterQuery")
		val filterQuery: String? = null,
		@SerializedName("Action")
		val action: CTAAction? = null,
		@SerializedName("BottomCTA")
		val bottomCTA: CTA? = null,
		@SerializedName("Source")
		val source: String? = null,
		@SerializedName("Rails")
		val rails: List<RailMeta>? = null,
		@SerializedName("ImagePath")
		val image: String? = null,
		@SerializedName("ImpressionTrackingData")
		val impressionTrackingData: ImpressionTrackingData? = null
) : Parcelable {
    /**
     * Each read here must match writeToParcel step for step, because reordering or dropping one
     * field on either side shifts every later read.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) {
            null
        } else {
            parcel.readInt()
        },
        parcel.readString(),
        parcel.takeIf { any -> 0 != any.readInt() }?.let { Banner.CREATOR.createFromParcel(it) },
        parcel.takeIf { any -> 0 != any.readInt() }?.let { parcelableCreator<SuperSaverOffer>().createFromParcel(it) },
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(SubCategoryV2::class.java.classLoader),
        parcel.readParcelable(SubCategoryV2::class.java.classLoader),
        parcel.readString(),
        if (parcel.readInt() == 0) {
            null
        } else {
            // For two rails the parcel holds 1, 2, then two RailMeta bodies, so this reads size 2
            // and calls createFromParcel twice; an empty list writes 1, 0 and returns as an empty
            // list rather than null.
            val size = parcel.readInt()
            val list = ArrayList<RailMeta>(size)
            repeat(size) { list.add(RailMeta.CREATOR.createFromParcel(parcel)) }
            list
        },
        parcel.readString(),
        parcel.takeIf { any -> 0 != any.readInt() }?.let { ImpressionTrackingData.CREATOR.createFromParcel(it) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(name)
        if (banner == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            banner.writeToParcel(parcel, flags)
        }
        if (savingBanner == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            savingBanner.writeToParcel(parcel, flags)
        }
        parcel.writeString(searchQuery)
        parcel.writeString(filterQuery)
        parcel.writeParcelable(action, flags)
        parcel.writeParcelable(bottomCTA, flags)
        parcel.writeString(source)
        if (rails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(rails.size)
            rails.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(image)
        if (impressionTrackingData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            impressionTrackingData.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubCategoryV2> {
        override fun createFromParcel(parcel: Parcel): SubCategoryV2 {
            return SubCategoryV2(parcel)
        }

        override fun newArray(size: Int): Array<SubCategoryV2?> {
            return arrayOfNulls(size)
        }
    }

}
