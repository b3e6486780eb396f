/*
 * Holds the JSON-mapped content of a bottom section: a title, a tag, an icon, a primary click
 * action, a list of secondary click actions and a separator. Gson fills the fields by their
 * serialized keys, and the class compares, hashes and prints itself by those six values.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type14

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.BorderHolder
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.SecondaryActionsProvider
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/**
 * Every property is nullable and defaults to null when the class is built from Kotlin. The
 * titleData, clickAction and secondaryClickActions overrides are what TitleProvider and
 * SecondaryActionsProvider callers read.
 */
class BottomContainer(
    @SerializedName("title")
    @Expose
    override val titleData: TextData2? = null,
    @SerializedName("tag")
    @Expose
    val tag: TagSnippetData? = null,
    @SerializedName("icon")
    @Expose
    val icon: IconData? = null,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,
    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,
    @SerializedName("separator")
    @Expose
    val separator: SnippetConfigSeparator? = null
) : BaseTrackingData(), Serializable, TitleProvider, SecondaryActionsProvider, BorderHolder {
    /**
     * Compares the six constructor properties in order and returns false at the first mismatch. It
     * never calls super.equals, so state inherited from BaseTrackingData plays no part and two
     * containers with equal content are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BottomContainer) return false

        if (titleData != other.titleData) return false
        if (tag != other.tag) return false
        if (icon != other.icon) return false
        if (clickAction != other.clickAction) return false
        if (secondaryClickActions != other.secondaryClickActions) return false
        if (separator != other.separator) return false

        return true
    }

    /**
     * Folds the same six properties with multiplier 31, counting a null as 0, so equal containers
     * always hash alike. With every property null the result is 0.
     */
    override fun hashCode(): Int {
        var result = titleData?.hashCode() ?: 0
        result = 31 * result + (tag?.hashCode() ?: 0)
        result = 31 * result + (icon?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (secondaryClickActions?.hashCode() ?: 0)
        result = 31 * result + (separator?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists all six properties by name; nested objects appear through their own toString.
     */
    override fun toString(): String {
        return "BottomContainer(titleData=$titleData, tag=$tag, icon=$icon, clickAction=$clickAction, secondaryClickActions=$secondaryClickActions, separator=$separator)"
    }
}
