/*
 * Acts as a function that runs the click action of a ButtonData through the click action handler
 * registered for commonsKitTag, passing along the stored activity, callback, context and flow
 * type.
 */
package com.zomato.android.zcommons.utils

import android.app.Activity
import android.content.Context
import com.zomato.android.zcommons.clickAction.ClickActionFlowType
import com.zomato.android.zcommons.init.CommonsRegistry
import com.zomato.ui.atomiclib.data.action.ActionContext
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

class ButtonClickFunction(
    private val commonsKitTag: String,
    private val activity: Activity,
    private val callback: ActionContext?,
    private val clickHandlerFunction: ((actionItemData: ActionItemData?, snippetItem: SnippetItem?, passedData: Any?) -> Unit)?,
    private val context: Context,
    private val flowType: ClickActionFlowType

) : Function1<Any?, Unit> {

    /**
     * A non-null argument that is not ButtonData throws ClassCastException, while null or a
     * missing clickAction does nothing.
     */
    override fun invoke(t: Any?) {
        (t as ButtonData?)?.clickAction?.let {
            // With no handler registered for the tag, the click is dropped.
            CommonsRegistry.clickActionHandlerFor(commonsKitTag)?.handleClickAction(it, activity,
                callback, clickHandlerFunction, context, flowType)
        }
    }
}
