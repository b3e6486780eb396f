/*
 * Holds the Gson-parsed content of a dish rating snippet: a title, a rating, a reset button, and
 * primary and secondary click actions. Every property is nullable and defaults to null, so a
 * missing JSON key leaves that part empty.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem

/**
 * rating and resetButton are var, so they can be replaced after parsing; the two click-action
 * properties override members of InteractiveBaseSnippetData.
 */
data class DishRatingSnippetData(
    @SerializedName("title")
    @Expose
    val title: TextData2? = null,

    @SerializedName("rating")
    @Expose
    var rating: RatingData? = null,

    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,

    @SerializedName("reset_button")
    @Expose
    var resetButton: ButtonData? = null,

    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,

    ): InteractiveBaseSnippetData(), SnippetItem, AnimatableItem
