/*
 * Gson model for a type 4 crystal snippet: a left icon and a button, plus a primary click action
 * and a list of secondary click actions, each read from the JSON key named in its annotation.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.type4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem

/**
 * leftIcon and button are private, so only this class can read them. The two actions override
 * properties of InteractiveBaseSnippetData. Because every parameter has a default, Kotlin also
 * generates a no-argument constructor, and a missing key leaves its field null.
 */
data class CrystalSnippetDataType4(
    @SerializedName("left_icon") @Expose
    private val leftIcon: IconData? = null,
    @SerializedName("button") @Expose
    private val button: ButtonData? = null,
    @SerializedName("click_action") @Expose
    override val clickAction: ActionItemData? = null,
    @SerializedName("secondary_click_actions") @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,
) : InteractiveBaseSnippetData(), SnippetItem, AnimatableItem
