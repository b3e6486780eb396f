/*
 * Holds one selector block of a promo-creation form, mapped from JSON by its Gson field names and
 * passed between Android components as a Parcelable. writeToParcel flattens the fields in
 * declaration order, and CREATOR.createFromParcel reads them back in exactly that order, so the
 * two must change together: adding, removing or reordering a field in only one shifts every later
 * read. Nested Input, Footer, InputSelectorData and ValidFor objects write their own fields into
 * the same parcel right after their presence flag.
 */
package com.application.services.partner.promos.models.network.createpromos

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.promos.models.network.ValidFor
import com.application.services.partner.promos.models.network.createpromos.selectordata.InputSelectorData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * minCharCount and maxCharCount are the only constructor parameters without a default, so code
 * that builds one directly must pass both.
 */
data class InputSelector(
    @Expose
    @SerializedName("collapsible")
    val collapsible: Boolean? = null,
    @Expose
    @SerializedName("inputs")
    val inputs: List<Input?>? = null,
    @Expose
    @SerializedName("subtitle")
    val subtitle: String? = null,
    @Expose
    @SerializedName("title")
    val title: String? = null,
    @Expose
    @SerializedName("footer")
    val footer: Footer? = null,
    @Expose
    @SerializedName("type")
    val type: String? = null,
    @Expose
    @SerializedName("data")
    val data: InputSelectorData? = null,
    @Expose
    @SerializedName("regex")
    val regex: String? = null,
    @Expose
    @SerializedName("regex_error")
    val regexError: String? = null,
    @Expose
    @SerializedName("prefix")
    val prefix: String? = null,
    @Expose
    @SerializedName("input_type")
    val inputType: String? = null,
    @Expose
    @SerializedName("min_char_count")
    val minCharCount: Int,
    @Expose
    @SerializedName("max_char_count")
    val maxCharCount: Int,
    @Expose
    @SerializedName("valid_for")
    val validFor: ValidFor? = null,
    @Expose
    @SerializedName("insights_map")
    val insightsMap: Map<String, String>? = null
) : Parcelable {
    // Nullable values are preceded by a 0/1 presence flag
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A Parcel has no nullable boolean, so null writes a single 0, true writes 1 then 1, and
        // false writes 1 then 0.
        if (collapsible == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (collapsible) 1 else 0)
        }
        if (inputs == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count goes before the elements so the reader can size its list; for [a, null]
            // the stream is 1, 2, 1, a's fields, 0.
            parcel.writeInt(inputs.size)
            for (input in inputs) {
                if (input == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    // Each non-null element writes its fields inline, so its layout must match
                    // what Input.CREATOR reads.
                    input.writeToParcel(parcel, flags)
                }
            }
        }
        // writeString records null on its own, so string fields need no presence flag.
        parcel.writeString(subtitle)
        parcel.writeString(title)
        if (footer == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            footer.writeToParcel(parcel, flags)
        }
        parcel.writeString(type)
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            data.writeToParcel(parcel, flags)
        }
        parcel.writeString(regex)
        parcel.writeString(regexError)
        parcel.writeString(prefix)
        parcel.writeString(inputType)
        // Both counts are non-nullable, so they are written bare, with no flag before them.
        parcel.writeInt(minCharCount)
        parcel.writeInt(maxCharCount)
        if (validFor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            validFor.writeToParcel(parcel, flags)
        }
        if (insightsMap == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Entries are written as the size, then alternating key and value, in the map's
            // iteration order.
            parcel.writeInt(insightsMap.size)
            for ((key, value) in insightsMap) {
                parcel.writeString(key)
                parcel.writeString(value)
            }
        }
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InputSelector> {
        override fun createFromParcel(parcel: Parcel): InputSelector {
            // The flag is read first, and the boolean is read only when the flag is non-zero,
            // mirroring writeToParcel.
            val collapsible = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            var inputs: ArrayList<Input?>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                inputs = ArrayList(size)
                repeat(size) {
                    // A 0 flag gives a null slot, so null elements stay at the positions they were
                    // written in.
                    inputs.add(if (parcel.readInt() == 0) null else Input.CREATOR.createFromParcel(parcel))
                }
            }
            val subtitle = parcel.readString()
            val title = parcel.readString()
            val footer = if (parcel.readInt() == 0) null else Footer.CREATOR.createFromParcel(parcel)
            val type = parcel.readString()
            val data = if (parcel.readInt() == 0) null else InputSelectorData.CREATOR.createFromParcel(parcel)
            val regex = parcel.readString()
            val regexError = parcel.readString()
            val prefix = parcel.readString()
            val inputType = parcel.readString()
            val minCharCount = parcel.readInt()
            val maxCharCount = parcel.readInt()
            // The value is read through the parcelize creator, so it must accept the layout that
            // validFor.writeToParcel produced.
            val validFor = if (parcel.readInt() == 0) null else kotlinx.parcelize.parcelableCreator<ValidFor>().createFromParcel(parcel)
            var insightsMap: LinkedHashMap<String?, String?>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                // A LinkedHashMap keeps entries in read order, which is the order they were
                // written.
                insightsMap = LinkedHashMap(size)
                repeat(size) {
                    insightsMap[parcel.readString()] = parcel.readString()
                }
            }
            // The map is typed with nullable keys and values because readString returns String?,
            // and the unchecked cast only relabels it for the constructor.
            @Suppress("UNCHECKED_CAST")
            return InputSelector(
                collapsible, inputs, subtitle, title, footer, type, data, regex, regexError, prefix,
                inputType, minCharCount, maxCharCount, validFor, insightsMap as Map<String, String>?
            )
        }

        /**
         * Supplies the typed empty array that Parcelable needs when it reads arrays of
         * InputSelector.
         */
        override fun newArray(size: Int): Array<InputSelector?> {
            return arrayOfNulls(size)
        }
    }
}
