/*
 * Describes one checkbox snippet: its item data, optional spacing and optional id. getSpacingData
 * returns the spacing configuration unchanged, including null.
 */
package com.zomato.ui.atomiclib.snippets.checkbox

import com.zomato.ui.atomiclib.data.checkbox.CheckBoxItemData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.utils.rv.data.Spacing
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.data.SpacingWrapper

data class ZCheckboxSnippetData(
    val checkBoxData: CheckBoxItemData,
    val spacingConfiguration: Spacing?,
    override val id: String? = null
) : SpacingWrapper, SnippetItem, Identifiable {
    override fun getSpacingData(): Spacing? {
        return spacingConfiguration
    }
}
