/*
 * Holds a rider tip snippet that Gson fills from JSON: a title, a subtitle, a bottom button, a
 * list of tip pills and an optional left image. It gives the snippet value equality over exactly
 * those five fields, and state from BaseSnippetData is not compared.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData

/**
 * leftImageData defaults to null, so Kotlin callers may leave it out.
 */
class RiderTipSnippetData(
    @Expose
    @SerializedName("title")
    private val title: TextData2?,
    @Expose
    @SerializedName("subtitle1")
    private val subtitle: TextData2?,
    @Expose
    @SerializedName("bottom_button")
    private val bottomButton: ButtonData?,
    @Expose
    @SerializedName("tip_buttons")
    private val tipButtons: ArrayList<ZTipPillViewData>?,
    @Expose
    @SerializedName("left_image")
    private val leftImageData: ImageData2? = null,
) : BaseSnippetData(),
    SnippetItem,
    AnimatableItem {

    /**
     * Returns false at the first differing field; tipButtons compares as a list, so the same pills
     * in another order are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is RiderTipSnippetData) {
            return false
        }

        if (title != other.title) {
            return false
        }
        if (subtitle != other.subtitle) {
            return false
        }
        if (bottomButton != other.bottomButton) {
            return false
        }
        if (tipButtons != other.tipButtons) {
            return false
        }
        return leftImageData == other.leftImageData
    }

    /**
     * Uses 31 per step and 0 for null; with every field null the result is 0, and with only
     * leftImageData set it is that image's hash.
     */
    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + (bottomButton?.hashCode() ?: 0)
        result = 31 * result + (tipButtons?.hashCode() ?: 0)
        result = 31 * result + (leftImageData?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RiderTipSnippetData(title=$title, subtitle=$subtitle, bottomButton=$bottomButton, tipButtons=$tipButtons, leftImageData=$leftImageData)"
    }

}
