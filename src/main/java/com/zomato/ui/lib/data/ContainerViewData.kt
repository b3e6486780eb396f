/*
 * Carries container background styling parsed by Gson and serves it through the
 * BackgroundStyleData accessors, which read the private JSON-backed fields.
 */
package com.zomato.ui.lib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.GradientColorData
import java.io.Serializable

open class ContainerViewData(
    @Expose @SerializedName(value = "bg_color") override val bgColor: ColorData? = null,
    @Expose @SerializedName(value = "stroke_color") override val borderColor: ColorData? = null,
    @Expose @SerializedName(value = "corners") private var cornerRadiusData: CornerRadiusData? = null,
    @Expose @SerializedName(value = "show_margin") private var showMargin: Boolean? = null,
    @Expose @SerializedName(value = "elevation") private var elevation: Boolean? = null,
    @Expose @SerializedName("gradient") override val gradientColorData: GradientColorData? = null,
    @JvmField val cornerRadius: Int? = null) : BackgroundStyleData, Serializable {

    override fun isBorderVisible(): Boolean? = elevation

    override fun getElevation(): Int? = cornerRadius


    override fun isShadowEnabled(): Boolean? = showMargin


    override fun getCornerRadius(): CornerRadiusData? = cornerRadiusData


}
