/*
 * Styles ZTipPillViewData's topContainer and bottomContainer with a title, a solid bg_color and a
 * gradient, each nullable and parsed by Gson from JSON.
 */
package com.zomato.ui.lib.data.ztiptagview

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class ZTipTagContainerData (
    @Expose
    @SerializedName("title")
    val title: TextData? = null,

    @Expose
    @SerializedName("bg_color")
    val bgColor: ColorData? = null,

    @Expose
    @SerializedName("gradient")
    val gradientColorData: GradientColorData? = null

) : Serializable {

}
