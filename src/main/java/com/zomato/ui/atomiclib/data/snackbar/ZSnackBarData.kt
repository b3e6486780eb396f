/*
 * Holds a snackbar's payload as Gson reads it: title, a view id, an optional right button,
 * background colour and corner radius, all nullable and null by default. TitleProvider and
 * BackgroundColorProvider let shared code read the title and colour without knowing this type.
 * bgColor is a var, so it can be replaced after parsing. Equality, hashing and toString are
 * written by hand over the five constructor fields only, so nothing held by BaseTrackingData
 * affects them.
 */
package com.zomato.ui.atomiclib.data.snackbar

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

class ZSnackBarData(
    @SerializedName("title") @Expose override val titleData: TextData2? = null,
    @SerializedName("view_id") @Expose private val viewId: String? = null,
    @SerializedName("right_button") @Expose val rightButton: ButtonData? = null,
    @SerializedName("bg_Color") @Expose override var bgColor: ColorData? = null,
    @SerializedName("corner_radius") @Expose val cornerRadius: Float? = null
) : BaseTrackingData(), Serializable, TitleProvider, BackgroundColorProvider {

    /**
     * Field-by-field comparison that includes the private viewId, so two snackbars with the same
     * text but different view ids are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ZSnackBarData) return false

        if (titleData != other.titleData) return false
        if (viewId != other.viewId) return false
        if (rightButton != other.rightButton) return false
        if (bgColor != other.bgColor) return false
        if (cornerRadius != other.cornerRadius) return false

        return true
    }

    /**
     * Uses the same fields in the same order as equals, with 31 as multiplier and 0 for null.
     * Changing bgColor on a stored instance changes its hash.
     */
    override fun hashCode(): Int {
        var result = titleData?.hashCode() ?: 0
        result = 31 * result + (viewId?.hashCode() ?: 0)
        result = 31 * result + (rightButton?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (cornerRadius?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ZSnackBarData(titleData=$titleData, viewId=$viewId, rightButton=$rightButton, bgColor=$bgColor, cornerRadius=$cornerRadius)"
    }
}
