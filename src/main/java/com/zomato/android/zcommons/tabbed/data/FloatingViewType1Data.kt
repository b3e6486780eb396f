/*
 * Holds a server-sent floating view (title, left and right images, background colour or gradient,
 * border, corner radius, tap action and auto-dismiss settings), with each field mapped from its
 * JSON key through Gson annotations.
 */
package com.zomato.android.zcommons.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.AutoDismissData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import java.io.Serializable

data class FloatingViewType1Data(
    @Expose @SerializedName("title") val title: TextData2? = null,
    @Expose @SerializedName("right_image") val rightImage: ImageData2? = null,
    @Expose @SerializedName("left_image") val leftImage: ImageData2? = null,
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
    @Expose @SerializedName("bg_gradient") val bgGradient: GradientColorData? = null,
    @Expose @SerializedName("border") override var border: Border? = null,
    @Expose @SerializedName("border_color") val borderColor: ColorData? = null,
    @Expose @SerializedName("corner_radius") val cornerRadius: Int? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("auto_dismiss_data") var autoDismissData: AutoDismissData? = null,
    override val secondaryClickActions: List<ActionItemData>? = null
) : InteractiveBaseSnippetData(), Serializable
