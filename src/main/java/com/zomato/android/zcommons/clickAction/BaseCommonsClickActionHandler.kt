/*
 * Routes snippet click actions to a dispatcher, keyed by a tag each subclass supplies.
 * handleClickAction first registers the flow type with AppGlobals.commons and then hands off to a
 * private router, which sends AuthActionData to AppGlobals.commons.dispatchClickAction and
 * everything else to the top-level dispatchClickAction with the subclass tag.
 */
package com.zomato.android.zcommons.clickAction

import android.app.Activity
import android.content.Context
import android.view.View
import com.zomato.android.zcommons.clickAction.ClickActionFlowType.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER
import com.zomato.android.zcommons.utils.dispatchClickAction
import com.zomato.ui.atomiclib.data.action.ActionContext
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ActionResultListener
import com.zomato.ui.atomiclib.data.interfaces.SnippetClickHandlerData
import com.zomato.ui.atomiclib.data.interfaces.SnippetInteractionListener
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.data.action.AuthActionData
import com.zomato.ui.atomiclib.utils.ViewUtils2.findActivity
import kotlin.jvm.internal.AppGlobals

abstract class BaseCommonsClickActionHandler {
    /**
     * Passed as the first argument to dispatchClickAction for every non-auth action.
     */
    abstract fun getCommonsKitTag(): String

    private fun handleCommonsClickAction(
        actionItem: ActionItemData?,
        activityContext: Activity? = null,
        actionContext: ActionContext? = null,
        resultListener: ActionResultListener? = null,
        callback: ((ActionItemData?, SnippetItem?, Any?) -> Unit)? = null,
        context: Context? = null,
        flowType: ClickActionFlowType = FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER,
    ): Boolean {
        // A null actionItem gives null actionData, which takes the non-auth branch.
        val actionData = actionItem?.actionData
        // AuthActionData goes through AppGlobals.commons.dispatchClickAction instead of performClickAction.
        // This branch always returns false, whatever the dispatch does.
        return if (actionData is AuthActionData) {
            AppGlobals.commons.dispatchClickAction(
                actionItem,
                activityContext,
                actionContext,
                callback,
                context,
                flowType,
            )
            false
        } else {
            // Each of activity and context is filled from the other when missing: the activity is
            // looked up through findActivity(context), and the context falls back to the activity,
            // so callers may pass just one.
            dispatchClickAction(
                getCommonsKitTag(),
                actionItem,
                activityContext ?: findActivity(context),
                actionContext,
                callback,
                context ?: activityContext,
                flowType,
            )
        }
    }

    /**
     * Public entry point; subclasses may override it to intercept actions before the default
     * routing.
     */
    open fun handleClickAction(
        data: ActionItemData?,
        activity: Activity? = null,
        actionContext: ActionContext? = null,
        callback: ((ActionItemData?, SnippetItem?, Any?) -> Unit)? = null,
        context: Context? = null,
        flowType: ClickActionFlowType = FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER,
        clickHandlerData: SnippetClickHandlerData? = null,
        interactionListener: SnippetInteractionListener? = null,
        view: View? = null,
        resultListener: ActionResultListener? = null,
    ): Boolean {
        // Runs before dispatch, so the flow type is set with AppGlobals.commons even for actions
        // that end up in the auth branch.
        AppGlobals.commons.setClickActionHandler(flowType)
        return handleCommonsClickAction(
            data,
            activity,
            actionContext,
            resultListener,
            callback,
            context,
            flowType,
        )
    }
}
