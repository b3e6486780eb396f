/*
 * Describes an update to snippets through an id, a list of GenericSnippetData items and a list of
 * snippet ids. All three are private, so in the code shown they are reached only through equality,
 * toString and the parcel. The parcel holds the id string, then a flagged items list with a flag
 * for each element, then the snippet ids as a string list. equals and hashCode cover all three
 * properties.
 */
package com.application.services.partner.ui.snippet.model.clickaction

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.screens.generic.model.GenericSnippetData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SnippetUpdateActionData(
        @SerializedName("id")
        @Expose
        private val id: String? = null,
        @SerializedName("items")
        @Expose
        private val items: List<GenericSnippetData?>? = null,
        @SerializedName("snippet_ids")
        @Expose
        private val snippetIds: List<String>? = null
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The items lists are compared element by element in order, which relies on
     * GenericSnippetData's equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SnippetUpdateActionData) return false

        if (id != other.id) return false
        if (items != other.items) return false
        if (snippetIds != other.snippetIds) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (items?.hashCode() ?: 0)
        result = 31 * result + (snippetIds?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SnippetUpdateActionData(id=$id, items=$items, snippetIds=$snippetIds)"
    }

    /**
     * The layout here is id, then items, then snippetIds, and createFromParcel reads them back in
     * exactly that order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.apply {
            items.let {
                if (it == null) {
                    writeInt(0)
                } else {
                    val localIterator = it.iterator()
                    writeInt(1)
                    writeInt(it.size)
                    while (localIterator.hasNext()) {
                        val mResultString = localIterator.next()
                        if (mResultString == null) {
                            writeInt(0)
                        } else {
                            writeInt(1)
                            // Each non-null item writes its fields inline after a flag of 1. A
                            // null item writes only the flag 0.
                            mResultString.writeToParcel(this, flags)
                        }
                    }
                }
            }
        }
        // writeStringList handles a null list by writing a length of -1, and createStringArrayList
        // turns that back into null.
        parcel.writeStringList(snippetIds)
    }

    companion object CREATOR : Parcelable.Creator<SnippetUpdateActionData> {
        override fun createFromParcel(parcel: Parcel): SnippetUpdateActionData {
            val id = parcel.readString()
            // items stays null when the flag is 0. An empty list arrives as flag 1 with size 0, so
            // null and empty stay distinct.
            var items: ArrayList<GenericSnippetData?>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                items = ArrayList<GenericSnippetData?>(size)
                for (i in 0 until size) {
                    items.add(if (parcel.readInt() == 0) null else GenericSnippetData.CREATOR.createFromParcel(parcel))
                }
            }
            // The snippet ids are read last, after every item, to match the write order.
            val snippetIds = parcel.createStringArrayList()
            return SnippetUpdateActionData(id, items, snippetIds)
        }

        override fun newArray(size: Int): Array<SnippetUpdateActionData?> {
            return arrayOfNulls(size)
        }
    }
}
