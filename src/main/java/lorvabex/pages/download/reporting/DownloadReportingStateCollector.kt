/*
 * Applies each emitted DownloadReportingState to the fragment: loader visibility, list contents,
 * and the action button's text and enabled state, followed by any error toast and dialog. View
 * updates go through the nullable binding, so they are skipped when the binding is gone, but
 * requireContext throws if the fragment is detached.
 */
package lorvabex.pages.download.reporting

import android.view.View
import com.application.services.partner.R
import com.application.services.partner.data.model.order.showDialog
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.setButtonState
import com.application.services.uikit.utils.setTextOrHide
import com.application.services.uikit.utils.showToast
import kotlinx.coroutines.flow.FlowCollector

internal class DownloadReportingStateCollector<T>(private val fragment: DownloadReportingFragment) :
    FlowCollector<T> {


    override suspend fun emit(value: T) {
        // The cast throws ClassCastException if the flow emits anything other than
        // DownloadReportingState.
        val state = value as DownloadReportingState

        fragment.binding?.loader?.visibility = if (state.isLoading) View.VISIBLE else View.GONE

        (fragment?.adapter as ListAdapter).submitList(state.uiList)

        fragment.binding?.actionButton?.let {
            setTextOrHide(it, state.actionButtonText)
        }

        fragment.binding?.actionButton?.let { button ->
            setButtonState(button, state.isActionButtonEnabled)
        }
        // A toast is shown only when getValue returns a non-null message.
        state.errorMessage?.getValue()?.let { e ->
            showToast(toastColor = R.color.sushi_merchant_grey_800,
                context = fragment.requireContext(),
                message = e)
        }

        // Tapping the dialog's positive button navigates back through GoBackAction.
        state.dialog?.getValue()?.let { it ->
            it.showDialog(
                fragment.requireContext(),
                onPositiveButtonClick = { _, _ -> GoBackAction(fragment).invoke() })
        }
    }


}
