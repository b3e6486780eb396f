/*
 * Defines the data item for one radio button option, read partly from JSON through Gson. The
 * option's state lives in three mutable properties: `selected`, `bgColor` and `layoutConfigData`.
 * Equality, hashing and the string form are built from those three. `isSelected`, `setSelected`
 * and `selectedState` all read or write `selected`, so a change made through one is seen by the
 * others. The other overrides answer with a fixed null.
 */
package com.zomato.ui.lib.data.radiobutton.type7

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.ThemedItemsProvider
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.atomiclib.utils.SelectableGroupItem

class RadioButtonType7Data() :
    BaseTrackingData(),
    SnippetItem,
    AnimatableItem,
    BackgroundColorProvider,
    Identifiable,
    SelectableGroupItem,
    ThemedItemsProvider {

    /**
     * The setter is renamed on the JVM because the explicit `setSelected(Boolean?)` below would
     * otherwise have the same JVM signature as the property's generated setter.
     */
    @set:JvmName("setSelectedValue")
    var selected: Boolean? = null

    /**
     * Part of equality and hashing. It is not marked for Gson, so it is set in code.
     */
    override var bgColor: ColorData? = null

    /**
     * Has no Gson annotations, so it is set in code. It takes part in equality and hashing.
     */
    var layoutConfigData: LayoutConfigData? = null

    /** "vertical" lays the slot list out vertically; any other value, or none, horizontally. */
    @SerializedName("orientation")
    @Expose
    val orientation: String? = null

    /** An unavailable option is greyed out and cannot be selected. */
    @SerializedName("unavailable")
    @Expose
    val unavailable: Boolean? = null

    /**
     * Always returns null, so this item supplies no child items to the themed-items contract.
     */
    override fun getItems(): List<SnippetItem>? {
        return null
    }

    fun getShouldHideSeparator(): Boolean? {
        return null
    }

    /**
     * Always null, so every instance reports the same id.
     */
    override val id: String?
        get() {
        return null
    }

    /**
     * Always null, so this item reports no group.
     */
    override fun getGroupId(): String? {
        return null
    }

    override fun isSelected(): Boolean? {
        return selected
    }

    /**
     * Goes through the renamed property setter, so `isSelected` and `selectedState` see the new
     * value at once.
     */
    override fun setSelected(selected: Boolean?) {
        this.selected = selected
    }

    override val selectedState: Boolean?
        get() = selected

    companion object {}

    /**
     * Only `selected`, `bgColor` and `layoutConfigData` are compared, so two items that differ
     * only in `orientation` or `unavailable` are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RadioButtonType7Data) return false

        if (selected != other.selected) return false
        if (bgColor != other.bgColor) return false
        if (layoutConfigData != other.layoutConfigData) return false

        return true
    }

    /**
     * Uses the same three fields as `equals`, which keeps the two consistent. Int multiplication
     * wraps on overflow, and an item with all three fields null hashes to 0.
     */
    override fun hashCode(): Int {
        // Fields that are always null add nothing, so the steps between the set fields are 31^5 (28629151) and 31^6 (887503681)
        var result = (selected?.hashCode() ?: 0) * 28629151
        result = (result + (bgColor?.hashCode() ?: 0)) * 28629151
        return (result + (layoutConfigData?.hashCode() ?: 0)) * 887503681
    }

    /**
     * Only `selected`, `bgColor` and `layoutConfigData` are inserted. Every other entry is literal
     * "null" text.
     */
    override fun toString(): String =
        "ZRadioButton7Data(titleData=null, subtitleData=null, subtitle2Data=null, " +
            "subtitle3Data=null, imageData=null, isSelected=$selected, isInactive=null, " +
            "clickAction=null, snippets=null, tagData=null, bgColor=$bgColor, id=null, " +
            "groupId=null, sectionId=null, postBody=null, layoutConfigData=$layoutConfigData, " +
            "orientation=null, shouldHighlightOnSelection=null, " +
            "highlightBackgroundColor=null, highlightBorderColor=null, " +
            "shouldHideSeparator=null, containsOptions=null)"
}
