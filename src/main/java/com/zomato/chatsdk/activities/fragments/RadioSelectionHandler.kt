/*
 * Builds the action list for a form submission and sends it to the listener's onFormSubmit. Submit
 * actions of default-selected radio buttons come first, and the given chat action is appended
 * last.
 */
package com.zomato.chatsdk.activities.fragments

import com.zomato.chatsdk.chatcorekit.network.response.ChatAction
import com.zomato.chatsdk.chatcorekit.network.response.ChatRadioButton5Data
import com.zomato.ui.atomiclib.data.action.ActionItemData

class RadioSelectionHandler(
    private val fragment: ChatFormFragment
) : (ChatAction) -> Unit {

    override fun invoke(chatAction: ChatAction) {
        val actionList = ArrayList<Any>()
        fragment.viewModel?.let {
            val radioActions = ArrayList<ActionItemData>()
            // A null view model or media list skips collection, so only the chat action is
            // submitted.
            for (form in it.interaction.repo.mediaList ?: return@let) {
                val fields = form.inputFields ?: continue
                for (field in fields) {
                    val c = field.content
                    if (c is ChatRadioButton5Data && c.isDefaultSelected == true) {
                        val actions = c.submitActions
                        if (!actions.isNullOrEmpty()) {
                            radioActions.addAll(actions)
                            // Stops at the first default-selected radio with actions in each form,
                            // so each form adds at most one set of actions.
                            break
                        }
                    }
                }
            }
            actionList.addAll(radioActions)
        }
        actionList.add(chatAction)
        fragment.listener?.onFormSubmit(true, null, actionList)
    }
}
