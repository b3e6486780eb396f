/*
 * Describes a tappable button read from JSON by Gson: its text, icons, image, colours, gradients,
 * font, alignment, loader and the actions it fires. clickAction and secondaryClickActions override
 * members of InteractiveBaseSnippetData, so code that works on that base type reaches this
 * button's actions. Two fields, modifiedCharsequence and layoutConfig, carry no Gson annotations.
 * isActionDisabled is an integer flag whose disabled value is kept in BUTTON_ACTION_DISABLED.
 */
package com.zomato.ui.atomiclib.data.button

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.ProgressBarData
import java.io.Serializable

/**
 * Open, so other button types can extend it; the no-argument constructor lets Gson keep the
 * property defaults below.
 */
open class ButtonData : InteractiveBaseSnippetData(),Serializable{

        @Expose
        @SerializedName("click_action")
        override var clickAction: ActionItemData? = null

        @Expose
        @SerializedName("text")
        var text : String? = null

        @Expose
        @SerializedName("prefix_icon")
        var prefixIcon : IconData? = null

        @Expose
        @SerializedName("prefix_image")
        var prefixImage : ImageData2? = null

        @Expose
        @SerializedName("suffix_icon")
        var suffixIcon : IconData? = null

        @Expose
        @SerializedName("type")
        var type : String? = null

        @Expose
        @SerializedName("subtext")
        var subtext: String? = null

        @Expose
        @SerializedName("size")
        var size : String? = null

        @Expose
        @SerializedName("underline")
        var underlineData: UnderlineButtonData? = null

        @Expose
        @SerializedName("color")
        var color : ColorData? = null

        @Expose
        @SerializedName("bg_color")
        var bgColor : ColorData? = null

        @Expose
        @SerializedName("font")
        var font: TextSizeData? = null

        @Expose
        @SerializedName("border_color")
        var borderColor: ColorData? = null

        /**
         * Non-null, unlike most fields: since Gson builds the object through the no-argument
         * constructor, CENTER stays when "alignment" is missing.
         */
        @Expose
        @SerializedName("alignment")
        var buttonAlignment: ButtonAlignment = ButtonAlignment.CENTER

        /**
         * An Int flag rather than a Boolean, null when the key is absent.
         */
        @Expose
        @SerializedName("is_markdown")
        var isMarkdown: Int? = null

        @Expose
        @SerializedName("gradient")
        var gradientColorData: GradientColorData? = null

        @Expose
        @SerializedName("text_gradient")
        var textGradientColorData: GradientColorData? = null

        @Expose
        @SerializedName("loader_data")
        var loaderData: ProgressBarData? = null

        /**
         * Declared val, yet Gson still fills it through reflection from "secondary_click_actions".
         */
        @Expose
        @SerializedName("secondary_click_actions")
        override val secondaryClickActions: List<ActionItemData>? = null

        /**
         * No Gson annotations; a CharSequence can carry styled spans that the plain text string
         * cannot.
         */
        var modifiedCharsequence: CharSequence? = null
        var layoutConfig: LayoutConfigData? = null

        /**
         * Defaults to 0 when the key is missing; compare it with BUTTON_ACTION_DISABLED rather
         * than a bare 1.
         */
        @Expose
        @SerializedName("is_action_disabled")
        var isActionDisabled: Int = 0

        companion object {
                /**
                 * The value of isActionDisabled that marks the action as disabled.
                 */
                const val BUTTON_ACTION_DISABLED = 1
        }
}
