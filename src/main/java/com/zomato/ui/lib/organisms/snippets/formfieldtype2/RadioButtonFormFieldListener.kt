/*
 * Applies a radio button selection to a FormFieldType2Snippet: it stores the chosen button's id in
 * the form's input map, lets an "update_form_field" action change which input fields are shown,
 * logs a tracking view for the selected button and then reports the selection with its action
 * list.
 */
package com.zomato.ui.lib.organisms.snippets.formfieldtype2

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.radiobutton.RadioButtonGroupView
import com.zomato.ui.atomiclib.data.radiobutton.RadioButtonItem
import com.zomato.ui.atomiclib.data.radiobutton.RadioButtonLayoutData
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.utils.getOrNull

class RadioButtonFormFieldListener(
    val interaction: FormFieldType2Snippet,
    val radioLayoutData: RadioButtonLayoutData?,
) : RadioButtonGroupView.InteractionListener {

    override fun onItemSelected(item: RadioButtonItem, selectedActionData: ActionItemData?, actionList: List<ActionItemData?>?) {
        (interaction.currentData?.inputData as HashMap<String, Any?>?)?.apply {
            put(radioLayoutData?.id ?: interaction.defaultId, item.radioButtonData?.id)
        }
        when {
            selectedActionData?.actionType == "update_form_field" -> {
                interaction.updateInputFieldsVisibility(selectedActionData)
            }
            selectedActionData?.actionType == "action_list" -> {
                val actionData: List<*>? = selectedActionData?.actionData as? List<*>
                if (actionData != null) {
                    // Only the first "update_form_field" action in the list is applied
                    for (index in 0 until actionData.size) {
                        // Entries that aren't ActionItemData are skipped; for example, a list of
                        // another action, update A and update B applies only update A.
                        if (getOrNull(index, actionData) is ActionItemData) {
                            val data = getOrNull(index, actionData) as? ActionItemData
                            if (data?.actionType == "update_form_field") {
                                interaction.updateInputFieldsVisibility(getOrNull(index, actionData) as? ActionItemData)
                                break
                            }
                        }
                    }
                }
            }
        }

        AtomicLibUtils.provider?.getUiTracker()?.trackView(
            item.radioButtonData
        )

        // Null entries are dropped from the action list before it is passed on.
        interaction.interaction?.onFormFieldType2SnippetInteracted(interaction.currentData, selectedActionData, actionList?.filterNotNull())
    }
}
