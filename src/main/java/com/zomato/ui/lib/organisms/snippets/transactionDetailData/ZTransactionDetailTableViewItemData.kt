/*
 * Holds one table row's four texts, parsed by Gson from title, subtitle, subtitle2 and
 * right_title. The title and subtitle also fulfil the imported title-subtitle interface under its
 * alias. Equality, hashing and the string form cover all four texts, so two rows with identical
 * texts compare equal.
 */
package com.zomato.ui.lib.organisms.snippets.transactionDetailData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData as TitleSubtitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

class ZTransactionDetailTableViewItemData(
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("subtitle") override val subtitleData: TextData? = null,
    @Expose @SerializedName("subtitle2") val subtitle2Data: TextData? = null,
    @Expose @SerializedName("right_title") val rightTitleData: TextData? = null
) : TitleSubtitleProvider, Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ZTransactionDetailTableViewItemData) return false

        return titleData == other.titleData
                && subtitleData == other.subtitleData
                && subtitle2Data == other.subtitle2Data
                && rightTitleData == other.rightTitleData

    }

    /**
     * Hashes fields in the same order as equals, using multiplier 31 and 0 for null.
     */
    override fun hashCode(): Int {
        var result = titleData?.hashCode() ?: 0
        result = 31 * result + (subtitleData?.hashCode() ?: 0)
        result = 31 * result + (subtitle2Data?.hashCode() ?: 0)
        result = 31 * result + (rightTitleData?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ZTransactionDetailTableViewItemData(titleData=$titleData, subtitleData=$subtitleData, " +
                "subtitle2Data=$subtitle2Data, rightTitleData=$rightTitleData)"
    }
}
