/*
 * Holds a quantity stepper's state: an updated quantity, the server's count and state string, and
 * optional limit settings. All of these are parcelled in the same fixed order in which the Parcel
 * constructor reads them.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HPStepperConfig(
    var updatedQty: Int? = null,
    @SerializedName("count")
    var count: Int? = null,
    @SerializedName("state")
    val state: String? = null,
    @SerializedName("limit_config")
    val limitConfig: HPStepperLimitConfig? = null,
) : Parcelable {
    /**
     * Reads the two flag-prefixed Ints and the state string, then a flag, and if that flag is
     * nonzero, the limit config's own fields through its CREATOR.
     */
    constructor(source: Parcel) : this(
        source.readInt().let { if (it == 0) null else source.readInt() },
        source.readInt().let { if (it == 0) null else source.readInt() },
        source.readString(),
        source.readInt().let {
            if (it == 0) null else HPStepperLimitConfig.CREATOR.createFromParcel(source)
        },
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        if (updatedQty == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(updatedQty!!)
        }
        if (count == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(count!!)
        }
        writeString(state)
        if (limitConfig == null) {
            writeInt(0)
        } else {
            writeInt(1)
            limitConfig.writeToParcel(this, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HPStepperConfig> =
            object : Parcelable.Creator<HPStepperConfig> {
                override fun createFromParcel(source: Parcel): HPStepperConfig = HPStepperConfig(
                    source
                )

                override fun newArray(size: Int): Array<HPStepperConfig?> = arrayOfNulls(size)
            }
    }
}
