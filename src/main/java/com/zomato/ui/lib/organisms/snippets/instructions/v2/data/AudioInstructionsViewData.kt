/*
 * Holds three optional text blocks that Gson reads from the keys bottom_title, top_title and
 * subtitle. Instances compare by value, so two objects carrying equal texts are equal and hash
 * alike.
 */
package com.zomato.ui.lib.organisms.snippets.instructions.v2.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

class AudioInstructionsViewData(
        @SerializedName("bottom_title")
        @Expose
        private val bottomTitleData: TextData? = null,
        @SerializedName("top_title")
        @Expose
        private val topTitleData: TextData? = null,
        @SerializedName("subtitle")
        @Expose
        private val subTitleData: TextData? = null
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AudioInstructionsViewData) return false

        if (bottomTitleData != other.bottomTitleData) return false
        if (topTitleData != other.topTitleData) return false
        if (subTitleData != other.subTitleData) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the same three fields that equals checks, multiplying by 31 at each step and
        // counting a null field as 0, so equal objects always produce equal hashes.
        var result = bottomTitleData?.hashCode() ?: 0
        result = 31 * result + (topTitleData?.hashCode() ?: 0)
        result = 31 * result + (subTitleData?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AudioInstructionsViewData(bottomTitleData=$bottomTitleData, topTitleData=$topTitleData, subTitleData=$subTitleData)"
    }
}
