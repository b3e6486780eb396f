/*
 * Holds a current state, a fallback state and an action type string, all nullable and parsed from
 * JSON, on top of what CrystalOperations provides.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

data class GoldSnippetDataType1(

    @SerializedName("current_state")
    @Expose
    val currentState: GoldSnippetType1State? = null,

    @SerializedName("fallback_state")
    @Expose
    val fallbackState: GoldSnippetType1State? = null,

    @SerializedName("action_type")
    @Expose
    val actionType: String? = null,

    ): CrystalOperations(), SnippetItem
