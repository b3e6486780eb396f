package com.zomato.ui.lib.organisms.snippets.onboarding

import com.zomato.ui.atomiclib.data.action.ActionContext
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Callbacks of an input field snippet: an action from its text box and its bottom button's tap;
 * the click action and context may be null.
 */
interface InputSnippetInteraction {
    fun handleInputTypeClickAction(clickAction: ActionItemData?, actionContext: ActionContext?)

    fun handleInputTypeBottomButtonClickAction(clickAction: ActionItemData?, actionContext: ActionContext?)
}
