/*
 * Holds a category as parsed from JSON by Gson, including an optional Banner, a CTAAction and a
 * nested list of SubCategoryV2. Either "SubCategories" or "SubEntities" is accepted as the list
 * key. The category writes itself to an Android Parcel field by field, and createFromParcel reads
 * the values back in that same order. Banner and SubCategoryV2 are written inline through their
 * own writeToParcel and read back through their CREATOR, while action goes through
 * writeParcelable.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTAAction

data class CategoryV2(
    @SerializedName("Id")
    val id: Int? = null,

    @SerializedName("Name")
    val name: String? = null,

    @SerializedName("IconPath")
    val iconPath: String? = null,

    @SerializedName("Banner")
    val banner: Banner? = null,

    @SerializedName("SearchQuery")
    val searchQuery: String? = null,

    @SerializedName("FilterQuery")
    val filterQuery: String? = null,

    @SerializedName("Action")
    val action: CTAAction? = null,

    @SerializedName("SubCategories", alternate = ["SubEntities"])
    val subCategoryList: List<SubCategoryV2>? = null,

    @SerializedName("Source")
    val source: String? = null
) : Parcelable {

    // Nullable values are written with a leading presence flag (0 = null, 1 = present)
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null id writes only 0, and an id of 42 writes 1 then 42, so a real id of 0 stays
        // distinct from null.
        if(id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id)
        }
        dest.writeString(name)
        dest.writeString(iconPath)
        if(banner == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The banner is written inline without its class name, so the reader must call
            // Banner.CREATOR directly after seeing the flag.
            banner.writeToParcel(dest, flags)
        }
        dest.writeString(searchQuery)
        dest.writeString(filterQuery)
        // writeParcelable records the class name itself and handles null on its own, so action
        // needs no separate presence flag.
        dest.writeParcelable(action, flags)
        if(subCategoryList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(subCategoryList.size)
            subCategoryList.forEach { it.writeToParcel(dest, flags) }
        }
        dest.writeString(source)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CategoryV2> {

        override fun createFromParcel(parcel: Parcel): CategoryV2 {
            return CategoryV2(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else Banner.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable(CategoryV2::class.java.classLoader),
                if (parcel.readInt() == 0) null else {
                    // Two subcategories read as flag 1, count 2, then two SubCategoryV2 blocks.
                    val size = parcel.readInt()
                    ArrayList<SubCategoryV2>(size).apply {
                        repeat(size) {
                            this.add(SubCategoryV2.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CategoryV2?> {
            return arrayOfNulls(size)
        }
    }
}
