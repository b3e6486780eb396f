/*
 * Holds a section of filter pills decoded by Gson from the "items" key, with its background color
 * and elevation. FilterType6VR binds it to a FilterType6PillView and looks up the pills again by
 * id on partial updates. Because getItems and pills both hand out the stored list itself, any
 * change to a pill's isApplied or isDisabled is seen by every later lookup through this object.
 */
package com.zomato.ui.lib.organisms.snippets.filters.type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.atomiclib.data.interfaces.ListAnimatorHolder

data class FilterDataType6(
    @Expose
    @SerializedName("id")
    override val id: String? = null,
    @Expose
    @SerializedName("items")
    private var items: ArrayList<PillData>? = null,
    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,
    @Expose
    @SerializedName("elevation")
    private val elevation: Float? = null,
    override var sectionCount: Int = 0,
    override val clickAction: ActionItemData? = null,
    override val secondaryClickActions: List<ActionItemData>? = null
) : InteractiveBaseSnippetData(), SnippetItem, AnimatableItem, BackgroundColorProvider,
    Identifiable, ListAnimatorHolder {
    /**
     * Not mapped from JSON, so it stays null until some caller sets it.
     */
    override var shouldRemoveStateListAnimator: Boolean? = null
    /**
     * Returns the stored list reference rather than a copy, so callers that mutate it change this
     * object's pills.
     */
    fun getItems() = items

    /**
     * The same live list of pills, under the name the filters page reads.
     */
    val pills: ArrayList<PillData>?
        get() = items
}
