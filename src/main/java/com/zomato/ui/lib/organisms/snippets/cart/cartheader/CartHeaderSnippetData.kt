/*
 * Wraps a CartHeaderData under the JSON key data, next to a type string, so the header travels as
 * a single snippet item.
 */
package com.zomato.ui.lib.organisms.snippets.cart.cartheader

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

/**
 * This is not a data class, so two instances compare equal only when they are the same object.
 */
class CartHeaderSnippetData(
    @Expose @SerializedName("type") private val type: String? = null,
    @Expose @SerializedName("data") private val cartHeaderData: CartHeaderData? = null,
    override val clickAction: ActionItemData? = null,
    override val secondaryClickActions: List<ActionItemData>? = null
) : InteractiveBaseSnippetData(), SnippetItem
