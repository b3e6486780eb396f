package payments.zomato.paymentkit.retryv2.ui

import android.view.View
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionContext
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import okhttp3.Request
import payments.zomato.paymentkit.R

/**
 * The action context of a click action resolved from the retry sheet: while the action's API call
 * runs, the sheet's refresh progress overlay is shown (as the view model's refresh state does).
 */
class ResolveActionItemCallback(private val fragment: RetryV2BottomSheetFragment) : ActionContext {

    private fun setRefreshProgressVisible(isVisible: Boolean) {
        fragment.view?.findViewById<FrameLayout>(R.id.refresh_progress_container)?.visibility =
            if (isVisible) View.VISIBLE else View.GONE
    }

    override fun onStarted() {
        setRefreshProgressVisible(true)
    }

    override fun onSuccess(response: ApiCallActionResponse?) {
        setRefreshProgressVisible(false)
    }

    override fun onFailure(response: ApiCallActionResponse?, request: Request?) {
        setRefreshProgressVisible(false)
    }
}
