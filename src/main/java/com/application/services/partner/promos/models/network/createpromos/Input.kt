/*
 * Holds one input's default value, text and insight key, its key, title and input type, and
 * optional lists of Value and Limit entries, parsed by Gson. As a Parcelable, writeToParcel writes
 * the six strings and then both lists, and CREATOR.createFromParcel reads them back in exactly
 * that order, handing each element to Value.CREATOR or Limit.CREATOR. The two methods must change
 * together, because the parcel has no field names and a shifted read corrupts every value after
 * it.
 */
package com.application.services.partner.promos.models.network.createpromos

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Input(
    @SerializedName("default_value")
    @Expose
    val defaultValue: String? = null,
    @SerializedName("default_text")
    @Expose
    val defaultText: String? = null,
    @SerializedName("default_insight_index")
    @Expose
    val defaultInsightKey: String? = null,
    @SerializedName("key")
    @Expose
    val key: String? = null,
    @SerializedName("title")
    @Expose
    val title: String? = null,
    @SerializedName("input_type")
    @Expose
    val inputType: String? = null,
    @SerializedName("values")
    @Expose
    val values: List<Value?>? = null,
    @SerializedName("limits")
    @Expose
    val limits: List<Limit?>? = null,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(defaultValue)
        parcel.writeString(defaultText)
        parcel.writeString(defaultInsightKey)
        parcel.writeString(key)
        parcel.writeString(title)
        parcel.writeString(inputType)
        // Each list: presence flag, size, then a presence flag before every element
        if (values == null) {
            // A 0 tells the reader the whole list is null, so no size follows; an empty list
            // writes 1 and then size 0.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(values.size)
            for (value in values) {
                if (value == null) {
                    parcel.writeInt(0)
                    continue
                }
                parcel.writeInt(1)
                // The reader relies on Value.CREATOR consuming exactly what this call writes, so
                // the next presence flag lines up.
                value.writeToParcel(parcel, flags)
            }
        }
        if (limits == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(limits.size)
            for (limit in limits) {
                if (limit == null) {
                    parcel.writeInt(0)
                    continue
                }
                parcel.writeInt(1)
                limit.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Input> {
        override fun createFromParcel(parcel: Parcel): Input {
            // Strings come back in write order; readString returns null for strings that were
            // written as null.
            val defaultValue = parcel.readString()
            val defaultText = parcel.readString()
            val defaultInsightKey = parcel.readString()
            val key = parcel.readString()
            val title = parcel.readString()
            val inputType = parcel.readString()
            val values: ArrayList<Value?>?
            if (parcel.readInt() == 0) {
                values = null
            } else {
                val size = parcel.readInt()
                // The size is only a capacity hint, and elements are appended. For example, flags
                // 1, 2, 0, 1 followed by Value data give [null, Value].
                values = ArrayList(size)
                for (index in 0 until size) {
                    values.add(if (parcel.readInt() == 0) null else Value.CREATOR.createFromParcel(parcel))
                }
            }
            val limits: ArrayList<Limit?>?
            if (parcel.readInt() == 0) {
                limits = null
            } else {
                val size = parcel.readInt()
                limits = ArrayList(size)
                for (index in 0 until size) {
                    limits.add(if (parcel.readInt() == 0) null else Limit.CREATOR.createFromParcel(parcel))
                }
            }
            // The positional arguments must follow the constructor order, with values before
            // limits.
            return Input(defaultValue, defaultText, defaultInsightKey, key, title, inputType, values, limits)
        }

        /**
         * Parcel calls this to build typed arrays, and every slot starts as null.
         */
        override fun newArray(size: Int): Array<Input?> {
            return arrayOfNulls(size)
        }
    }
}
