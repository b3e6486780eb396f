package payments.zomato.paymentkit.clickActions

import android.app.Activity
import android.content.Context
import android.view.View
import com.zomato.android.zcommons.clickAction.BaseCommonsClickActionHandler
import com.zomato.android.zcommons.clickAction.ClickActionFlowType
import com.zomato.ui.atomiclib.data.action.ActionContext
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ActionResultListener
import com.zomato.ui.atomiclib.data.interfaces.SnippetClickHandlerData
import com.zomato.ui.atomiclib.data.interfaces.SnippetInteractionListener
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem

/**
 * Click-action handler registered under the "payments" kit tag; payment actions are resolved here
 * before falling back to the shared commons handling.
 */
object PaymentsClickActionHandler : BaseCommonsClickActionHandler() {

    override fun getCommonsKitTag(): String {
        return "payments"
    }

    override fun handleClickAction(
        data: ActionItemData?,
        activity: Activity?,
        actionContext: ActionContext?,
        actionCallback: ((ActionItemData?, SnippetItem?, Any?) -> Unit)?,
        context: Context?,
        defaultFlowType: ClickActionFlowType,
        snippetItem: SnippetClickHandlerData?,
        interactor: SnippetInteractionListener?,
        view: View?,
        resultListener: ActionResultListener?
    ): Boolean {
        // Prefers the activity as context, falling back to the plain context; when resolution
        // reports false (or there is no context to resolve with), the base handler gets the
        // untouched arguments.
        val resolveContext = activity ?: context
        if (resolveContext == null || !resolveActionItem(resolveContext, data, actionContext, null, true)) {
            super.handleClickAction(
                data,
                activity,
                actionContext,
                actionCallback,
                context,
                defaultFlowType,
                snippetItem,
                interactor,
                view,
                resultListener
            )
        }

        // Always reports the click as consumed, whether or not either path handled it.
        return true
    }
}
