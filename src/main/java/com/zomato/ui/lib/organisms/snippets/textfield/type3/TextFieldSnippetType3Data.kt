/*
 * Gson model for a text field snippet that holds a button, leading text, the input settings and
 * minimum and maximum amounts. Fields with @Expose map from the given JSON keys.
 * spacingConfiguration and shouldIncludeInSnapshot carry no @Expose, so a Gson instance that
 * requires it leaves them at their defaults.
 */
package com.zomato.ui.lib.organisms.snippets.textfield.type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.inputtext.InputTextData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.Spacing
import com.zomato.ui.atomiclib.utils.rv.data.SpacingWrapper
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

data class TextFieldSnippetType3Data(
    @SerializedName(
        value = "button"
    ) @Expose val buttonData: ButtonData? = null,
    @SerializedName(
        value = "pre_textfield_text"
    ) @Expose val pre_textfieldText: TextData? = null,
    @SerializedName(
        value = "textfield"
    ) @Expose val textField: InputTextData? = null,
    @SerializedName(
        value = "min_enter_amount"
    ) @Expose val minAmount: Long? = null,
    @SerializedName(
        value = "max_enter_amount"
    ) @Expose val maxAmount: Long? = null,
    @SerializedName(
        value = "end_icon_enabled"
    ) @Expose val isEndIconEnabled: Boolean? = false,
    val spacingConfiguration: Spacing? = null,
    val shouldIncludeInSnapshot : Boolean? = null
) : BaseSnippetData(), SpacingWrapper, SnippetItem {
    /**
     * Returns spacingConfiguration to SpacingWrapper users, or null when none was set.
     */
    override fun getSpacingData(): Spacing? = spacingConfiguration
}
