package com.application.services.partner.screens.valueselection

import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.molecules.ZTextInputField
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckboxItemData
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type43.ImageTextSnippetType43View
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type43.V3ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.tips.TipsSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.tips.TipsSnippetType1ViewHolder
import com.zomato.ui.lib.organisms.snippets.tips.ZTipsSnippetDataType1
import com.zomato.ui.lib.snippets.ZCheckBoxType3Snippet

/*
 * The check listener's (CheckChangeDispatcher) names for the snippets it serves: the tips holder's
 * bound data and interaction (kind 13), the type 3 checkbox's interaction (kind 14), the v3 type
 * 43 snippet's amount field, data and interaction (kind 10), and the checked state of their
 * checkbox data.
 */

internal val ImageTextSnippetType43View.inputField: ZTextInputField
    get() = amountInputField

internal val ImageTextSnippetType43View.currentData: V3ImageTextSnippetDataType43?
    get() = snippetData

internal val ImageTextSnippetType43View.listener: ImageTextSnippetType43View.InteractionListener?
    get() = interaction

/** The snippet's checkbox and its amount field (whose value text holds the amount typed). */
internal val V3ImageTextSnippetDataType43.checkBoxData: CheckboxItemData?
    get() = checkbox

internal val V3ImageTextSnippetDataType43.textFieldData: V3ImageTextSnippetDataType43.NumberInputTextData?
    get() = textField

internal val V3ImageTextSnippetDataType43.NumberInputTextData.textData: TextData2?
    get() = valueText

internal fun TextData2.setText(value: String) {
    text = value
}

internal val TipsSnippetType1ViewHolder.data: ZTipsSnippetDataType1?
    get() = tipsData

internal val TipsSnippetType1ViewHolder.listener: TipsSnippetType1ViewHolder.TipsSnippetType1Interaction?
    get() = interaction

/** The "save tip" checkbox of the tips data. */
internal val ZTipsSnippetDataType1.saveTipCheckBox: TipsSnippetDataType1.SaveTipCheckBox?
    get() = tipCheckBoxData

internal fun TipsSnippetDataType1.SaveTipCheckBox.setChecked(checked: Boolean) {
    isChecked = checked
}

internal val ZCheckBoxType3Snippet.listener: ZCheckBoxType3Snippet.Interaction?
    get() = interaction

internal fun CheckBoxData.setChecked(checked: Boolean) {
    isChecked = checked
}
