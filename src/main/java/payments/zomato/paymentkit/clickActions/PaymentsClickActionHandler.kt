package payments.zomato.paymentkit.clickActions

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.zomato.android.zcommons.clickAction.BaseCommonsClickActionHandler
import com.zomato.android.zcommons.clickAction.ClickActionFlowType
import com.zomato.android.zcommons.init.CommonsHostProvider
import com.zomato.android.zcommons.utils.ui.SnippetClickHandler
import com.zomato.ui.atomiclib.data.action.ActionContext
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ActionResultListener
import com.zomato.ui.atomiclib.data.interfaces.SnippetClickHandlerData
import com.zomato.ui.atomiclib.data.interfaces.SnippetInteractionListener
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.utils.autoscroll.AutoScrollCallback

/**
 * Click-action handler registered under the "payments" kit tag; payment actions are resolved here
 * before falling back to the shared commons handling.
 */
object PaymentsClickActionHandler : BaseCommonsClickActionHandler(), CommonsHostProvider {

    override fun getCommonsKitTag(): String {
        return "payments"
    }

    /** The kit's own network client ("payments"). */
    override val networkTag: String get() = "payments"

    override val clickActionHandler: BaseCommonsClickActionHandler get() = this

    /** Null: snippets get the commons kit's handler for the "payments" tag, which comes back here. */
    override fun getSnippetInteractionProvider(
        fragmentActivity: FragmentActivity,
        pageUrl: String,
        pageType: String?,
        autoScrollListener: AutoScrollCallback?
    ): SnippetClickHandler? = null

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
