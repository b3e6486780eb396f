package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.snippets.AccessibilityVoiceOverData
import com.zomato.ui.atomiclib.snippets.SecondaryActionsProvider
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.HasContentDescription
import com.zomato.ui.atomiclib.utils.toTrimmedString
import java.io.Serializable

open class IconData @JvmOverloads constructor(
        @SerializedName("code") @Expose var code: String? = null,
        @SerializedName("size") @Expose var size: Int? = null,
        @SerializedName("count") @Expose var count: Int? = null,
        @SerializedName("color") @Expose var color: ColorData? = null,
        @SerializedName("color_hex") @Expose var colorHex: String? = null,
        @SerializedName("click_action") @Expose var clickAction: ActionItemData? = null,
        @SerializedName("tag") @Expose private val tagData: TagSnippetData? = null,

        @SerializedName("accessibility_text")
        @Expose
        override val contentDescription: AccessibilityVoiceOverData? = null,

        @SerializedName("border") @Expose val border: Border? = null,
        @SerializedName("font_size") @Expose var fontSize: String? = null,
        @SerializedName("bg_color") @Expose var bgColor: ColorData? = null,
        @SerializedName("secondary_click_actions") @Expose override var secondaryClickActions:
        List<ActionItemData>? = null,
        override val id: String? = null
) : Serializable, BaseTrackingData(), HasContentDescription, SecondaryActionsProvider, Identifiable {
    /**
     * Returns code run through toTrimmedString rather than code itself, so callers need not handle
     * a null code on their own.
     */
    val trimmedCode: String
        get() = code.toTrimmedString()

    /** The icon [code] in [color], sized by the dimension resource [sizeResId]. */
    constructor(code: String?, sizeResId: Int, color: ColorData?) : this(code = code, color = color) {
        this.sizeResId = sizeResId
    }

    /** The dimension resource the icon is sized by, when a view gives it one; null for [size]. */
    @Transient
    var sizeResId: Int? = null

    /** The icon's colour as a hex code ([colorHex]), under the name the snippets read it by. */
    val colorCode: String?
        get() = colorHex
}
