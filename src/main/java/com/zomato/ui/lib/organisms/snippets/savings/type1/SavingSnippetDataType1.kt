/*
 * Gson-bound network model for a type-1 savings snippet: an optional top container, bottom
 * container and border color, each read from its snake_case key and left null when absent.
 */
package com.zomato.ui.lib.organisms.snippets.savings.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem

/**
 * ZSavingSnippetDataType1.fromNetworkData reads and converts all three fields.
 */
open class SavingSnippetDataType1(
    @Expose
    @SerializedName("top_container")
    val topContainer: SavingSnippetTopContainer? = null,
    @Expose
    @SerializedName("bottom_container")
    val bottomContainer: SavingSnippetBottomContainer? = null,
    @Expose
    @SerializedName("border_color")
    val borderColor: ColorData? = null
) : BaseSnippetData(), SnippetItem, AnimatableItem
