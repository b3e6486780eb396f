/*
 * Holds a category listing response that Gson fills from JSON and that can be passed between
 * Android components as a Parcelable. The private Parcel constructor reads fields in exactly the
 * order writeToParcel writes them, so any field that is added, removed or reordered must change in
 * both places together. Most nullable nested objects and the Boolean are framed by an int presence
 * flag. Strings rely on Parcel's own null handling, and the CTA goes through writeParcelable.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA

/**
 * Gson accepts either the "Categories" or the "Entities" key for the list, so both response shapes
 * land in the same property.
 */
data class CategoriesResponseV2(@SerializedName(value = "Categories", alternate = ["Entities"]) val categories: List<CategoryV2>? = null,
                                @SerializedName("AppModeInfo") val appModeInfo: AppModeInfo? = null,
                                @SerializedName("SwitchCategoriesCTA") val switchCategoriesCTA: CTA? = null,
                                @SerializedName("HideSideMenu") val hideSideMenu: Boolean? = null,
                                @SerializedName("EmptyState") val listingEmptyState: ListingEmptyState? = null,
                                @SerializedName("CommunicationsSource") val communicationsSource: String? = null,
                                @SerializedName("EntityType") val entityType: String? = null,
                                @SerializedName("SearchHeader") val searchHeader: SearchHeaderData? = null,
                                @SerializedName("ToolbarSubHeading") val toolbarSubHeading: String? = null) : Parcelable {
    private constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else {
                // The count follows the presence flag. For example, two categories are read as 1,
                // 2, and then each CategoryV2's own fields in turn.
                val size = parcel.readInt()
                ArrayList<CategoryV2>(size).apply {
                    repeat(size) { add(CategoryV2.CREATOR.createFromParcel(parcel)) }
                }
            },
            if (parcel.readInt() == 0) null else AppModeInfo.CREATOR.createFromParcel(parcel),
            parcel.readParcelable(CategoriesResponseV2::class.java.classLoader),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else ListingEmptyState.CREATOR.createFromParcel(parcel),
            parcel.readString(),
            parcel.readString(), if (parcel.readInt() == 0) null else SearchHeaderData.CREATOR.createFromParcel(parcel),
            parcel.readString()) {
    }

    // Nullable values are preceded by a flag: 0 for null, 1 for present
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (categories == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(categories.size)
            categories.forEach { it.writeToParcel(parcel, flags) }
        }
        if (appModeInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            appModeInfo.writeToParcel(parcel, flags)
        }
        // There is no flag here, because writeParcelable records a missing CTA itself.
        parcel.writeParcelable(switchCategoriesCTA, flags)
        if (hideSideMenu == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (hideSideMenu) 1 else 0)
        }
        if (listingEmptyState == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            listingEmptyState.writeToParcel(parcel, flags)
        }
        // Strings need no flag, because writeString and readString carry null on their own.
        parcel.writeString(communicationsSource)
        parcel.writeString(entityType)
        if (searchHeader == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            searchHeader.writeToParcel(parcel, flags)
        }
        parcel.writeString(toolbarSubHeading)
    }

    /**
     * Returning 0 reports no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Declaring the companion as CREATOR gives the static field that Parcel looks up to rebuild
     * instances, and newArray returns an array of nulls for the framework to fill.
     */
    companion object CREATOR : Parcelable.Creator<CategoriesResponseV2> {
        override fun createFromParcel(parcel: Parcel): CategoriesResponseV2 {
            return CategoriesResponseV2(parcel)
        }

        override fun newArray(size: Int): Array<CategoriesResponseV2?> {
            return arrayOfNulls(size)
        }
    }
}
