/*
 * Routes snippet clicks inside the generic snippet dialog. Action item clicks notify the
 * fragment's callback. A text snippet type 15 right button either closes the dialog or falls back
 * to the shared forwarder, which is keyed with this dialog's interaction source.
 */
package com.zomato.android.zcommons.genericsnippetslist

import androidx.fragment.app.FragmentActivity
import com.zomato.android.zcommons.utils.ui.SnippetActionForwarder
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.textsnippet.type15.TextSnippetType15Data

class GenericDialogInteractionHandler(
    private val fragment: GenericSnippetDialogFragment,
    pageUrl: String,
    activity: FragmentActivity
) : SnippetActionForwarder(
    pageUrl,
    activity,
    "key_interaction_source_generic_dialog_fragment"
) {
    /**
     * The clicked item is never inspected: every action item click only calls onDismiss on the
     * callback, if one is set.
     */
    override fun onActionItemClicked(item: ActionItemData?, isFromEmbeddedContent: Boolean) {
        fragment.callback?.onDismiss()
    }

    override fun onTextSnippetType15RightButtonClicked(item: TextSnippetType15Data) {
        val actionType = item?.rightButtonData?.clickAction?.actionType
        // Only a click action type of "dismiss" closes the dialog here. Any other type, or a
        // missing one, gets the parent's handling.
        if (actionType == "dismiss") {
            fragment.dismiss()
        } else {
            super.onTextSnippetType15RightButtonClicked(item)
        }
    }
}
