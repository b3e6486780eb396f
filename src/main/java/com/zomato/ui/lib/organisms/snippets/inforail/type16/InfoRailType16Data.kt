/*
 * Carries the data for one info rail snippet: its filter chips and their colour config, the
 * snippet's styling, and extra snippet items keyed per filter. Gson fills the annotated fields
 * from JSON. Fields with no @SerializedName, such as allAdditionalSnippets and the left and right
 * filter texts, would be matched only by their field names, if at all. extraData returns the same
 * allAdditionalSnippets map, not a copy.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type16

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * The keys cross over: JSON "bg_color" fills snippetBgColor, while "snippet_bg_color" fills
 * bgColor, the BackgroundColorProvider value. Check both when adding or renaming a colour.
 */
data class InfoRailType16Data(
    @SerializedName("filter_items_config") @Expose val filterItemsConfig: FilterItemsConfig? = null,
    @SerializedName("snippets") @Expose private val snippets: List<SnippetResponseData>? = null,
    @SerializedName("filters") @Expose val filters: List<FilterObject>? = null,
    @SerializedName("id") @Expose override val id: String? = null,
    @SerializedName("bg_color") @Expose val snippetBgColor: ColorData? = null,
    @SerializedName("border_color") @Expose val borderColor: ColorData? = null,
    @SerializedName("corner_radius") @Expose val cornerRadius: Int? = null,
    var shouldRemoveStateListAnimator: Boolean = false,
    val allAdditionalSnippets: HashMap<String, List<SnippetItem>>? = null,
    var initialAdditionalSnippets: List<SnippetItem>? = null,
    var leftFilterObjectText: String? = null,
    var rightFilterObjectText: String? = null,
    override val clickAction: ActionItemData? = null,
    override val secondaryClickActions: List<ActionItemData>? = null,
    @SerializedName("snippet_bg_color") @Expose override var bgColor: ColorData? = null
) : InteractiveBaseSnippetData(), SnippetItem, AnimatableItem, Identifiable, BackgroundColorProvider {
    companion object {
        /** The keys the snippet's dropdowns pass to tell the left filter from the right one. */
        const val LEFT_FILTER_OBJECT = "left"
        const val RIGHT_FILTER_OBJECT = "right"
    }

    /** The snippets per filter selection, as the filter click hands them to the listener. */
    val extraData: HashMap<String, List<SnippetItem>>?
        get() = allAdditionalSnippets
}
