/*
 * Models one toggle as Gson reads it from JSON, holding its bottom title, selection state,
 * disabled flag, sub-tab visibility list, click action, toast, id, accessibility text, tour and
 * visual config. No parameter has a default, so Kotlin callers must pass all ten arguments
 * explicitly, though each may be null. Every property is private, and the class itself reads them
 * only in equals, hashCode and toString. These three methods give value semantics over all ten
 * properties, in one shared order. The visual settings are nested as a ToggleUIConfig, whose own
 * equals takes part in the comparison here.
 */
package com.zomato.android.zcommons.search.goldtoggle

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.lib.organisms.snippets.tour.TourData
import java.io.Serializable

class ToggleData(
    @SerializedName("title")
    @Expose
    private val toggleBottomText: TextData2?,

    @SerializedName("is_selected")
    @Expose
    private var isSelected: Boolean?,

    @SerializedName("is_action_disabled")
    @Expose
    private val isActionDisabled: Int?,

    @SerializedName("subtab_visibility")
    @Expose
    private val subTabVisibilityList: List<String>?,

    @SerializedName("click_action")
    @Expose
    private val clickAction: ActionItemData?,

    @SerializedName("toast")
    @Expose
    private val toast: TagSnippetData?,

    @SerializedName("id")
    @Expose
    private val id: String?,

    @SerializedName("accessibility_text")
    @Expose
    private val accessibilityText: TextData2?,

    @SerializedName("tour")
    @Expose
    private val tourData: TourData?,

    @SerializedName("config")
    @Expose
    private val uiConfig: ToggleUIConfig?
) : Serializable {
    /**
     * Checks the properties in the same order as hashCode, and compares the list and the nested
     * config by their own equals, so structurally equal JSON gives equal objects.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ToggleData) return false

        if (toggleBottomText != other.toggleBottomText) return false
        if (isSelected != other.isSelected) return false
        if (isActionDisabled != other.isActionDisabled) return false
        if (subTabVisibilityList != other.subTabVisibilityList) return false
        if (clickAction != other.clickAction) return false
        if (toast != other.toast) return false
        if (id != other.id) return false
        if (accessibilityText != other.accessibilityText) return false
        if (tourData != other.tourData) return false
        if (uiConfig != other.uiConfig) return false

        return true
    }

    override fun hashCode(): Int {
        var result = toggleBottomText?.hashCode() ?: 0
        // A Boolean's hash is the same fixed value for each true and for each false, so two
        // toggles that differ only in selection still get different hashes; a null selection adds
        // 0.
        result = 31 * result + (isSelected?.hashCode() ?: 0)
        result = 31 * result + (isActionDisabled?.hashCode() ?: 0)
        result = 31 * result + (subTabVisibilityList?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (toast?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (accessibilityText?.hashCode() ?: 0)
        result = 31 * result + (tourData?.hashCode() ?: 0)
        result = 31 * result + (uiConfig?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Nested objects appear through their own toString output, so a ToggleUIConfig shows here
        // with all its colors and icons.
        return "ToggleData(toggleBottomText=$toggleBottomText, isSelected=$isSelected, isActionDisabled=$isActionDisabled, subTabVisibilityList=$subTabVisibilityList, clickAction=$clickAction, toast=$toast, id=$id, accessibilityText=$accessibilityText, tourData=$tourData, uiConfig=$uiConfig)"
    }

}
