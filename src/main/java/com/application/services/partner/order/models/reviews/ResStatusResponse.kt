/*
 * Holds a screen response made of an optional header and footer snippet, a list of snippets and a
 * refresh setting, mapped from JSON by Gson and parcelled for Android. Every field defaults to
 * null, so Kotlin callers may leave any of them out. The list is written by hand as a presence
 * flag, a size and then each item. readSnippetList reads that same layout back between the footer
 * and refreshConfig.
 */
package com.application.services.partner.order.models.reviews

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.data.model.RefreshPageConfig
import com.application.services.partner.screens.generic.model.GenericSnippetData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ResStatusResponse(
        @SerializedName("header") @Expose val header: GenericSnippetData? = null,
        @SerializedName("footer") @Expose val footer: GenericSnippetData? = null,
        @SerializedName("results") @Expose val snippetList: List<GenericSnippetData>? = null,
        @SerializedName("refresh_config") @Expose val refreshConfig: RefreshPageConfig? = null
): Parcelable {
    /**
     * The third argument comes from readSnippetList because the list is not written with a single
     * writeParcelable call. The refresh config is read last because it follows the list items in
     * the parcel.
     */
    constructor(parcel: Parcel) : this(
            parcel.readParcelable(ResStatusResponse::class.java.classLoader),
            parcel.readParcelable(ResStatusResponse::class.java.classLoader),
            readSnippetList(parcel),
            parcel.readParcelable(ResStatusResponse::class.java.classLoader)
    ) {
    }


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(this.header, flags)
        out.writeParcelable(this.footer, flags)
        // A null list writes only the flag 0. A list of two writes 1, 2 and then the two items. An
        // empty list writes 1, 0 and reads back as an empty list, not as null.
        if (this.snippetList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(this.snippetList.size)
            this.snippetList.forEach {
                out.writeParcelable(it, flags)
            }
        }
        out.writeParcelable(this.refreshConfig, flags)
    }


    companion object CREATOR : Parcelable.Creator<ResStatusResponse> {
        override fun createFromParcel(parcel: Parcel): ResStatusResponse {
            return ResStatusResponse(parcel)
        }

        override fun newArray(size: Int): Array<ResStatusResponse?> {
            return arrayOfNulls(size)
        }

        // Reads a presence flag, then the size and the items, as written by writeToParcel.
        @Suppress("UNCHECKED_CAST")
        private fun readSnippetList(parcel: Parcel): List<GenericSnippetData>? {
            if (parcel.readInt() == 0) {
                return null
            }
            val size = parcel.readInt()
            val list = ArrayList<GenericSnippetData?>(size)
            var i = 0
            while (i != size) {
                list.add(parcel.readParcelable(ResStatusResponse::class.java.classLoader))
                i++
            }
            // The list is built with nullable items because readParcelable returns a nullable
            // value. The unchecked cast only changes the declared type and does not check the
            // elements.
            return list as List<GenericSnippetData>
        }
    }
}
