/*
 * Maps a category record from JSON through Gson and lets it travel between Android components as a
 * Parcelable. Gson fills the private fields from the keys named in @SerializedName. writeToParcel
 * flattens the fields in declaration order, and CREATOR.createFromParcel reads them back in that
 * same order to rebuild an equal object. Fields typed Any? go through writeValue/readValue,
 * strings through writeString/readString, and nullable Int and Boolean fields as a flag followed
 * by the value. The writer and the reader must change together: adding, dropping or reordering a
 * field in only one of them shifts every later read.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every property is a nullable private val, so a JSON key that is missing just leaves null, and an
 * instance cannot be changed after Gson or the parcel reader builds it.
 */
data class CategoryX(
    @SerializedName("AddedBy")
    private val addedBy: Any?,
    @SerializedName("AddedUser")
    private val addedUser: Any?,
    @SerializedName("CategoryNameInitials")
    private val categoryNameInitials: String?,
    @SerializedName("CategoryNumber")
    private val categoryNumber: Any?,
    @SerializedName("CategoryVersion")
    private val categoryVersion: String?,
    @SerializedName("CreationDateTime")
    private val creationDateTime: Any?,
    @SerializedName("CycleCountNumber")
    private val cycleCountNumber: Any?,
    @SerializedName("IconPath")
    private val iconPath: Any?,
    @SerializedName("Id")
    private val id: Int?,
    @SerializedName("ImagePath")
    private val imagePath: String?,
    @SerializedName("IsMSApplicationCategory")
    private val isMSApplicationCategory: Boolean?,
    @SerializedName("LeadTime")
    private val leadTime: Int?,
    @SerializedName("MonthlyFrequencyApplicable")
    private val monthlyFrequencyApplicable: Boolean?,
    @SerializedName("Name")
    private val name: String?,
    @SerializedName("ParentCategoryId")
    private val parentCategoryId: Int?,
    @SerializedName("Policy")
    private val policy: Int?,
    @SerializedName("QuarterlyFrequencyApplicable")
    private val quarterlyFrequencyApplicable: Boolean?,
    @SerializedName("SafetyStockMultiplier")
    private val safetyStockMultiplier: Int?,
    @SerializedName("UpdatedBy")
    private val updatedBy: Any?,
    @SerializedName("UpdatedUser")
    private val updatedUser: Any?,
    @SerializedName("UpdationDateTime")
    private val updationDateTime: Any?,
    @SerializedName("WebImageCategoryPath")
    private val webImageCategoryPath: Any?
) : Parcelable {

    // Replaces the generated data-class toString so that labels use the JSON key spelling; null
    // fields print as "null".
    override fun toString(): String {
        return "CategoryX(AddedBy=" + addedBy + ", AddedUser=" + addedUser +
            ", CategoryNameInitials=" + categoryNameInitials + ", CategoryNumber=" + categoryNumber +
            ", CategoryVersion=" + categoryVersion + ", CreationDateTime=" + creationDateTime +
            ", CycleCountNumber=" + cycleCountNumber + ", IconPath=" + iconPath +
            ", Id=" + id + ", ImagePath=" + imagePath + ", IsMSApplicationCategory=" + isMSApplicationCategory +
            ", LeadTime=" + leadTime + ", MonthlyFrequencyApplicable=" + monthlyFrequencyApplicable +
            ", Name=" + name + ", ParentCategoryId=" + parentCategoryId + ", Policy=" + policy +
            ", QuarterlyFrequencyApplicable=" + quarterlyFrequencyApplicable +
            ", SafetyStockMultiplier=" + safetyStockMultiplier + ", UpdatedBy=" + updatedBy +
            ", UpdatedUser=" + updatedUser + ", UpdationDateTime=" + updationDateTime +
            ", WebImageCategoryPath=" + webImageCategoryPath + ")"
    }

    // flags is only forwarded nowhere here; each field is written positionally with no names, so
    // the byte layout is defined purely by the order of these calls.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue stores a type tag before the value, which lets readValue restore whatever
        // runtime type Gson produced for an Any? field; Parcel throws at runtime if the value's
        // type is one it cannot write.
        parcel.writeValue(addedBy)
        parcel.writeValue(addedUser)
        parcel.writeString(categoryNameInitials)
        parcel.writeValue(categoryNumber)
        parcel.writeString(categoryVersion)
        parcel.writeValue(creationDateTime)
        parcel.writeValue(cycleCountNumber)
        parcel.writeValue(iconPath)
        // Nullable numbers and booleans are preceded by a presence flag (0 = null, 1 = value follows)
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(imagePath)
        if (isMSApplicationCategory == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Booleans become ints: false writes 1 then 0, true writes 1 then 1, and null writes
            // only 0, so null and false stay distinct.
            parcel.writeInt(if (isMSApplicationCategory) 1 else 0)
        }
        if (leadTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(leadTime)
        }
        if (monthlyFrequencyApplicable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (monthlyFrequencyApplicable) 1 else 0)
        }
        parcel.writeString(name)
        if (parentCategoryId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(parentCategoryId)
        }
        if (policy == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(policy)
        }
        if (quarterlyFrequencyApplicable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (quarterlyFrequencyApplicable) 1 else 0)
        }
        if (safetyStockMultiplier == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(safetyStockMultiplier)
        }
        parcel.writeValue(updatedBy)
        parcel.writeValue(updatedUser)
        parcel.writeValue(updationDateTime)
        parcel.writeValue(webImageCategoryPath)
    }

    // Zero declares that the parcel carries no special objects such as file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CategoryX> {
            // Kotlin evaluates constructor arguments left to right, so this positional argument
            // list is also the read order and must match writeToParcel field for field.
            override fun createFromParcel(parcel: Parcel): CategoryX {
                return CategoryX(
                    parcel.readValue(CategoryX::class.java.classLoader),
                    parcel.readValue(CategoryX::class.java.classLoader),
                    parcel.readString(),
                    parcel.readValue(CategoryX::class.java.classLoader),
                    parcel.readString(),
                    parcel.readValue(CategoryX::class.java.classLoader),
                    parcel.readValue(CategoryX::class.java.classLoader),
                    parcel.readValue(CategoryX::class.java.classLoader),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readValue(CategoryX::class.java.classLoader),
                    parcel.readValue(CategoryX::class.java.classLoader),
                    parcel.readValue(CategoryX::class.java.classLoader),
                    parcel.readValue(CategoryX::class.java.classLoader)
                )
            }

            // Required by Parcelable.Creator for building typed arrays; the slots start as null.
            override fun newArray(size: Int): Array<CategoryX?> {
                return arrayOfNulls(size)
            }
        }
    }
}
