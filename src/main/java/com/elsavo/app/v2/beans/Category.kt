/*
 * Models one node of a category tree parsed by Gson, with its children nested as the same type,
 * and carries it across Android components as a Parcelable. writeToParcel walks the tree depth
 * first, writing each child in full before the next one. The private constructor rebuilds the tree
 * in the same order through CREATOR, so the read and write sequences must stay aligned field by
 * field. Optional ints, lists and nested objects are framed by presence flags, strings carry their
 * own nulls, and the action goes through writeParcelable.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTAAction
import kotlinx.parcelize.parcelableCreator

/**
 * The JSON keys mix camelCase, PascalCase and snake_case, so each SerializedName must match the
 * JSON exactly rather than follow the Kotlin property name.
 */
data class Category(@SerializedName("children") val subCategoryList: List<Category>? = null,
                    @SerializedName("code") val code: String? = null,
                    @SerializedName("iconPath") val iconPath: String? = null,
                    @SerializedName("id") val id: Int? = null,
                    @SerializedName("image") val image: ImageObj? = null,
                    @SerializedName("name") val name: String? = null,
                    @SerializedName("parentId") val parentId: Int? = null,
                    @SerializedName("version") val version: String? = null,
                    @SerializedName("queryString") val queryString: String? = null,
                    @SerializedName("pastOrders") val pastOrders: List<Int>? = null,
                    @SerializedName("reOrderHeading") val reOrderHeading: String? = null,
                    @SerializedName("tag") val tag: Tag? = null,
                    @SerializedName("action") val action: CTAAction? = null,
                    @SerializedName("superSaverOffer") val superSaverOffer: SuperSaverOffer? = null,
                    @SerializedName("ImpressionTrackingData") val impressionTrackingData: ImpressionTrackingData? = null,
                    @SerializedName("background_color") val backgroundColor: String? = null,
                    @SerializedName("border_color") val borderColor: String? = null) : Parcelable {
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else {
            // A category with one child reads flag 1 and size 1, then the child's own fields,
            // which may hold further children read by nested CREATOR calls.
            val size = parcel.readInt()
            ArrayList<Category>(size).apply {
                repeat(size) { add(CREATOR.createFromParcel(parcel)) }
            }
        },
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else ImageObj.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else {
            // Past orders are bare ints that follow their count. For example, [7, 9] is read as 1,
            // 2, 7, 9.
            val size = parcel.readInt()
            ArrayList<Int>(size).apply {
                repeat(size) { add(parcel.readInt()) }
            }
        },
        parcel.readString(),
        if (parcel.readInt() == 0) null else Tag.CREATOR.createFromParcel(parcel),
        parcel.readParcelable(Category::class.java.classLoader),
        if (parcel.readInt() == 0) null else parcelableCreator<SuperSaverOffer>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ImpressionTrackingData.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString()
    )

    // Nullable values are preceded by a flag: 0 for null, 1 for present
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (subCategoryList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(subCategoryList.size)
            // Each child writes its whole subtree before the next sibling, so a deep tree means
            // deep recursion on both write and read.
            subCategoryList.forEach { it.writeToParcel(parcel, flags) }
        }
        parcel.writeString(code)
        parcel.writeString(iconPath)
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        if (image == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            image.writeToParcel(parcel, flags)
        }
        parcel.writeString(name)
        if (parentId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(parentId)
        }
        parcel.writeString(version)
        parcel.writeString(queryString)
        if (pastOrders == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(pastOrders.size)
            pastOrders.forEach { parcel.writeInt(it) }
        }
        parcel.writeString(reOrderHeading)
        if (tag == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            tag.writeToParcel(parcel, flags)
        }
        // A null action is recorded by writeParcelable itself, so no flag is written.
        parcel.writeParcelable(action, flags)
        if (superSaverOffer == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            superSaverOffer.writeToParcel(parcel, flags)
        }
        if (impressionTrackingData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            impressionTrackingData.writeToParcel(parcel, flags)
        }
        parcel.writeString(backgroundColor)
        parcel.writeString(borderColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The constructor also uses this creator to rebuild child categories.
     */
    companion object CREATOR : Parcelable.Creator<Category> {
        override fun createFromParcel(parcel: Parcel): Category {
            return Category(parcel)
        }

        override fun newArray(size: Int): Array<Category?> {
            return arrayOfNulls(size)
        }
    }
}
