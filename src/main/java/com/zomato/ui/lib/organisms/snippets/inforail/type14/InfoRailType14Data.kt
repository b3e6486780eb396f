/*
 * Describes one type 14 info rail snippet, mostly filled from JSON by Gson. It holds a background
 * image or colour, a top title, a BottomContainer, primary and secondary click actions, an opaque
 * response object and an optional list of nested snippet items. Equality and hashing cover all
 * nine constructor properties, including the private snippetResultObject and the two mutable
 * fields.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type14

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

class InfoRailType14Data(
    @SerializedName("bg_image")
    @Expose
    val bgImage: ImageData2? = null,
    @SerializedName("top_title")
    @Expose
    val topTitle: TextData2? = null,
    @SerializedName("bottom_container")
    @Expose
    val bottomContainer: BottomContainer? = null,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,
    @SerializedName("snippet_result_object")
    @Expose
    private val snippetResultObject: SnippetResponseData? = null,
    @SerializedName("bg_color")
    @Expose
    var bgColor: ColorData? = null,
    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,
    var shouldRemoveStateListAnimator: Boolean = false,
    val snippets: List<SnippetItem>? = null
) : InteractiveBaseSnippetData(), Serializable, SnippetItem, AnimatableItem {
    /**
     * Checks the nine properties in declaration order and stops at the first difference. Inherited
     * state from InteractiveBaseSnippetData is not compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InfoRailType14Data) return false

        if (bgImage != other.bgImage) return false
        if (topTitle != other.topTitle) return false
        if (bottomContainer != other.bottomContainer) return false
        if (clickAction != other.clickAction) return false
        if (snippetResultObject != other.snippetResultObject) return false
        if (bgColor != other.bgColor) return false
        if (secondaryClickActions != other.secondaryClickActions) return false
        if (shouldRemoveStateListAnimator != other.shouldRemoveStateListAnimator) return false
        if (snippets != other.snippets) return false

        return true
    }

    /**
     * Combines the nine properties with multiplier 31, a null counting as 0. For example, with
     * every nullable field null and the flag false, the result reaches 1237 at the flag step and
     * then 31 × 1237 + 0 = 38347.
     */
    override fun hashCode(): Int {
        var result = bgImage?.hashCode() ?: 0
        result = 31 * result + (topTitle?.hashCode() ?: 0)
        result = 31 * result + (bottomContainer?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (snippetResultObject?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (secondaryClickActions?.hashCode() ?: 0)
        // The flag is a non-null Boolean, so it needs no null fallback. On the JVM false hashes to
        // 1237 and true to 1231.
        result = 31 * result + shouldRemoveStateListAnimator.hashCode()
        result = 31 * result + (snippets?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints the private snippetResultObject too, so logs show every compared field.
     */
    override fun toString(): String {
        return "InfoRailType14Data(bgImage=$bgImage, topTitle=$topTitle, bottomContainer=$bottomContainer, clickAction=$clickAction, snippetResultObject=$snippetResultObject, bgColor=$bgColor, secondaryClickActions=$secondaryClickActions, shouldRemoveStateListAnimator=$shouldRemoveStateListAnimator, snippets=$snippets)"
    }
}
