/*
 * Keeps a single RadioButton3Snippet selected in the action-input sheet and refreshes the adapter;
 * for one action type it moves the tapped snippet's click action onto the sheet's primary action.
 */
package com.zomato.chatsdk.activities

import com.zomato.chatsdk.activities.helpers.BottomSheetInteractionProvider
import com.zomato.ui.atomiclib.data.radiobutton.type3.RadioButton3Snippet

class ActionInputInteractionProvider(val fragment: ActionInputBottomSheetFragmentType1) : BottomSheetInteractionProvider() {

    override fun onRadioButtonSnippet3SelectedChanged(snippetData: RadioButton3Snippet?) {
        fragment.actionData?.listData?.filterIsInstance<RadioButton3Snippet>()?.forEach {
            // A null snippet selects any item whose id is null.
            it.isSelected = it.id == snippetData?.id
        }
        fragment.actionData?.listData?.let { fragment.adapter?.replaceItems(it) }
        val clickAction = snippetData?.clickAction
        val actionType = clickAction?.actionType
        if (clickAction != null && actionType == "change_message_sending_client_id") {
            fragment.actionData?.primaryAction?.clickAction = clickAction
        }
    }
}
