/*
 * Extends AlertData with tooltip settings for the dismiss icon, placement, animation, shimmer and
 * border. Gson fills these from the snake_case key on each field. It also implements SnippetItem
 * and Measurable, so the same object can sit among snippet items and carry top and bottom radii.
 */
package com.zomato.ui.lib.atom

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.interfaces.Measurable

class NitroToolTipAlertData: AlertData(), SnippetItem, Measurable {
    @Expose
    @SerializedName("should_show_dismiss_icon")
    private var showDismissIcon: Boolean? = null

    @Expose
    @SerializedName("tooltip_position")
    private var tooltipPosition: String? = null

    @Expose
    @SerializedName("should_show_animation")
    private var showAnimation: Boolean? = null

    @Expose
    @SerializedName("animation_repeat_count")
    private var animationRepeatCount: Int? = null

    @Expose
    @SerializedName("shimmer_color")
    private var shimmerColor: GradientColorData? = null

    @Expose
    @SerializedName("border_color")
    private var borderColor: ColorData? = null

    @Expose
    @SerializedName("border_width")
    private var borderWidth: Float? = null

    override var topRadius: Float? = null

    override var bottomRadius: Float? = null
}
