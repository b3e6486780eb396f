/*
 * Holds one order history item that Gson fills from JSON: each property comes from the key named
 * in its @SerializedName and stays null when that key is absent. Hand-written equals, hashCode and
 * toString cover the same four properties, giving value equality.
 */
package com.zomato.ui.lib.organisms.snippets.orderhistory.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

class OrderHistorySnippetType2Item(
    @SerializedName("image") @Expose val imageData: ImageData2? = null,
    @SerializedName("title") @Expose override val titleData: TextData2? = null,
    @SerializedName("subtitle") @Expose override val subtitleData: TextData2? = null,
    @SerializedName("image_list") @Expose val imageList: ArrayList<ImageData2>? = null
) : TitleSubtitleData, Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires an exact class match, so a subclass instance never equals this one.
        if (javaClass != other?.javaClass) return false

        other as OrderHistorySnippetType2Item

        if (imageData != other.imageData) return false
        if (titleData != other.titleData) return false
        if (subtitleData != other.subtitleData) return false
        if (imageList != other.imageList) return false

        return true
    }

    /**
     * Combines the four hashes as 31*(31*(31*a+b)+c)+d, with null counted as 0. For example,
     * imageData hashing to 1 with the rest null gives 29791, and overflow wraps.
     */
    override fun hashCode(): Int {
        var result = imageData?.hashCode() ?: 0
        result = 31 * result + (titleData?.hashCode() ?: 0)
        result = 31 * result + (subtitleData?.hashCode() ?: 0)
        result = 31 * result + (imageList?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "OrderHistorySnippetType2Item(imageData=$imageData, titleData=$titleData, subtitleData=$subtitleData, imageList=$imageList)"
    }
}
