/*
 * Holds one filter from a JSON response, mapped by Gson through the SerializedName keys, and
 * flattens it to and from an Android Parcel. writeToParcel emits the fields in declaration order,
 * and CREATOR.createFromParcel reads them back in that same order. Strings go in as they are. Each
 * nullable Boolean, list or nested object is preceded by an int presence flag. Nested
 * FilterCapsuleData, ActionIcon and ImpressionTrackingData values are written and read through
 * their own writeToParcel and CREATOR, so this class depends on their layouts staying stable.
 * getFilterType turns the raw filterType string into an ActionResult.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FilterCapsule(

    @SerializedName("Type")
    val filterType: String?= null,

    @SerializedName("SearchParamName")
    val searchParamName: String?= null,

    @SerializedName("Searchable")
    val searchable: Boolean?= null,

    @SerializedName("FilterName")
    val filterName: String?= null,

    @SerializedName("IsSelected")
    var isSelected: Boolean?= null,

    @SerializedName("Data")
    var filterData: List<FilterCapsuleData>?= null,

    @SerializedName("DropDownHeading")
    val dropDownHeading: String?= null,

    @SerializedName("SearchBarPlaceHolder")
    val searchBarPlaceHolder: String?= null,

    @SerializedName("ActionIcon")
    val actionIcon: ActionIcon?= null,

    @SerializedName("SecondaryIcon")
    val secondaryIcon: ActionIcon?= null,

    @SerializedName("ImpressionTrackingData")
    val impressionTrackingData: ImpressionTrackingData?= null,
) : Parcelable
{

    // The three filterType values that getFilterType recognises; the comparison is exact and
    // case-sensitive.
    companion object {
        const val SELECTABLE_OPTION = "SELECTABLE_OPTION"
        const val SELECT_OPTIONS_DROPDOWN = "SELECT_OPTIONS_DROPDOWN"
        const val SELECT_RADIO_OPTIONS_DROPDOWN = "SELECT_RADIO_OPTIONS_DROPDOWN"

        /**
         * Reads fields strictly in the order writeToParcel writes them, because a Parcel holds no
         * field names. Adding, removing or reordering a field on one side without the other shifts
         * every later read.
         */
        @JvmField val CREATOR = object : Parcelable.Creator<FilterCapsule> {
            override fun createFromParcel(parcel: Parcel): FilterCapsule {
                return FilterCapsule(
                    parcel.readString(),
                    parcel.readString(),
                    when(parcel.readInt()){
                        // A flag of 0 means the Boolean was null and no value follows. Any other
                        // flag is followed by one more int, so the pair 1,0 gives false and 1,1
                        // gives true.
                        0 -> null
                        else -> parcel.readInt() != 0
                    },
                    parcel.readString(),
                    when(parcel.readInt()){
                        0 -> null
                        else -> parcel.readInt() != 0
                    },
                    when(parcel.readInt()){
                        // After a non-zero flag comes the element count, then that many
                        // FilterCapsuleData records. A count of 0 gives an empty list, not null.
                        0 -> null
                        else -> mutableListOf<FilterCapsuleData>().apply { for (i in 0 until parcel.readInt()) add(FilterCapsuleData.CREATOR.createFromParcel(parcel)) }
                    },
                    parcel.readString(),
                    parcel.readString(),
                    when(parcel.readInt()){
                        // The icon's own fields follow a non-zero flag. With flag 0 nothing else
                        // is read for this field.
                        0 -> null
                        else -> ActionIcon.CREATOR.createFromParcel(parcel)
                    },
                    when(parcel.readInt()){
                        0 -> null
                        else -> ActionIcon.CREATOR.createFromParcel(parcel)
                    },
                    when(parcel.readInt()) {
                        0 -> null
                        else -> ImpressionTrackingData.CREATOR.createFromParcel(parcel)
                    }
                )
            }
            // Lets Parcel build typed arrays of this class; every slot starts as null.
            override fun newArray(size: Int): Array<FilterCapsule?> { return arrayOfNulls(size) }
        }
    }
    // Maps SELECTABLE_OPTION to Pending, SELECT_OPTIONS_DROPDOWN to Success and
    // SELECT_RADIO_OPTIONS_DROPDOWN to Failure. Any other string, or a null filterType, gives
    // null.
    fun getFilterType(): ActionResult? {
        return when(filterType) {
            SELECTABLE_OPTION -> ActionResult.Pending
            SELECT_OPTIONS_DROPDOWN -> ActionResult.Success
            SELECT_RADIO_OPTIONS_DROPDOWN -> ActionResult.Failure
            else -> null
        }
    }

    override fun describeContents(): Int { return 0 }
    // Strings are written with no flag because writeString itself records null and readString
    // returns it. Every other nullable field gets the 0/1 presence int that createFromParcel
    // expects.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(filterType)
            writeString(searchParamName)
            // For example, searchable = true writes 1 then 1, false writes 1 then 0, and null
            // writes only 0.
            searchable.let {
                when(it) {
                    null -> writeInt(0)
                    else -> {
                        writeInt(1)
                        writeInt(if (it) 1 else 0)
                    }
                }
            }
            writeString(filterName)
            isSelected.let {
                when(it) {
                    null -> writeInt(0)
                    else -> {
                        writeInt(1)
                        writeInt(if (it) 1 else 0)
                    }
                }
            }
            // Writes the flag, then the size, then each element in list order. The reader relies
            // on the size to know how many FilterCapsuleData records to pull.
            filterData.let {
                when(it) {
                    null -> writeInt(0)
                    else -> {
                        writeInt(1)
                        writeInt(it.size)
                        for (filterData in it) filterData.writeToParcel(parcel, flags)
                    }
                }
            }
            writeString(dropDownHeading)
            writeString(searchBarPlaceHolder)
            actionIcon.let {
                when(it) {
                    null -> writeInt(0)
                    else -> {
                        writeInt(1)
                        it.writeToParcel(parcel, flags)
                    }
                }
            }
            secondaryIcon.let {
                when(it) {
                    null -> writeInt(0)
                    else -> {
                        writeInt(1)
                        it.writeToParcel(parcel, flags)
                    }
                }
            }
            // This is the last field written, so it must also stay the last field read in
            // createFromParcel.
            impressionTrackingData.let {
                when(it) {
                    null -> writeInt(0)
                    else -> {
                        writeInt(1)
                        it.writeToParcel(parcel, flags)
                    }
                }
            }
        }
    }
}
