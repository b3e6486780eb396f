/*
 * Holds the lower half of the type-58 snippet: a title, a first subtitle and a bottom button, each
 * read from its JSON key. The title and subtitle satisfy the title and subtitle provider
 * interfaces, so shared binding code can read them. Equality, hashing and the text form all cover
 * the same three properties by value.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type58

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.SubtitleProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData2

import java.io.Serializable

/**
 * Serializable so it can travel inside a serialized parent. Every property is optional and
 * defaults to null.
 */
class V2ImageTextSnippetDataType58BottomContainer(
    @Expose
    @SerializedName("title")
    override val titleData: TextData2? = null,
    @Expose
    @SerializedName("subtitle1")
    override val subtitleData: TextData2? = null,
    @Expose
    @SerializedName("bottom_button")
    val buttonData: ButtonData? = null,
) : Serializable, TitleProvider, SubtitleProvider {
    /**
     * Instances are equal when title, subtitle and button all match, with two nulls counting as a
     * match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is V2ImageTextSnippetDataType58BottomContainer) return false

        if (titleData != other.titleData) return false
        if (subtitleData != other.subtitleData) return false
        if (buttonData != other.buttonData) return false

        return true
    }

    /**
     * Combines the three hashes in the same order as equals. A null adds 0, so an instance whose
     * three properties are all null hashes to 0.
     */
    override fun hashCode(): Int {
        var result = titleData?.hashCode() ?: 0
        result = 31 * result + (subtitleData?.hashCode() ?: 0)
        result = 31 * result + (buttonData?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists the title, subtitle and button in constructor order.
     */
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append("V2ImageTextSnippetDataType58BottomContainer(titleData=")
        builder.append(titleData)
        builder.append(", subtitleData=")
        builder.append(subtitleData)
        builder.append(", buttonData=")
        builder.append(buttonData)
        builder.append(")")
        return builder.toString()
    }
}
