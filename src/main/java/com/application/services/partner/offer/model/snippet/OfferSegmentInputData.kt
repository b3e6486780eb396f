/*
 * Holds one offer segment: a title plus user-type and meal-type choices read from JSON, along with
 * screen state such as the current meal-time list, an action code, a disabled flag, banner text,
 * layout settings and a list key. getDisplayPairs turns it into two key/value rows. The user-type
 * value comes from userTypes.values and the meal-time value from currentMealTimeList.
 * writeToParcel and CREATOR.createFromParcel must keep one field order. Each nullable nested
 * object or list is preceded by an int flag (0 for null, 1 for present), and a list also by its
 * size.
 */
package com.application.services.partner.offer.model.snippet

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.utils.ListUtils2
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.recyclerview.data.list.KeyedListItem
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OfferSegmentInputData(
    @Expose
    @SerializedName("title")
    val title: String?,

    @Expose
    @SerializedName("user_types")
    val userTypes: OfferUserTypes?,

    @Expose
    @SerializedName("meal_types")
    val mealTypes: OfferMealTypes?,

    var currentMealTimeList: List<OfferSelectableItem>? = null,
    var actionType: Int = 0,
    var isDisabled: Boolean,
    var bannerText: String?,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData(),

    override val key: String? = null,

    ) : ListItem, LayoutConfigurable, KeyedListItem,
    Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OfferSegmentInputData> {
            // Reads fields in exactly the order writeToParcel writes them, since one mismatch
            // shifts every later read. layoutConfigData is never null when written, so the cast to
            // LayoutConfigData holds for parcels produced by writeToParcel.
            override fun createFromParcel(parcel: Parcel) = OfferSegmentInputData(
                title = parcel.readString(),
                userTypes = parcel.readInt().takeIf { it != 0 }
                    ?.let { OfferUserTypes.CREATOR.createFromParcel(parcel) },
                mealTypes = parcel.readInt().takeIf { it != 0 }
                    ?.let { OfferMealTypes.CREATOR.createFromParcel(parcel) },

                // presence flag first, then the list size
                currentMealTimeList = parcel.readInt().takeIf { it != 0 }?.let {
                    // A negative size here would make the ArrayList constructor throw, so this
                    // depends on the count written by writeToParcel.
                    val size = parcel.readInt()
                    ArrayList<OfferSelectableItem>(size).apply {
                        repeat(size) {
                            add(OfferSelectableItem.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                actionType = parcel.readInt(),
                isDisabled = parcel.readInt() != 0,
                bannerText = parcel.readString(),
                layoutConfigData = parcel.readSerializable() as LayoutConfigData,
                key = parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<OfferSegmentInputData>(size)

        }
    }

    fun getIdentity(): String = ListUtils2.nullToEmpty(title)

    override fun getDisplayPairs(): List<Pair<String, String>> {

        val userTypeKey = ListUtils2.nullToEmpty(userTypes?.key)
        // Only the first item whose isSelected is exactly true counts. Items with null or false
        // are skipped, and if several are true the earliest wins.
        val userTypeValue = ListUtils2.nullToEmpty(userTypes?.values?.find {
            it.isSelected == true
        }?.value)

        val mealTypeKey = ListUtils2.nullToEmpty(mealTypes?.key)
        // The meal value is looked up in currentMealTimeList, not in mealTypes, so it reflects
        // whatever list was assigned there, while the key still comes from mealTypes.
        val mealTypeValue =
            ListUtils2.nullToEmpty(currentMealTimeList?.find { it.isSelected == true }?.value)

        // Always two pairs in this order, user type first, even when the underlying data is
        // missing.
        return listOf(
            userTypeKey to userTypeValue,
            mealTypeKey to mealTypeValue
        )

    }

    fun getExtraPairs(): List<Pair<String, String>> = emptyList()

    fun getLayoutConfig(): LayoutConfigData = layoutConfigData


    /**
     * Sets the same layoutConfigData property that the LayoutConfigurable override exposes.
     */
    fun setLayoutConfig(layoutConfig: LayoutConfigData) {
        layoutConfigData = layoutConfig
    }

    fun isSelectable(): Boolean = true

    override fun isVisible(): Boolean = true

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(title)

        if (userTypes == null) writeInt(0) else {
            writeInt(1)
            userTypes.writeToParcel(parcel, flags)
        }

        if (mealTypes == null) writeInt(0) else {
            writeInt(1)
            mealTypes.writeToParcel(parcel, flags)
        }

        if (currentMealTimeList == null) writeInt(0) else {
            writeInt(1)
            // currentMealTimeList is a var, so Kotlin cannot smart-cast it after the null check
            // and each use needs !!.
            writeInt(currentMealTimeList!!.size)

            currentMealTimeList!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }

        writeInt(actionType)
        // The Boolean is stored as 1 or 0, matching the != 0 test on read.
        writeInt(if (isDisabled) 1 else 0)
        writeString(bannerText)
        writeSerializable(layoutConfigData)
        writeString(key)

    }


}
