package com.zomato.ui.atomiclib.snippets

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.BorderHolder

/**
 * A snippet that can be tapped: the main click action and any secondary actions, both null by
 * default.
 */
abstract class InteractiveBaseSnippetData : BaseSnippetData(), BorderHolder, SecondaryActionsProvider {
    override val clickAction: ActionItemData? = null
    override val secondaryClickActions: List<ActionItemData>? = null
}
