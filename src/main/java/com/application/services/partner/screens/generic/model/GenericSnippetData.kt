/*
 * Holds one snippet of a generic page. Gson builds it through GenericSnippetDeserializer. It
 * crosses a Parcel as a presence int, followed by the layout config only when that int is nonzero.
 * createFromParcel must read the int first and read the config only if the int is not 0.
 */
package com.application.services.partner.screens.generic.model

import android.os.Parcel
import android.os.Parcelable

import com.application.services.partner.screens.generic.GenericSnippetDeserializer
import com.application.services.partner.ui.snippet.model.SnippetLayoutConfigData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

@JsonAdapter(GenericSnippetDeserializer::class)
class GenericSnippetData(
    @SerializedName("layout_config")
    @Expose
    val layoutConfig: SnippetLayoutConfigData? = null
) : Parcelable {
    /**
     * This is not a constructor parameter, so writeToParcel never writes it, and an instance
     * rebuilt by CREATOR always has payload null.
     */
    @JvmField
    var payload: Any? = null

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (layoutConfig == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            layoutConfig.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GenericSnippetData> {
        override fun createFromParcel(parcel: Parcel): GenericSnippetData {
            return GenericSnippetData(
                if (parcel.readInt() == 0) null else SnippetLayoutConfigData.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<GenericSnippetData?> {
            return arrayOfNulls(size)
        }
    }
}
