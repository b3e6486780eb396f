/*
 * Adds chat-specific routing under the tag CHAT on top of BaseCommonsClickActionHandler.
 * GoToActionData and DeeplinkActionContent go to ChatGenericListingActivity.onActionItemClick when
 * the context resolves to that activity. ApiCallActionData is executed through
 * ClickActionApiHelper. Everything else, and navigation actions whose context is some other
 * activity, falls through to the base handler.
 */
package com.zomato.chatsdk.utils.helpers

import android.app.Activity
import android.content.Context
import android.view.View
import com.zomato.android.zcommons.clickAction.BaseCommonsClickActionHandler
import com.zomato.android.zcommons.clickAction.ClickActionFlowType
import com.zomato.android.zcommons.utils.ClickActionApiHelper
import com.zomato.chatsdk.activities.ChatGenericListingActivity
import com.zomato.chatsdk.chatcorekit.network.response.DeeplinkActionContent
import com.zomato.chatsdk.chatcorekit.network.response.GoToActionData
import com.zomato.ui.atomiclib.data.action.ActionContext
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ActionResultListener
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.interfaces.SnippetClickHandlerData
import com.zomato.ui.atomiclib.data.interfaces.SnippetInteractionListener
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

object ChatClickActionHandler : BaseCommonsClickActionHandler() {
    /**
     * This tag is passed to ClickActionApiHelper for API-call actions.
     */
    override fun getCommonsKitTag() = "CHAT"

    override fun handleClickAction(
        data: ActionItemData?,
        activity: Activity?,
        actionContext: ActionContext?,
        callback: ((originalActionData: ActionItemData?, clickedSnippetItem: SnippetItem?, payload: Any?) -> Unit)?,
        context: Context?,
        flowType: ClickActionFlowType,
        data1: SnippetClickHandlerData?,
        listener: SnippetInteractionListener?,
        view: View?,
        resultListener: ActionResultListener?
    ): Boolean {
        val actionData = data?.actionData
        when (actionData) {
            is GoToActionData -> {
                (ViewUtils2.getActivity(context) as? ChatGenericListingActivity)?.let {
                    // The early return happens only inside let; if the context's activity is not a
                    // ChatGenericListingActivity, control falls through to the base handler.
                    it.onActionItemClick(data)
                    return true
                }
            }
            is DeeplinkActionContent -> {
                (ViewUtils2.getActivity(context) as? ChatGenericListingActivity)?.let {
                    it.onActionItemClick(data)
                    return true
                }
            }
            is ApiCallActionData -> {
                val chatKitTag = getCommonsKitTag()
                ClickActionApiHelper.executeClickAction(
                    chatKitTag,
                    actionData,
                    context = context
                )
                return true
            }
        }


        // The listener and resultListener are replaced with null, so the base handler never
        // receives them for fallback actions.
        super.handleClickAction(
            data,
            activity,
            actionContext,
            callback,
            context,
            flowType,
            data1,
            null,
            view,
            null
        )
        // It returns true even after the fallback, so callers cannot tell whether any branch
        // handled the action.
        return true
    }
}
