/*
 * Builds the key-to-value map that a save submits, from the children of each CardContainerData in
 * the current list. A selector field gives the key and value of its first selected
 * RadioSnippetType1 in the bottom sheet. A text input gives its key and value, and other items are
 * skipped. Keys go through ListUtils2.nullToEmpty, and a repeated key keeps the later value.
 */
package com.application.services.partner.epicentre.ui.viewmodels

import com.application.services.partner.ui.snippet.model.RadioSnippetType1
import com.application.services.partner.ui.snippet.model.clickaction.OpenBottomSheetAction
import com.application.services.partner.utils.ListUtils2
import com.application.services.uikit.snippet.CardContainerData
import com.application.services.uikit.snippet.FormElementSelectorData
import com.application.services.uikit.snippet.TextInputData

fun LeadListViewModel2.getUserInputMapData(): MutableMap<String, String> {
    val uiMap = mutableMapOf<String, String>()
    stateFlow.value.uiList.forEach {
        if (it is CardContainerData) {
            it.childDataList?.forEach { sData ->
                if (sData is FormElementSelectorData) {
                    (sData.clickAction?.getData() as? OpenBottomSheetAction)?.bottomSheetSnippets?.let { snippets ->
                        // only the first selected radio option is taken
                        for (sSnippet in snippets) {
                            val data = sSnippet?.extraData
                            if (data is RadioSnippetType1 && data.isSelected == true) {
                                data.identity?.let { identity ->
                                    uiMap[ListUtils2.nullToEmpty(identity.key)] =
                                        ListUtils2.nullToEmpty(identity.value)
                                }
                                // The break also applies when the selected option has no identity,
                                // so a later selected option is never used.
                                break
                            }
                        }
                    }
                } else if (sData is TextInputData) {
                    var value = sData.newValue
                    // Any non-null newValue, even an empty string, wins; initialValue is used only
                    // when newValue is null.
                    if (value == null) value = ListUtils2.nullToEmpty(sData.initialValue)
                    uiMap[ListUtils2.nullToEmpty(sData.key)] = value
                }
            }
        }
    }
    return uiMap
}
