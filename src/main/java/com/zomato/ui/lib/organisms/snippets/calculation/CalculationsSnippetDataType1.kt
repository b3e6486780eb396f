/*
 * Holds the parsed data for a calculation snippet: an optional top and bottom container, a
 * separator config, and left and right icons, each read from the JSON key named in its
 * @SerializedName.
 */
package com.zomato.ui.lib.organisms.snippets.calculation

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem

/**
 * Every field is nullable and has no default, so code that builds one directly must pass all five,
 * while a key missing from the JSON leaves that field null.
 */
data class CalculationsSnippetDataType1(
    @SerializedName("top_container") @Expose val topContainer: CalculationContainerData?,
    @SerializedName("bottom_container") @Expose val bottomContainer: CalculationContainerData?,
    @SerializedName("separator") @Expose val separator: SnippetConfigSeparator?,
    @SerializedName("left_icon") @Expose val leftIcon: IconData?,
    @SerializedName("right_icon") @Expose val rightIcon: IconData?
) : BaseSnippetData(), SnippetItem, AnimatableItem
