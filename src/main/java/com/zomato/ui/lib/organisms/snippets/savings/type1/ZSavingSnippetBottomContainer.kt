/*
 * Display-ready bottom section of a type-1 savings snippet, built by
 * ZSavingSnippetDataType1.fromNetworkData from the Gson model. It holds TextData3 texts and a
 * ColorResolver background in place of the raw network types, and the button is the same
 * ButtonData object taken from the network model.
 */
package com.zomato.ui.lib.organisms.snippets.savings.type1

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ColorResolver
import com.zomato.ui.atomiclib.data.text.TextData3

import java.io.Serializable

data class ZSavingSnippetBottomContainer(
    val titleData: TextData3? = null,
    val subtitle2Data: TextData3? = null,
    val subtitleData: TextData3? = null,
    val bgColor: ColorResolver? = null,
    val button: ButtonData? = null
) : Serializable {

    companion object {}

    /**
     * These explicit overrides replace the ones the data class would generate, and they compare
     * the same five fields in constructor order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ZSavingSnippetBottomContainer) return false
        if (titleData != other.titleData) return false
        if (subtitle2Data != other.subtitle2Data) return false
        if (subtitleData != other.subtitleData) return false
        if (bgColor != other.bgColor) return false
        if (button != other.button) return false
        return true
    }

    /**
     * Folds each field's hash with multiplier 31, with null counting as 0, over the same fields
     * that equals compares.
     */
    override fun hashCode(): Int {
        var result = titleData?.hashCode() ?: 0
        result = 31 * result + (subtitle2Data?.hashCode() ?: 0)
        result = 31 * result + (subtitleData?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (button?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ZSavingSnippetBottomContainer(" +
            "titleData=$titleData, " +
            "subtitle2Data=$subtitle2Data, " +
            "subtitleData=$subtitleData, " +
            "bgColor=$bgColor, " +
            "button=$button" +
            ")"
    }

}
