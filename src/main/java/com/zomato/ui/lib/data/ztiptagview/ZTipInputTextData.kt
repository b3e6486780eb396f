/*
 * Extends InputTextData with the custom tip field's limits and right button, all parsed by Gson.
 * Each bound arrives twice: once as a bare Int and once as a TipLimitData that carries its own
 * amount and error text.
 */
package com.zomato.ui.lib.data.ztiptagview

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.inputtext.InputTextData

data class ZTipInputTextData(
    @Expose
    @SerializedName("right_button")
    val rightButton: ZCustomTipButtonData? = null,

    @Expose
    @SerializedName("max_tip_limit")
    val maxTipLimit: Int? = null,

    @Expose
    @SerializedName("min_tip_limit")
    val minTipLimit: Int? = null,

    @Expose
    @SerializedName("max_tip_limit_data")
    val maxTipLimitData: TipLimitData? = null,


    @Expose
    @SerializedName("min_tip_limit_data")
    val minTipLimitData: TipLimitData? = null,

    var isVisible: Boolean = false


) : InputTextData() {

}
